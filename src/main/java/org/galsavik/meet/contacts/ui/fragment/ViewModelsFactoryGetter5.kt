/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. It uses the store owner's default factory
 * when the owner offers one, and the fragment's own default factory otherwise.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsFactoryGetter5(private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>): Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    // Reading value creates the lazy owner on the first call and reuses that owner on later calls.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory)
        owner.defaultViewModelProviderFactory else thisViewModels.defaultViewModelProviderFactory
  }
}
