/*
 * Supplies a LocationCache on demand: each invoke looks it up in the Koin scope of the given
 * component, passing the optional qualifier and parameters through unchanged, so lookup waits
 * until the first call.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.LocationCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainActivityLocationCacheProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<LocationCache> {
  override fun invoke(): LocationCache = callbacks.getKoinScope().get<LocationCache>(LocationCache::class, qualifier, parameters)
}
