/*
 * Forwards each invoke to the wrapped owner producer, returning whatever ViewModelStoreOwner it
 * yields on that call.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
