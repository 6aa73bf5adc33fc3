/*
 * Resolves an ApiRepository on demand from the Koin scope of the given Android component, so it
 * can serve wherever a () -> ApiRepository factory is expected.
 */
package dorvovia.app1111.view.home

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ApiRepository> {
    override fun invoke(): ApiRepository {
        // Each call repeats the scope lookup; a null qualifier selects the unqualified definition.
        return callbacks.getKoinScope().get(
            ApiRepository::class,
            qualifier,
            parameters
        )
    }
}
