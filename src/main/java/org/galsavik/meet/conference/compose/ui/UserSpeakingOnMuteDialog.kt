/*
 * Shows a card banner that asks a user who is speaking while muted to unmute. The public
 * composable wraps the unmute callback so that it also closes the dialog, then hands both
 * callbacks to a private layout composable. That layout places a logo, a text-and-action block and
 * a close icon in one row inside an elevated card.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.colorLightSkyBlue
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Close runs after unmute, so an onUnmuteClick that also closes the dialog would run the closing
 * logic twice.
 */
@Composable
fun LaunchUserSpeakingOnMuteDialog(onUnmuteClick: () -> Unit, onCloseClick: () -> Unit) {
    // The unmute action unmutes the microphone, then closes the dialog as the close action does.
    UserSpeakingOnMuteDialogContent(onCloseClick) { onUnmuteClick(); onCloseClick() }
}

@Preview
@Composable
private fun Preview() {
    // Empty lambdas let the tooling preview render the layout with inert actions.
    LaunchUserSpeakingOnMuteDialog({}, {})
}

/**
 * Close comes first and unmute last, so the caller can pass the wrapped unmute handler as a
 * trailing lambda.
 */
@Composable
private fun UserSpeakingOnMuteDialogContent(onCloseClick: () -> Unit, onUnmuteClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 0.dp)
            .enableTestTag(),
        contentAlignment = Alignment.TopCenter
    ) {
        ElevatedCard(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.elevatedCardColors(containerColor = colorLightSkyBlue),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // SpaceBetween pins the logo to the start and the close icon to the end, with the
            // center block between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testId("ConMain"),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DialogInfoLogo(R.drawable.ic_alert)
                // Row measures children in order, so this block fills 80 percent of the width left
                // after the logo; for example, 200dp remaining gives 160dp.
                DialogCenterView(
                    Modifier.fillMaxWidth(0.8f), R.string.user_speaking_on_mute,
                    R.string.ask_to_unmute,
                    R.string.ummute
                ) { onUnmuteClick() }
                // Gets onCloseClick unwrapped, so this path never unmutes.
                DialogCloseIcon(onCloseClick)
            }
        }
    }
}
