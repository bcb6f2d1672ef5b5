/*
 * Delegates each invoke straight to the wrapped producer and returns the ViewModelStoreOwner that
 * producer gives on that call.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault22(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
