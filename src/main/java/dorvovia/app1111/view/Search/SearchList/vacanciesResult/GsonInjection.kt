/*
 * A function object that fetches Gson from the Koin scope of the given Android component on every
 * call. It passes along the optional qualifier and lazily built parameters.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GsonInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
    override fun invoke():Any {
        return callbacks.getKoinScope().get<Gson>(qualifier=qualifier,parameters=parameters)
    }
}
