/*
 * Callback that offers a fixed constraint set to a channel without suspending each time it is
 * invoked.
 */
package org.galsavik.meet.home.ui

import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.ConstraintSet

class EmptyRecentCallsSendConstraintSet(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        this.sendConstraintSet()
    }

    fun sendConstraintSet() {
        // trySend does not wait; if the channel is full or closed, the set is dropped and the
        // result is ignored.
        channel.trySend(constraintSet)
    }
}
