/*
 * A supplier for SearchRecommendRepository that looks it up in the Koin scope of the given
 * ComponentCallbacks. It keeps no result, so wrap it in lazy to resolve it once.
 */
package dorvovia.app1111.view.Login

import android.content.ComponentCallbacks
import core_lib.Repository.SearchRecommendRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginFragmentInjectSearchRecommendRepository(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SearchRecommendRepository {
    /**
     * A null qualifier selects the unqualified definition, and a null parameters lambda passes no
     * injection parameters to the definition.
     */
    override fun invoke(): SearchRecommendRepository {
        return componentCallbacks.getKoinScope().get(
            SearchRecommendRepository::class,
            qualifier,
            parameters
        )
    }
}
