/*
 * Produces a V5ApiRepository from the supplied component's Koin scope each time it is called, with
 * the qualifier and parameter factory forwarded exactly as given.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.V5ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class V5ApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(V5ApiRepository::class, qualifier, parameters)
}
