/*
 * Provides a TutorialHelper from Koin on each invocation, so every call performs a new lookup with
 * the captured qualifier and parameters.
 */
package dorvovia.app1111.manager

import dorvovia.app1111.helper.TutorialHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePagePopupManagerTutorialHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TutorialHelper {
    override fun invoke(): TutorialHelper {
        // Scope-aware components resolve from their own scope, and others use the Koin root scope.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(TutorialHelper::class, qualifier, parameters)
    }
}
