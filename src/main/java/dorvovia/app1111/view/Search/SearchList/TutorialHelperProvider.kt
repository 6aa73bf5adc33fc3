/*
 * Supplies TutorialHelper on demand. Each invoke looks it up in the Koin scope of the given
 * component callbacks, passing the stored qualifier and the optional parameters supplier.
 */
package dorvovia.app1111.view.Search.SearchList

import android.content.ComponentCallbacks

import dorvovia.app1111.helper.TutorialHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TutorialHelperProvider(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TutorialHelper {
    override operator fun invoke(): TutorialHelper = callbacks.getKoinScope().get<TutorialHelper>(qualifier, parameters)
}
