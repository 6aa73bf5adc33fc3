/*
 * Supplies a VoipRepository on demand: each invocation asks the component's Koin scope for one,
 * passing along the stored qualifier and optional parameter supplier.
 */
package com.jaldelin

import android.content.ComponentCallbacks
import com.jaldelin.newapi.VoipRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectVoipRepository(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> VoipRepository {
    override operator fun invoke(): VoipRepository = callbacks.getKoinScope().get<VoipRepository>(qualifier, parameters)
}
