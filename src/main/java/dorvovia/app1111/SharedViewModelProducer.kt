/*
 * Resolves a SharedViewModel through Koin and keeps it in the ViewModelStore of whatever owner
 * ownerProducer returns, not the fragment's own store. When that owner is the host activity, as
 * ActivityOwnerProducer supplies, fragments using the same store get one shared instance.
 */
package dorvovia.app1111

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class SharedViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> SharedViewModel {
    /**
     * ownerProducer runs on every call, so invoke only once the owner is available.
     */
    override fun invoke(): SharedViewModel {
        // 獲取父 Activity 的 ViewModelStoreOwner
        val viewModelStoreOwner = ownerProducer()
        val viewModelStore = viewModelStoreOwner.viewModelStore

        // 提供 CreationExtras
        val extras =
            extrasProducer?.invoke() ?: if (viewModelStoreOwner is ComponentActivity) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            }

        // 獲取與 Fragment 關聯的 Koin Scope
        val fragmentKoinScope = fragment.getKoinScope()
        // resolveViewModel returns the instance already held in that store for this class and
        // qualifier, creating one only when absent.
        return resolveViewModel(
            SharedViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragmentKoinScope,
            parameters = parameters
        )
    }
}
