/*
 * Wraps a Koin lookup of ApiRepository as a zero-argument function, so it can be passed wherever a
 * () -> ApiRepository factory is expected. Each call resolves again from the component's scope.
 */
package dorvovia.app1111.view.Application

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiRepositoryInjector(
    private val componentCallbacks : ComponentCallbacks,
    private val qualifier : Qualifier? = null,
    private val parameters : (() -> ParametersHolder)? = null
) : () -> ApiRepository {
    /**
     * The qualifier and parameter supplier are passed straight to Koin.
     */
    override fun invoke() : ApiRepository =
        componentCallbacks.getKoinScope().get(ApiRepository::class, qualifier, parameters)
}
