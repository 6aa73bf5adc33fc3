/*
 * Supplies the IVoIPMessageService bound in the component's Koin scope; the lookup runs on every
 * invoke rather than at construction, with qualifier and parameters forwarded as given, null
 * included.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.jaldelin.IVoIPMessageService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityVoIPMessageServiceProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<IVoIPMessageService> {
  override fun invoke(): IVoIPMessageService = callbacks.getKoinScope().get<IVoIPMessageService>(IVoIPMessageService::class, qualifier, parameters)
}
