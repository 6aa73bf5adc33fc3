/*
 * Resolves a V5ApiRepository on demand from the Koin scope of the given Android component, so it
 * can serve wherever a () -> V5ApiRepository factory is expected.
 */
package dorvovia.app1111.view.home

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.V5ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class V5ApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<V5ApiRepository> {
    override fun invoke(): V5ApiRepository {
        // Each call repeats the scope lookup, passing the optional qualifier and parameters
        // through.
        return callbacks.getKoinScope().get(
            V5ApiRepository::class,
            qualifier,
            parameters
        )
    }
}
