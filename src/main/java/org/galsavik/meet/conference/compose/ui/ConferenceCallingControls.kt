/*
 * Draws a bottom-anchored bar of conference call controls on a light gray strip, followed by a red
 * pill-shaped cancel label. The entries come from the shared conferenceCallingControls value and
 * are cached for the composition. ControlView draws each entry whose status is not HIDE. A preview
 * renders the bar as it stands.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

import org.galsavik.meet.conference.compose.conferenceCallingControls
import org.galsavik.meet.conference.compose.model.ConferenceBottomControlInfo
import org.galsavik.meet.conference.compose.model.ControlStatus
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray7
import org.galsavik.meet.libraries.compose_core_ui.colorRed3
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CenterText

@Composable
fun ConferenceCallingControls() {
    // remember with no keys keeps the first list it reads, so a later change to
    // conferenceCallingControls is not seen until this composable leaves and re-enters
    // composition.
    val controls: List<ConferenceBottomControlInfo> = remember { conferenceCallingControls }
    // The box fills the available space inset by 30 dp, and BottomCenter pins the row to its
    // bottom edge.
    Box(
        modifier = Modifier.fillMaxSize().padding(30.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // SpaceEvenly puts equal gaps around the visible controls and the cancel label, so the
        // spacing widens as entries are hidden.
        Row(
            modifier = Modifier.fillMaxWidth().enableTestTag()
                .background(color = colorLightGray7),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // HIDE entries are skipped outright, so they take no slot in the row.
            controls.forEach { item ->
                if (item.status != ControlStatus.HIDE) {
                    ControlView(item, {})
                }
            }
            // Modifier order shapes the pill: clip then background paints a rounded red shape,
            // clickable covers that shape, and the final padding adds room inside it around the
            // text.
            CenterText(text = stringResource(id = R.string.cancel),
                style = AppTypography().body1.copy(color = Color.White),
                modifier = Modifier.clip(CircleShape).background(
                    color = colorRed3
                ).clickable(onClick = {}).padding(horizontal = 20.dp, vertical = 4.dp)
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ConferenceCallingControls()
}
