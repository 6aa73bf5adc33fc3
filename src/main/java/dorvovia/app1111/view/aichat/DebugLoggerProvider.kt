/*
 * Resolves a DebugLogger from the Koin scope of the given component callbacks on every invocation,
 * forwarding the optional qualifier and parameters.
 */
package dorvovia.app1111.view.aichat

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.logger.DebugLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DebugLoggerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DebugLogger> {
    override fun invoke(): DebugLogger = callbacks.getKoinScope().get(DebugLogger::class, qualifier, parameters)
}
