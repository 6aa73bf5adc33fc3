/*
 * Supplies a Gson instance from Koin on each invoke. If the component is a KoinScopeComponent, it
 * resolves Gson from that component's own scope; otherwise it uses the root scope. Either way it
 * applies the given qualifier and parameters.
 */
package dorvovia.app1111.core_lib.helper

import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PreferenceHelperGsonProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Gson) {
    /**
     * 使用閉包方式取得 Gson
     */
    override fun invoke(): Gson {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(Gson::class, qualifier, parameters)
    }
}
