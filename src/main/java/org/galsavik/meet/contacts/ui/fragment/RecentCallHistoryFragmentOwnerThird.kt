/*
 * Forwards each call to ownerProducer and returns whatever owner it yields, adding no caching of
 * its own.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class RecentCallHistoryFragmentOwnerThird(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
