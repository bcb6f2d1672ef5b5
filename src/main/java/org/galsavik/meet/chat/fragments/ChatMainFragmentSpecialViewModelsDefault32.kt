/*
 * Forwards invoke to the wrapped owner producer without caching, so each call can yield a fresh
 * owner.
 */
package org.galsavik.meet.chat.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault32(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
