/*
 * Renders a row of conference controls from the shared conferenceBottomControls list.
 * ConferenceBottomControlsView drops entries whose status is HIDE and passes each remaining entry
 * to ControlView. ControlView uses the status to pick the icon, label and tint, dims DISABLED
 * entries, and can draw a small red dot in the corner.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galsavik.meet.conference.compose.conferenceBottomControls
import org.galsavik.meet.conference.compose.model.ConferenceBottomControlInfo
import org.galsavik.meet.conference.compose.model.ControlStatus
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray5
import org.galsavik.meet.libraries.compose_core_ui.colorRed
import org.galsavik.meet.libraries.compose_core_ui.colorRed3
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

@Composable
fun ConferenceBottomControlsView() {
    // remember reads conferenceBottomControls only on first composition and returns that same
    // value on every recomposition after it.
    val controls = remember { conferenceBottomControls }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .enableTestTag(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Entries that pass the filter keep their list order, and SpaceEvenly spreads them across
        // the full width. If every entry is HIDE, the row is empty.
        controls.filter { it.status != ControlStatus.HIDE }
            .forEach { ControlView(controlInfo = it, onClick = { }) }
    }
}

@Composable
fun ControlView(controlInfo: ConferenceBottomControlInfo, onClick: () -> Unit) {
    // These vals have no initializer, so each branch below must assign all three exactly once.
    val iconResId: Int
    val textResId: Int
    val textColor: Color
    // Only ACTIVE uses the active resources and the light gray tint. Every other status reaching
    // this code uses the inactive ones, so a DISABLED control shows its inactive icon tinted red3
    // at 0.4 alpha.
    if (controlInfo.status == ControlStatus.ACTIVE) {
        iconResId = controlInfo.activeIconResId
        textResId = controlInfo.activeTextResId
        textColor = colorLightGray5
    } else {
        iconResId = controlInfo.inactiveIconResId
        textResId = controlInfo.inactiveTextResId
        textColor = colorRed3
    }
    // Padding comes before clickable in the chain, so the outer 6dp/12dp margin is not part of the
    // touch area.
    Box(
        modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 12.dp)
            .clickable(onClick = onClick)
    ) {
        // When the dot is drawn, the 3dp top padding moves the icon and label down from the top
        // edge where the dot sits.
        Column(
            modifier = Modifier
                .padding(top = if (controlInfo.isDotEnabled) 3.dp else 0.dp)
                .align(Alignment.Center)
                .alpha(if (controlInfo.status == ControlStatus.DISABLED) 0.4f else 1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = stringResource(id = textResId),
                modifier = Modifier
                    .testTag(controlInfo.iconId)
                    .size(20.dp),
                tint = textColor
            )
            VerticalSpace(8)
            Text(
                text = stringResource(id = textResId),
                color = colorLightGray5,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = muktaFontType
            )
        }

        // The dot is declared after the column, so it draws on top of it, aligned to the inner
        // top-end corner of the padded Box.
        if (controlInfo.isDotEnabled) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(colorRed)
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ConferenceBottomControlsView()
}
