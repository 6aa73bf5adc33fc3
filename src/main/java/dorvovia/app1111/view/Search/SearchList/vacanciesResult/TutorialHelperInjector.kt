/*
 * Wraps a Koin lookup as a no-argument function: invoking it resolves a TutorialHelper from the
 * given component's Koin scope with the stored optional qualifier and parameters.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.content.ComponentCallbacks

import dorvovia.app1111.helper.TutorialHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 *  Resolves a TutorialHelper from the component's Koin scope
 */
@PublishedApi
internal class TutorialHelperInjector(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null): Function0<TutorialHelper?> {
    override fun invoke(): TutorialHelper? {
        // The helper is looked up again on each invoke, since no result is kept.
        return thisInject.getKoinScope().get<TutorialHelper>(qualifier = qualifier, parameters = parameters)
    }
}
