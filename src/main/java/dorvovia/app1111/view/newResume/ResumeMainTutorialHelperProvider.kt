/*
 * Fetches a TutorialHelper from the given component's Koin scope when invoked, with the optional
 * qualifier and parameters.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks

import dorvovia.app1111.helper.TutorialHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResumeMainTutorialHelperProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any {
    /**
     * Every call repeats the lookup, and the result comes back as Any.
     */
    override fun invoke(): Any = callbacks.getKoinScope().get(TutorialHelper::class, qualifier, parameters)
}
