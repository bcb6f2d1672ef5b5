/*
 * Returns the ViewModelStore of the owner held in `$owner$delegate`. Reading value resolves that
 * lazy owner on the first call, and later calls reuse the same owner.
 */
package org.galsavik.meet.chat.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreGetter3(
  private val `$owner$delegate`: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return `$owner$delegate`.value.viewModelStore
  }
}
