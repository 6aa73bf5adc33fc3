/*
 * Builds the home view model through Koin. The owner producer decides whose ViewModelStore holds
 * the instance, so later calls with the same owner get the stored instance instead of a new one.
 */
package dorvovia.app1111.view.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FastOnJobHomeFragmentSpecialInlinedViewModelDefault2(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FastOnJobHomeViewModel {
    override fun invoke(): FastOnJobHomeViewModel = resolveViewModel(
        FastOnJobHomeViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = thisViewModel.getKoinScope(),
        parameters = parameters,
    )
}
