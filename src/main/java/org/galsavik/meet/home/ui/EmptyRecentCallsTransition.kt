/*
 * Drives a two-state motion animation from constraint sets that arrive on a channel. Each new
 * target goes into whichever of the start or end slots is not on screen. Progress then animates
 * toward that slot, and direction flips. Direction 1 means the next animation runs toward progress
 * 1 and the end slot, and 0 means toward the start slot.
 */
package org.galsavik.meet.home.ui

import kotlinx.coroutines.channels.Channel
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet

class EmptyRecentCallsTransition(
    private val channel: Channel<ConstraintSet>,
    private val direction: MutableState<Int>,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val animationSpec: AnimationSpec<Float>,
    private val finishedAnimationListener: (() -> Unit)?,
    private val startConstraint: MutableState<ConstraintSet?>,
    private val endConstraint: MutableState<ConstraintSet?>,
) {
    /**
     * Runs until the channel is closed, so it should be launched in its own coroutine.
     */
    suspend fun animate() {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            val received = iterator.next()
            // A constraint set already waiting in the channel takes precedence over the one just received
            val newState = channel.tryReceive().getOrNull() as ConstraintSet? ?: received

            // This is the slot now on screen; a target equal to it causes no animation. For
            // example, with direction 1 and start A, receiving B sets end to B, animates to 1 and
            // flips direction to 0.
            val ifTrue = if (direction.value == 1) startConstraint else endConstraint
            if (newState != ifTrue.value) {
                if (direction.value == 1) {
                    endConstraint.value = newState
                } else {
                    startConstraint.value = newState
                }
                // Suspends until the animation ends; sets sent meanwhile wait in the channel.
                progress.animateTo(direction.value.toFloat(), animationSpec)
                direction.value = if (direction.value == 1) 0 else 1

                // Called only when an animation actually ran, after the direction has flipped.
                finishedAnimationListener?.invoke()
            }
        }
    }
}
