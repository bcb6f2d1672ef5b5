/*
 * Returns the ViewModelStore of a lazily resolved owner. The first call creates that owner, and
 * later calls reuse it.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsStoreGetter13(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
