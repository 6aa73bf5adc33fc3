/*
 * Looks up an I18nApiRepository in the Koin scope of the given component each time it is invoked,
 * with the optional qualifier and parameters.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.I18nApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ResumeMainI18nApiRepositoryProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any {
    /**
     * The result is typed as Any, so callers cast it.
     */
    override fun invoke(): Any = callbacks.getKoinScope().get(I18nApiRepository::class, qualifier, parameters)
}
