/*
 * Fetches the FirebaseApiEventListener from the Koin scope of the given component each time it is
 * invoked. Because Koin resolves it only at that moment, invoking it before Koin has started
 * fails.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.lorderel.interaction.FirebaseApiEventListener
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainApplicationFirebaseApiEventListenerProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<FirebaseApiEventListener> {
  override fun invoke(): FirebaseApiEventListener = callbacks.getKoinScope().get<FirebaseApiEventListener>(FirebaseApiEventListener::class, qualifier, parameters)
}
