/*
 * Supplies a Gson resolved from the Koin scope of the given component each time it is invoked,
 * passing on the optional qualifier and parameters.
 */
package dorvovia.app1111.view.Search

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GsonFromKoinScope(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?) : Function0<Gson> {
    override fun invoke(): Gson = callbacks.getKoinScope().get<Gson>(qualifier, parameters)
}
