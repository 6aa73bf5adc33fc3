/*
 * Supplies an ActivityRepository from Koin whenever the function is invoked, resolving it lazily
 * with the qualifier and parameters captured at construction.
 */
package dorvovia.app1111.manager

import com.android.data.repository.ActivityRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePagePopupManagerActivityRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ActivityRepository {
    override fun invoke(): ActivityRepository {
        // Prefers the component's own scope when it is a KoinScopeComponent, and otherwise
        // resolves from the Koin root scope.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
                .get(ActivityRepository::class, qualifier, parameters)
    }
}
