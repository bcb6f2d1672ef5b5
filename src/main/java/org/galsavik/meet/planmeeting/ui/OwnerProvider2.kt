/*
 * Adapts ownerProducer into a class implementing the same function type.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] produced by [ownerProducer].
 */
class OwnerProvider2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Each invoke delegates straight to ownerProducer without storing its result.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
