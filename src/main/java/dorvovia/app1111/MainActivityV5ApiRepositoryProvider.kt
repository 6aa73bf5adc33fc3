/*
 * Defers lookup of the V5ApiRepository: each invoke asks the Koin scope tied to the given
 * component, forwarding the optional qualifier and parameters, either of which may be null.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.V5ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityV5ApiRepositoryProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<V5ApiRepository> {
  override fun invoke(): V5ApiRepository = callbacks.getKoinScope().get<V5ApiRepository>(V5ApiRepository::class, qualifier, parameters)
}
