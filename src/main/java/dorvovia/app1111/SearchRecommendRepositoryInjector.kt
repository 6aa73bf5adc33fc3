/*
 * Looks up a SearchRecommendRepository in the given component's Koin scope whenever invoked,
 * forwarding the optional qualifier and parameter factory; the untyped result needs a cast.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import core_lib.Repository.SearchRecommendRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchRecommendRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(SearchRecommendRepository::class, qualifier, parameters)
}
