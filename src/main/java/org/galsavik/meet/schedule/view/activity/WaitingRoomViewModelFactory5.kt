/*
 * Picks a ViewModelProvider.Factory. The owner's default factory wins when the lazily resolved
 * owner implements HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's
 * default factory. The first call forces the Lazy.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class WaitingRoomViewModelFactory5(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
    else fragment.defaultViewModelProviderFactory
  }
}
