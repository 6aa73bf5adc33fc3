/*
 * Resolves the activity's SharedViewModel through Koin's view-model factory and keeps it in the
 * activity's own ViewModelStore, so repeated calls within that activity get the instance already
 * held in the store.
 */
package dorvovia.app1111

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class MainActivitySharedViewModelProvider(
  private val activity: ComponentActivity,
  private val qualifier: Qualifier?,
  private val extrasProducer: (() -> CreationExtras?)?,
  private val parameters: ParametersDefinition?,
) : Function0<SharedViewModel> {
  override fun invoke(): SharedViewModel {
    val owner = activity
    val store = owner.viewModelStore

    // Fall back to the activity's default creation extras when no producer yields any
    val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras

    val scope = activity.getKoinScope()

    // The null is the view-model key, so the store's default key for the class is used, while the
    // activity's Koin scope supplies the dependencies.
    return resolveViewModel<SharedViewModel>(SharedViewModel::class, store, null, extras, qualifier, scope, parameters)
  }
}
