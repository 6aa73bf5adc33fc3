/*
 * Wraps a Koin lookup as a no-argument function that resolves a TutorialHelper from the
 * component's scope with the stored qualifier and parameters.
 */
package dorvovia.app1111.view.Login.Register

import android.content.ComponentCallbacks

import dorvovia.app1111.helper.TutorialHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TutorialHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    /**
     * Callers holding it as the declared function type get Any.
     */
    override fun invoke(): TutorialHelper {
        return componentCallbacks.getKoinScope()
            .get(TutorialHelper::class, qualifier, parameters)
    }
}
