/*
 * Supplies CreationExtras. It uses the explicit producer's result when that is non-null, otherwise
 * the owner's default extras when the owner has a default factory, and otherwise an empty set. The
 * lazy owner is only resolved when the producer gives nothing.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class WaitingRoomViewModelExtras4(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val factory = extrasProducer?.invoke()
    if (factory != null) return factory
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
    else CreationExtras.Empty
  }
}
