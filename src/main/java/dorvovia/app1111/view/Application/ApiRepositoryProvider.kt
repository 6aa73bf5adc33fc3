/*
 * Extension for any ComponentCallbacks that returns a Lazy ApiRepository, resolved from the Koin
 * scope on first access with the given qualifier and parameters, not when called.
 */
package dorvovia.app1111.view.Application

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

fun ComponentCallbacks.injectApiRepository(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): Lazy<ApiRepository> = lazy {
    getKoinScope().get(ApiRepository::class, qualifier, parameters)
}
