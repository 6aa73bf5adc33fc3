/*
 * A supplier for LocationCache that looks it up in the Koin scope of the given ComponentCallbacks.
 * It keeps no result, so wrap it in lazy to resolve it once.
 */
package dorvovia.app1111.view.Login

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.LocationCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginFragmentInjectLocationCache(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LocationCache {
    /**
     * A null qualifier selects the unqualified definition, and a null parameters lambda passes no
     * injection parameters.
     */
    override fun invoke(): LocationCache {
        return componentCallbacks.getKoinScope().get(
            LocationCache::class,
            qualifier,
            parameters
        )
    }
}
