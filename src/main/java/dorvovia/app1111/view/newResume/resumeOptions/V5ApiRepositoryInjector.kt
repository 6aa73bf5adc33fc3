/*
 * Resolves a V5ApiRepository from the Koin scope of the given ComponentCallbacks on every invoke,
 * passing the optional qualifier and parameter factory through unchanged.
 */
package dorvovia.app1111.view.newResume.resumeOptions

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.V5ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * EditExperienceFragment 的 v5ApiRepository lazy-by-inject 委派。
 */
internal class V5ApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) {
    operator fun invoke(): V5ApiRepository {
        // Nothing is cached here, so each call asks Koin, and the Koin definition decides whether
        // the same instance comes back.
        return callbacks.getKoinScope().get(
            V5ApiRepository::class, qualifier, parameters
        )
    }
}
