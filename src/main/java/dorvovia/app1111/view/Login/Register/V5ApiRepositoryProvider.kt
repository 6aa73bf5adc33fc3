/*
 * Wraps a Koin lookup as a no-argument function that resolves a V5ApiRepository from the
 * component's scope with the stored qualifier and parameters.
 */
package dorvovia.app1111.view.Login.Register

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.V5ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class V5ApiRepositoryProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> V5ApiRepository {

    override fun invoke(): V5ApiRepository {
        // Each call queries the scope again, and this class keeps no result between calls.
        return componentCallbacks.getKoinScope()
            .get(V5ApiRepository::class, qualifier, parameters)
    }
}
