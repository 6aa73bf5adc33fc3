/*
 * Resolves an ApiRepository from the Koin scope of the given component on each invoke, passing the
 * optional qualifier and parameter factory through to the lookup.
 */
package dorvovia.app1111.view.CompanyDetail

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiRepositoryProvider(
    private val callBacks: ComponentCallbacks,
    private val qualfier: Qualifier?,
    private val param: (() -> ParametersHolder)?
) : Function0<Any> {
    override fun invoke(): Any {
        return callBacks.getKoinScope().get<ApiRepository>(qualfier, param)
    }
}
