/*
 * Resolves an I18nApiRepository from the Koin scope of the given component callbacks, using the
 * optional qualifier and parameters when they are set.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.I18nApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class I18nApiRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<I18nApiRepository> {
    /**
     * No instance is kept, so each invocation asks the scope again.
     */
    override fun invoke(): I18nApiRepository =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
