/*
 * Supplies the ViewModelStore of the lazy owner, resolving that owner on the first call and
 * reusing it after.
 */
package org.galsavik.meet.home.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.jetbrains.annotations.NotNull

public class HomeFragmentViewModelsDefault18(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    @NotNull
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore;
    }
}
