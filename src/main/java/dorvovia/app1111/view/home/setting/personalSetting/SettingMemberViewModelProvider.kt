/*
 * Acts as a function that resolves SettingMemberViewModel through Koin into the view model store
 * of the owner that ownerProducer returns, using the fragment's Koin scope.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves the [SettingMemberViewModel] for [fragment] through Koin,
 * falling back to the fragment's default creation extras.
 */
internal class SettingMemberViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> SettingMemberViewModel {
    /**
     * The owner and extras producers run anew on every call, the key stays null, and the qualifier
     * and parameters are passed to Koin unchanged.
     */
    override fun invoke(): SettingMemberViewModel =
        resolveViewModel<SettingMemberViewModel>(
            vmClass = SettingMemberViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
}
