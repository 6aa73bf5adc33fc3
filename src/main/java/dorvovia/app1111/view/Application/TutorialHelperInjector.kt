/*
 * Wraps a Koin lookup of TutorialHelper as a zero-argument function, usable where a () ->
 * TutorialHelper factory is expected. Each call resolves again.
 */
package dorvovia.app1111.view.Application

import android.content.ComponentCallbacks
import dorvovia.app1111.helper.TutorialHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TutorialHelperInjector(
    private val componentCallbacks : ComponentCallbacks,
    private val qualifier : Qualifier? = null,
    private val parameters : (() -> ParametersHolder)? = null
) : () -> TutorialHelper {
    /**
     * The qualifier and parameters pass through unchanged to Koin.
     */
    override fun invoke() : TutorialHelper =
        componentCallbacks.getKoinScope().get(TutorialHelper::class, qualifier, parameters)
}
