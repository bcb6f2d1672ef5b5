/*
 * Forwards each invoke to ownerProducer without caching, so every call returns whatever the
 * producer yields at that moment.
 */
package org.galsavik.meet.home.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class HomeFragmentSpecialInlinedViewModelsDefault27(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
