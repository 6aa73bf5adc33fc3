/*
 * Each invoke fetches Gson from the given component's Koin scope, passing the optional qualifier
 * and parameter function, so as a Function0 it can be handed wherever a Gson supplier is expected.
 */
package dorvovia.app1111.view.home

import android.content.ComponentCallbacks

import com.google.gson.Gson

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

 class GsonInjector(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val function: (() -> ParametersHolder)?
    ) : Function0<Gson> {
        override fun invoke(): Gson =
            callbacks.getKoinScope().get(clazz = Gson::class, qualifier = qualifier, parameters = function)
    }
