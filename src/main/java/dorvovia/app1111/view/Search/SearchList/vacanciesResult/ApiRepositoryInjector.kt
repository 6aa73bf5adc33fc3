/*
 * Wraps a Koin lookup as a no-argument function: each call to invoke resolves an ApiRepository
 * from the given component's Koin scope, passing along the optional qualifier and parameters.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 *  Resolves an ApiRepository from the component's Koin scope
 */
@PublishedApi
internal class ApiRepositoryInjector(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null): Function0<ApiRepository?> {
    override fun invoke(): ApiRepository? {
        // No result is kept, so the scope lookup is repeated on every call.
        return thisInject.getKoinScope().get<ApiRepository>(qualifier = qualifier, parameters = parameters)
    }
}
