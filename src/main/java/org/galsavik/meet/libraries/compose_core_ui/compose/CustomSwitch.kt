/*
 * Draws a pill-shaped toggle whose white round thumb slides between the track's inner edges while
 * the track colour switches between colorPrimary and colorCustomSwitchTrack. The on/off state
 * lives in a remembered local flag, and each tap flips it and then reports the new value through
 * onCheckedChange. A transparent spacer with an animated width pushes the thumb along a padded
 * row.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.colorCustomSwitchTrack
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary

@Composable
fun CustomSwitch(
    params: SwitchParams,
    checked: Boolean,
    isSwitchEnable : String,
    onCheckedChange: (Boolean) -> Unit
) {
    // The thumb's diameter is the track height minus padding on both sides, for example 30dp - 2 ×
    // 2dp = 26dp. Because it is remembered, later changes to params do not resize it.
    val thumbSize = remember { mutableStateOf(params.buttonHeight - (params.switchPadding * 2)) }
    val interactionSource = remember { MutableInteractionSource() }
    // This flag is seeded from checked only on first composition, so later changes to checked from
    // the caller do not move the switch.
    val switchClicked = remember { mutableStateOf(checked) }
    val thumbOffset = remember { mutableStateOf(0.dp) }

    thumbOffset.value = if (switchClicked.value) {
        // This is the full travel distance. For example, width 60dp - thumb 26dp - 2 × 2dp padding
        // = 30dp, which leaves the thumb flush with the right inner edge.
        params.buttonWidth - thumbSize.value - params.switchPadding * 2
    } else {
        0.dp
    }


    // The spacer width eases toward its target over 300 ms with no delay.
    val animatedOffset = animateDpAsState(targetValue = if (switchClicked.value) thumbOffset.value else 0.dp, animationSpec = tween(300, 0, LinearOutSlowInEasing))

    Box(
        Modifier
            .width(params.buttonWidth)
            .height(params.buttonHeight)
            .clip(CircleShape)
            .semantics { contentDescription  = isSwitchEnable }
            .background(
                if (switchClicked.value) {
                    colorPrimary
                } else {
                    colorCustomSwitchTrack
                }
            )
            .clickable(interactionSource = interactionSource, indication = null) {
                // The flag is flipped before the callback, so the callback receives the new state.
                switchClicked.value = !switchClicked.value
                onCheckedChange(switchClicked.value)
            }) {
        Row(
            Modifier
                .fillMaxSize()
                .padding(params.switchPadding), horizontalArrangement = Arrangement.Start) {
            // The width of this spacer is the thumb's offset from the left padding.
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(animatedOffset.value)
                    .background(Color.Transparent)
            )
            Box(
                Modifier
                    .size(thumbSize.value)
                    .clip(CircleShape)
                    .background(Color.White)
            )
        }
    }
}
