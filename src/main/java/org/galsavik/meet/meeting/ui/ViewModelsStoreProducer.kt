/*
 * Returns the viewModelStore of the lazily held owner, resolving ownerDelegate on the first call
 * and reusing that owner afterwards.
 */
package org.galsavik.meet.meeting.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer<out T: ViewModelStoreOwner>(
    val ownerDelegate: Lazy<T>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
