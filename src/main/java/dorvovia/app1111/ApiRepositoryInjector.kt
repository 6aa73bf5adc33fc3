/*
 * Resolves an ApiRepository from the given component's Koin scope on every invocation, forwarding
 * the optional qualifier and lazily built parameters, and returns it untyped.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(ApiRepository::class, qualifier, parameters)
}
