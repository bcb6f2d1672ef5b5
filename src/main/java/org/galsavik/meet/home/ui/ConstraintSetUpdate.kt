package org.galsavik.meet.home.ui

import channels.ConstraintSetChannel
import androidx.constraintlayout.compose.ConstraintSet

//ConstraintSetUpdate callback parameter
class ConstraintSetUpdate(private val channel: ConstraintSetChannel, private val constraintSet: ConstraintSet) : () -> Unit {
    override fun invoke() {
        // Every call sends the same ConstraintSet captured at construction.
        channel.send(constraintSet)
    }

}
