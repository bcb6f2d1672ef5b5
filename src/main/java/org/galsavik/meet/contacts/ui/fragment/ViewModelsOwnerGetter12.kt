/*
 * Calls ownerProducer and casts its result to ViewModelStoreOwner. A result of any other type
 * throws ClassCastException.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsOwnerGetter12(private val ownerProducer: Function0<*>):
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
