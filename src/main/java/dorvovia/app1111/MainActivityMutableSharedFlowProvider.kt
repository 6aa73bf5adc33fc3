/*
 * Supplies a MutableSharedFlow from the component's Koin scope on each invoke. Lookup is keyed by
 * the raw MutableSharedFlow class, so only the qualifier, not the Any? type argument, can tell two
 * flow definitions apart.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityMutableSharedFlowProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<MutableSharedFlow<Any?>> {
  override fun invoke(): MutableSharedFlow<Any?> = callbacks.getKoinScope().get<MutableSharedFlow<Any?>>(MutableSharedFlow::class, qualifier, parameters)
}
