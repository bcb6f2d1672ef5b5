/*
 * Delegates to the wrapped ownerProducer on each invocation and returns its owner directly.
 */
package org.galsavik.meet.home.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.jetbrains.annotations.NotNull

public class HomeFragmentViewModelsDefault22(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    @NotNull
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
