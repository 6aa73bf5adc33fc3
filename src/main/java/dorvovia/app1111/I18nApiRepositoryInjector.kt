/*
 * Resolves an I18nApiRepository from the component's Koin scope each time it is invoked; the
 * result comes back as Any?, so callers must cast it themselves.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.I18nApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class I18nApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(I18nApiRepository::class, qualifier, parameters)
}
