/*
 * Produces the CreationExtras for a ViewModel lookup, preferring a supplied producer and otherwise
 * falling back to the store owner.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelsExtrasGetter9(private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>): Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
  /**
   * The lazy owner is resolved only when extrasProducer is null. An owner without a default
   * factory yields CreationExtras.Empty.
   */
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let {
      owner -> if (owner is HasDefaultViewModelProviderFactory)
      owner.defaultViewModelCreationExtras else CreationExtras.Empty }
}
