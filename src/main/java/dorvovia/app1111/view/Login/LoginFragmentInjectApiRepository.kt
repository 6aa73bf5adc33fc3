/*
 * A supplier for ApiRepository that looks it up in the Koin scope of the given ComponentCallbacks.
 * It keeps no result, so wrap it in lazy to resolve it once.
 */
package dorvovia.app1111.view.Login

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginFragmentInjectApiRepository(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ApiRepository {
    /**
     * A null qualifier selects the unqualified definition, and a null parameters lambda passes no
     * injection parameters.
     */
    override fun invoke(): ApiRepository {
        return componentCallbacks.getKoinScope().get(
            ApiRepository::class,
            qualifier,
            parameters
        )
    }
}
