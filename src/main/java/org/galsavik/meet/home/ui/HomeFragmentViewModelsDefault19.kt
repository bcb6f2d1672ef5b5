/*
 * Resolves CreationExtras in three steps: a non-null result from extrasProducer, else the owner's
 * default extras, else CreationExtras.Empty.
 */
package org.galsavik.meet.home.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.jetbrains.annotations.NotNull

public class HomeFragmentViewModelsDefault19(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    @NotNull
    override fun invoke(): CreationExtras {
        val extrasProducer: Function0<CreationExtras?>? = this.extrasProducer
        // Both a null producer and a producer returning null skip to the owner, so callers may
        // omit extras.
        if (extrasProducer != null){
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras;
            }
        }

        val owner = ownerDelegate.value;
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
