/*
 * Supplies Gson on demand: each invoke looks Gson up in the Koin scope of the given component,
 * using the optional qualifier and parameters.
 */
package dorvovia.app1111.view.home

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FastOnJobHomeFragmentSpecialInlinedInjectDefault1(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Gson {
    override fun invoke(): Gson = thisInject.getKoinScope()
        .get<Gson>(qualifier, parameters)
}
