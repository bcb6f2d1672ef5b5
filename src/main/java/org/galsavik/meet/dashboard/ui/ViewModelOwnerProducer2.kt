/*
 * Each call runs the wrapped producer again and returns its ViewModelStoreOwner; nothing is cached
 * here.
 */
package org.galsavik.meet.dashboard.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer2(var ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
