/*
 * Resolves an ApiManager from Koin each time it is invoked, passing through the qualifier and
 * parameters given at construction.
 */
package dorvovia.app1111.manager

import com.lorderel.api.ApiManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePagePopupManagerApiManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ApiManager {
    override fun invoke(): ApiManager {
        // A KoinScopeComponent resolves from its own scope, and any other component falls back to
        // the root scope.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(ApiManager::class, qualifier, parameters)
    }
}
