/*
 * Wraps a Koin lookup as a no-argument function that resolves an ApiRepository from the
 * component's scope on each call.
 */
package dorvovia.app1111.view.Login.Register

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiRepositoryProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    /**
     * Callers holding it as the declared function type see only Any?.
     */
    override fun invoke(): ApiRepository = componentCallbacks.getKoinScope().get(ApiRepository::class, qualifier, parameters)
}
