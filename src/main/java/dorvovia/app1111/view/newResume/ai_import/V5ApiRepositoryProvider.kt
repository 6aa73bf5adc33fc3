/*
 * Resolves a V5ApiRepository from the Koin scope of the given component callbacks, with the
 * optional qualifier and parameters passed straight through.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.V5ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class V5ApiRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<V5ApiRepository> {
    /**
     * The result is not stored, so repeated calls each resolve from the scope again.
     */
    override fun invoke(): V5ApiRepository =
        callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
}
