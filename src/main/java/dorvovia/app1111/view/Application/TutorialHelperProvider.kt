/*
 * Extension for any ComponentCallbacks that returns a Lazy TutorialHelper, looked up in the Koin
 * scope on first access with the optional qualifier and parameters.
 */
package dorvovia.app1111.view.Application

import android.content.ComponentCallbacks
import dorvovia.app1111.helper.TutorialHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

fun ComponentCallbacks.injectTutorialHelper(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): Lazy<TutorialHelper> = lazy {
    getKoinScope().get(TutorialHelper::class, qualifier, parameters)
}
