/*
 * A no-argument callback that offers one fixed constraint set to a channel each time it is called.
 */
package org.galsavik.meet.home.ui

import kotlinx.coroutines.channels.Channel
import androidx.constraintlayout.compose.ConstraintSet

//ConstraintSetUpdate callback parameter
class ConstraintSetUpdate(private val channel: Channel<ConstraintSet>, private val constraintSet: ConstraintSet) : () -> Unit {
    override fun invoke() {
        // trySend does not suspend, so if the channel refuses the set, the set is dropped.
        channel.trySend(constraintSet)
    }

}
