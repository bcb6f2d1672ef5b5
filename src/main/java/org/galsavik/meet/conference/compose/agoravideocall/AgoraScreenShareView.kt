/*
 * Draws the screen-share panel: a rounded dark box that holds the sharer's video, with a share
 * icon in the top-end corner and a one-line caption at the bottom start naming the sharer.
 * StopScreenShareView is a separate grey pill-shaped text label, and it is the only composable the
 * preview shows.
 */
package org.galsavik.meet.conference.compose.agoravideocall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlack3
import org.galsavik.meet.libraries.compose_core_ui.colorGrey5
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

@Composable
fun AgoraScreenShareView(screenSharedUser: AgoraUserInfo) {
    // The box fills the width minus 16dp side padding and 46% of the available height. Padding
    // comes before clip, so the rounding and the background sit inside that margin.
    Box(
        modifier = Modifier
            .padding(16.dp, 0.dp)
            .fillMaxWidth()
            .fillMaxHeight(0.46f)
            .clip(RoundedCornerShape(8.dp))
            .background(colorBlack3)
    ) {
        // The video is drawn first, so the icon and caption declared after it are layered on top.
        AgoraVideoView(videoView = screenSharedUser.videoView)
        Image(
            painter = painterResource(id = R.drawable.ic_screen_share_toggle),
            contentDescription = "Screen Share",
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd)
        )
        // Turning softWrap off, with maxLines 1 and Ellipsis, keeps a long display name on one
        // line and cuts it with an ellipsis.
        Text(
            modifier = Modifier
                .padding(start = 12.dp, bottom = 12.dp)
                .align(Alignment.BottomStart),
            text = stringResource(R.string.is_sharing_screen, screenSharedUser.displayName()),
            color = Color.White,
            fontSize = 12.sp,
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview
@Composable
private fun Preview() {
    StopScreenShareView()
}

@Composable
fun StopScreenShareView() {
    // Clip and background come before padding, so the grey circular pill includes the 20dp by 6dp
    // space around the text.
    Text(
        text = stringResource(id = R.string.disallow_screen_share),
        style = AppTypography().caption,
        modifier = Modifier
            .testId("buttonStopShare")
            .clip(CircleShape)
            .background(colorGrey5)
            .padding(horizontal = 20.dp, vertical = 6.dp),
        color = Color.White,
        textAlign = TextAlign.Center
    )
}
