/*
 * A function object that fetches TutorialHelper from the Koin scope of the given Android component
 * each time it is invoked. It forwards the optional qualifier and parameter supplier to the
 * lookup.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.content.ComponentCallbacks
import dorvovia.app1111.helper.TutorialHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TutorialHelperInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
    override fun invoke():Any {
        return callbacks.getKoinScope().get<TutorialHelper>(qualifier=qualifier,parameters=parameters)
    }
}
