/*
 * Acts as a factory-producer function for a ViewModel lookup, and reads the lazy owner only when
 * invoked rather than when constructed.
 */
package dorvovia.app1111.view.aichat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Uses the owner's default factory, otherwise falls back to the fragment's default factory
internal class AIChatViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    /**
     * An owner that lacks HasDefaultViewModelProviderFactory makes the safe cast null, so the
     * fragment's own factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
