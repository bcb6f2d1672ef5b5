/*
 * Wraps a ViewModelStoreOwner producer as a Function0, calling it afresh on every invoke without
 * caching the result.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class ChatMainFragmentOwnerProducer7(val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
