/*
 * Chooses a ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * that owner implements HasDefaultViewModelProviderFactory, and otherwise the wrapped fragment's
 * default factory.
 */
package org.galsavik.meet.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class HomeFragmentSpecialInlinedViewModelsDefault25(private val thisViewModels: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value inside the lambda creates the lazy owner on the first
        // invoke. Any later invoke reuses that owner.
        val producer = { ->
            val owner = ownerDelegate.value
            val owner2: HasDefaultViewModelProviderFactory? =
                owner as? HasDefaultViewModelProviderFactory
            owner2?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
        }
        return producer()
    }
}
