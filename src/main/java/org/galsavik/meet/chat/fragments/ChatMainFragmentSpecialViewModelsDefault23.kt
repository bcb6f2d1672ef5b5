/*
 * Returns the ViewModelStore of a lazily resolved owner; the first invoke runs the Lazy's
 * initializer, later calls reuse that owner.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault23(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
