/*
 * Each call invokes the wrapped producer again; its result is not cached here.
 */
package org.galsavik.meet.conference.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider12(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
