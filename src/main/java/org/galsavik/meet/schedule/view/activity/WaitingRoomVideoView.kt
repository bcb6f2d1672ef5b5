/*
 * Builds the Compose screen shown while a participant waits to be admitted to a meeting or
 * webinar, drawn over a live camera preview. WaitingRoomView stacks the preview, a header and a
 * footer in one black full-screen Box. The header and footer both read the same nullable
 * WaitingRoomModel, and a null model falls back to blank or default text. The header also exposes
 * the leave callback and a reconnecting banner.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.ui.ReconnectingUI
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorCustomSwitchTrack
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.leaveButtonColor
import org.galsavik.meet.libraries.compose_core_ui.waitingRoomTextColor
import org.galsavik.meet.schedule.model.WaitingRoomModel

/**
 * Shows the waiting message and, for webinars only, a second line with the scheduled start time.
 */
@Composable
fun WaitingRoomFooter(
    modifier: Modifier,
    waitingRoomModel: WaitingRoomModel? = null,
) {
    val styledModifier = modifier.enableTestTag()
    Column(modifier = styledModifier, verticalArrangement = Arrangement.Top) {
        val context = LocalContext.current
        // Webinar is checked before waiting room, so a model with both flags true gets the webinar
        // message. A null model or both flags false gives the default text.
        val message = if (waitingRoomModel?.isWebinar == true) {
            context.getString(R.string.webinar_waiting_for_the_host_to_start)
        } else if (waitingRoomModel?.isWaitingRoom == true) {
            context.getString(R.string.wait_till_host_allow)
        } else {
            context.getString(R.string.waiting_for_the_host_to_start)
        }
        Text(
            text = message,
            modifier = Modifier.padding(10.dp).testId("meetingWaitingMessages"),
            color = colorCustomSwitchTrack,
            fontSize = 19.sp,
            style = AppTypography().caption
        )
        // The `== true` check rules out a null model, so the smart cast lets scheduledStartTime be
        // read directly inside this block.
        if (waitingRoomModel?.isWebinar == true) {
            // The start time is formatted with the pattern "dd MMM yyyy hh:mm a" and then
            // uppercased. The month abbreviation and the AM/PM marker therefore appear in
            // capitals.
            Text(
                text = stringResource(
                    R.string.starts_at, DateTimeUtility.getCurrentTime(
                        waitingRoomModel.scheduledStartTime, "dd MMM yyyy hh:mm a"
                    ).uppercase()
                ), modifier = Modifier.padding(start = 10.dp, bottom = 10.dp),
                color = colorCustomSwitchTrack,
                fontSize = 19.sp,
                style = AppTypography().caption
            )
        }
    }
}

/**
 * Top bar with the extension and PIN centred, a Leave button at the top right, and an optional
 * reconnecting banner below them.
 */
@Composable
fun WaitingRoomHeader(
    modifier: Modifier,
    waitingRoomModel: WaitingRoomModel? = null,
    onLeave: () -> Unit,
    isNetworkAvailable: Boolean = true,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val context = LocalContext.current
        Box(modifier = Modifier.fillMaxWidth().enableTestTag()){
            Column(modifier = Modifier.align(Alignment.TopCenter), verticalArrangement = Arrangement.Top) {
                // Becomes an empty string when the model or its extension is null, so the Text
                // stays in the layout without content.
                Text(
                    text = waitingRoomModel?.extension?.let { HelperUtility.getSeparatedStringWithBlank(it, ' ') } ?: "",
                    modifier = Modifier.padding(top = 15.dp),
                    color = waitingRoomTextColor,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = AppTypography().caption
                )
                // The PIN line is filled only when isValidAndNotEmpty accepts the pin; otherwise
                // it is left blank.
                Text(
                    text = if (waitingRoomModel?.pin.isValidAndNotEmpty()) context.getString(R.string.pin_text, waitingRoomModel?.pin) else "",
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = waitingRoomTextColor,
                    textAlign = TextAlign.Center,
                    style = AppTypography().body2
                )
            }
            // Shares the Box with the centred column but is aligned TopEnd, so the button sits on
            // the same rows as the extension text rather than below it.
            OutlinedButton(
                onClick = { onLeave() }, modifier = Modifier.align(Alignment.TopEnd).padding(10.dp).testId("buttonLeaveMeeting"),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = leaveButtonColor,
                    contentColor = Color.White
                )
            ) {
                Text(text = stringResource(id = R.string.leave), textAlign = TextAlign.Center)
            }
        }
        // The default of true hides the banner, so callers that never pass network state never
        // show it.
        if (!isNetworkAvailable) {
            ReconnectingUI(Modifier.fillMaxWidth())
        }
    }
}

/**
 * Root of the waiting screen; the caller owns the PreviewView and the leave action.
 */
@Composable
fun WaitingRoomView(
    videoView: PreviewView,
    waitingRoomModel: WaitingRoomModel? = null,
    onLeave: () -> Unit,
    isNetworkAvailable: Boolean = true,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Drawn first with no zIndex, so the preview stays beneath the overlays.
        SelfVideoView(videoView)
        // The header and footer use zIndex 2f, which keeps them drawn above the preview.
        WaitingRoomHeader(modifier = Modifier.align(Alignment.TopStart).fillMaxWidth().background(Color.Black).zIndex(2f), waitingRoomModel, onLeave, isNetworkAvailable)
        // enableTestTag is applied here and again inside WaitingRoomFooter on the same modifier
        // chain.
        WaitingRoomFooter(modifier = Modifier.align(Alignment.BottomStart).zIndex(2f).enableTestTag(), waitingRoomModel)
    }
}
