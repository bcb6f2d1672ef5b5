package org.galsavik.meet.chat.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreGetter3(
  private val `$owner$delegate`: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  /**
   * Passes the lazy owner delegate and its label to h, and returns that result unchanged.
   */
  override fun invoke(): ViewModelStore {
    return `$owner$delegate`.value.viewModelStore
  }
}
