/*
 * Consumes ConstraintSet updates from the channel and animates progress between the start and end
 * sets, reversing direction after each finished animation. It suspends until the channel closes.
 */
package org.galsavik.meet.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal suspend fun runConstraintAnimation(
    channel: Channel<ConstraintSet>,
    direction: MutableState<Int>,
    progress: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet?>,
    endConstraint: MutableState<ConstraintSet?>,
) {
    for (after in channel) {
        var mostRecentValue: ConstraintSet = after
        // Takes at most one more pending set, so a second quick update replaces the first.
        val current = channel.tryReceive().getOrNull()
        if (current != null) {
            mostRecentValue = current
        }
        val before: ConstraintSet? = when {
            direction.value == 1 -> startConstraint.value
            else -> endConstraint.value
        }
        // Here, before is the set shown now, and an equal update skips animating.
        if (mostRecentValue == before) continue
        when {
            direction.value == 1 -> endConstraint.value = mostRecentValue
            else -> startConstraint.value = mostRecentValue
        }
        progress.animateTo(direction.value.toFloat(), animationSpec)
        // Flip so the next update replaces the other side.
        direction.value = if (direction.value == 1) 0 else 1
        finishedAnimationListener?.invoke()
    }
}
