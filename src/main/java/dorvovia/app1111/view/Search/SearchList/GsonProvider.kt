/*
 * Supplies Gson on demand. Each invoke resolves Gson from the Koin scope of the given component
 * callbacks, using the stored qualifier and optional parameters supplier.
 */
package dorvovia.app1111.view.Search.SearchList

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GsonProvider(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Gson {
    override operator fun invoke(): Gson = callbacks.getKoinScope().get<Gson>(qualifier, parameters)
}
