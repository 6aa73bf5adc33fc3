/*
 * Supplies a Gson instance resolved from Koin each time it is invoked, usable wherever a () ->
 * Gson is expected.
 */
package dorvovia.app1111.view.Search

import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchWorkMoreGsonProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Gson> {
    override fun invoke(): Gson {
        // A KoinScopeComponent resolves from its own scope and any other component from the root
        // scope, both with the given qualifier and parameters.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<Gson>(
            qualifier,
            function
        )
    }
}
