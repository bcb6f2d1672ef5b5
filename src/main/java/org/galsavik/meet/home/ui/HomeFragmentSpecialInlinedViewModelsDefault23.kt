/*
 * Supplies a ViewModelStore on demand by reading the store of the owner held in a lazy value.
 */
package org.galsavik.meet.home.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class HomeFragmentSpecialInlinedViewModelsDefault23(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first call creates the lazy owner, and later calls reuse that same owner.
        return ownerDelegate.value.viewModelStore
    }
}
