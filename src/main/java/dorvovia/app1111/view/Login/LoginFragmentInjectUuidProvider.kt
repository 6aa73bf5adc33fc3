/*
 * A supplier for UuidProvider that looks it up in the Koin scope of the given ComponentCallbacks.
 * It keeps no result, so wrap it in lazy to resolve it once.
 */
package dorvovia.app1111.view.Login

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.utils.UuidProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginFragmentInjectUuidProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UuidProvider {
    /**
     * A null qualifier selects the unqualified definition, and a null parameters lambda passes no
     * injection parameters.
     */
    override fun invoke(): UuidProvider {
        return componentCallbacks.getKoinScope().get(
            UuidProvider::class,
            qualifier,
            parameters
        )
    }
}
