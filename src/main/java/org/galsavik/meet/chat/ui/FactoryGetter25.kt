/*
 * Chooses the ViewModelProvider.Factory for a view model. It prefers the default factory of the
 * owner in `$owner$delegate` and falls back to the default factory of the fragment in
 * `$this_viewModels`.
 */
package org.galsavik.meet.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FactoryGetter25(
  private val `$this_viewModels`: Fragment,
  private val `$owner$delegate`: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value resolves the lazy owner on the first call, and later calls reuse the same
    // owner.
    val owner: ViewModelStoreOwner = `$owner$delegate`.value
    val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
    var defaultViewModelProviderFactory: ViewModelProvider.Factory? = factory?.defaultViewModelProviderFactory
    // An owner that doesn't implement HasDefaultViewModelProviderFactory yields null from the safe
    // cast, so the fragment's own factory is used instead.
    if (defaultViewModelProviderFactory == null) {
      defaultViewModelProviderFactory = `$this_viewModels`.defaultViewModelProviderFactory
    }

    return defaultViewModelProviderFactory
  }
}
