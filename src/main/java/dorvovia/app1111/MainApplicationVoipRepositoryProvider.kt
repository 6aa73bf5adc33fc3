/*
 * Looks up the VoipRepository in the component's Koin scope on each invoke. A null qualifier
 * selects the unqualified definition, and null parameters mean none are passed.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.jaldelin.newapi.VoipRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainApplicationVoipRepositoryProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<VoipRepository> {
  override fun invoke(): VoipRepository = callbacks.getKoinScope().get<VoipRepository>(VoipRepository::class, qualifier, parameters)
}
