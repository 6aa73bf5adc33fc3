/*
 * Supplies an IVoIPMessageService on demand: each invocation asks the component's Koin scope for
 * one, using the stored qualifier and optional parameter supplier.
 */
package com.jaldelin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectVoIPMessageService(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> IVoIPMessageService {
    override operator fun invoke(): IVoIPMessageService = callbacks.getKoinScope().get<IVoIPMessageService>(qualifier, parameters)
}
