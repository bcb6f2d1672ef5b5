/*
 * Holds one composable lambda, built once with the object, that can be reused wherever a
 * no-argument composable slot is expected.
 */
package org.galsavik.meet.meeting.compose.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.galsavik.meet.lite.R

internal object ComposableSingletons {
    /**
     * Draws the ic_fab_icon drawable tinted white, with the plan-a-meeting string as its content
     * description.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_fab_icon),
            stringResource(id = R.string.plan_a_meeting_btn),
            tint = Color.White
        )
    }
}
