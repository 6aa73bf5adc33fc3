/*
 * Casts the producer's result to ViewModelStoreOwner, throwing ClassCastException for anything
 * else.
 */
package dorvovia.app1111.view.aichat

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any):Function0<ViewModelStoreOwner>{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
