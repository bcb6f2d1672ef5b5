/*
 * Supplies the CreationExtras used to build a view model. A non-null result from `$extrasProducer`
 * wins. Otherwise the owner's default extras are used, and if those are absent too,
 * CreationExtras.Empty is returned, so the result is never null.
 */
package org.galsavik.meet.chat.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExtrasGetter24(
  private val `$extrasProducer`: Function0<CreationExtras>?,
  private val `$owner$delegate`: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val function = `$extrasProducer`
    var extras: CreationExtras?
    if (function != null) {
      extras = function()
      if (extras != null) {
        return extras
      }
    }

    // Reading value resolves the lazy owner, but only when the producer is missing or gave null.
    val owner: ViewModelStoreOwner = `$owner$delegate`.value
    val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    extras = factory?.defaultViewModelCreationExtras
    if (extras == null) {
      extras = CreationExtras.Empty
    }

    return extras
  }
}
