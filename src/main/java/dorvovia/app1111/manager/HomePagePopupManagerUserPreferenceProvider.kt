/*
 * Looks up a UserPreference through Koin every time it is invoked, applying the qualifier and
 * parameters given at construction.
 */
package dorvovia.app1111.manager

import dorvovia.app1111.prefs.UserPreference
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePagePopupManagerUserPreferenceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserPreference {
    override fun invoke(): UserPreference {
        // Falls back to the root scope when the component is not a KoinScopeComponent.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(UserPreference::class, qualifier, parameters)
    }
}
