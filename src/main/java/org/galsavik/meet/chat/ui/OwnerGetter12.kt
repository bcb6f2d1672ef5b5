/*
 * Wraps `$ownerProducer`, so each call runs it again and casts the result to ViewModelStoreOwner.
 * Nothing is cached here, so any caching depends on the caller.
 */
package org.galsavik.meet.chat.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerGetter12(
  private val `$ownerProducer`: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    return `$ownerProducer`() as ViewModelStoreOwner
  }
}
