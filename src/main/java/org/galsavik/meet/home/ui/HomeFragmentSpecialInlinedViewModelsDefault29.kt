/*
 * Produces the CreationExtras for view model creation. It uses the optional extrasProducer when
 * one is given. Otherwise it falls back to the default extras of the lazily resolved owner.
 */
package org.galsavik.meet.home.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class HomeFragmentSpecialInlinedViewModelsDefault29(private val extrasProducer: Function0<CreationExtras>?,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasFactory = { ->
            extrasProducer?.invoke()?.let { it } ?: let {
                // The owner is resolved only when extrasProducer is null, so a supplied producer
                // leaves the lazy value untouched.
                val owner = ownerDelegate.value
                val owner2: HasDefaultViewModelProviderFactory? =
                    owner as? HasDefaultViewModelProviderFactory
                // An owner that does not implement HasDefaultViewModelProviderFactory yields
                // CreationExtras.Empty instead of causing an error.
                owner2?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
        return extrasFactory()
    }
}
