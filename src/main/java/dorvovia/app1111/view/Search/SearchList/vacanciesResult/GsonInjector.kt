/*
 * Wraps a Koin lookup as a no-argument function that returns the Gson instance registered in the
 * given component's scope, using the qualifier and parameters supplied at construction.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 *  Resolves a Gson instance from the component's Koin scope
 */
@PublishedApi
internal class GsonInjector(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null): Function0<Gson?> {
    override fun invoke(): Gson? {
        return thisInject.getKoinScope().get<Gson>(qualifier = qualifier, parameters = parameters)
    }
}
