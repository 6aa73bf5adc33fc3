/*
 * Resolves a TutorialHelper from the Koin scope of the given component callbacks, forwarding the
 * optional qualifier and parameters to the lookup.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.content.ComponentCallbacks
import dorvovia.app1111.helper.TutorialHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TutorialHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<TutorialHelper> {
    /**
     * Each call performs a new lookup, since this provider holds no instance of its own.
     */
    override fun invoke(): TutorialHelper =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
