/*
 * Forwards each call to the wrapped producer and returns whatever owner it yields, without
 * caching.
 */
package org.galsavik.meet.chat.ui

import androidx.lifecycle.ViewModelStoreOwner

class OwnerLambda32(private val ownerProducer: () -> ViewModelStoreOwner) :
    (() -> ViewModelStoreOwner) {
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
