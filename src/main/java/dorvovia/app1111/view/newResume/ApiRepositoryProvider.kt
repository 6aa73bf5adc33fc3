/*
 * Resolves an ApiRepository from the Koin scope of the given component when invoked, passing the
 * optional qualifier and parameter supplier to the lookup.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 *  從 Koin scope 取得 ApiRepository
 */
class ApiRepositoryProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ApiRepository {

    override fun invoke(): ApiRepository {
        // The scope is fetched on each call, not cached.
        val scope = componentCallbacks.getKoinScope()
        return scope.get(ApiRepository::class, qualifier, parameters)
    }
}
