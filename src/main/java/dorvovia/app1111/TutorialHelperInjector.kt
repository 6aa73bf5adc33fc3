/*
 * Fetches a TutorialHelper from the component's Koin scope on each call, so instance lifetime
 * follows its Koin definition; the qualifier and parameters are passed unchanged.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import dorvovia.app1111.helper.TutorialHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TutorialHelperInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(TutorialHelper::class, qualifier, parameters)
}
