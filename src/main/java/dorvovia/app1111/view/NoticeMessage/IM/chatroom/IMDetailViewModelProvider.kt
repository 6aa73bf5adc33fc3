/*
 * Resolves IMDetailViewModel through Koin into the ViewModelStore of whatever owner ownerProducer
 * returns. An instance already held in that store is reused instead of a new one being created.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class IMDetailViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The null argument is the view model key. Creation extras fall back to the fragment's
        // default extras when no producer is given. The Koin scope always comes from the fragment,
        // even when the store owner is a different component.
        return resolveViewModel(
            IMDetailViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier,
            thisViewModel.getKoinScope(),
            parameters
        )
    }
}
