/*
 * Returns the owner's ViewModelStore, initializing the Lazy owner on first invocation if it isn't
 * already.
 */
package dorvovia.app1111.view.aichat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
