/*
 * Draws a fixed conference status screen: a full-size blue Box holds a column of five styled text
 * labels and a half-transparent logo pinned to the bottom-right corner. The label functions take
 * no parameters, so each shows the same resource text or literal whatever the conference state.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.colorGreen1 as ColorGreen1
import org.galsavik.meet.libraries.compose_core_ui.colorGreen2 as ColorGreen2
import org.galsavik.meet.libraries.compose_core_ui.colorGreen3 as ColorGreen3
import org.galsavik.meet.libraries.compose_core_ui.colorGrey4 as ColorGrey4
import org.galsavik.meet.libraries.compose_core_ui.colorGreyT60 as ColorGreyT60
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

//region Conference Content View
/**
 * Container view showing the conference status indicators and the webinar logo.
 */
@Composable
fun ConferenceContentView(modifier: Modifier) {
    // The caller's modifier comes first, then fillMaxSize and the blue background, so the
    // background covers the whole filled area.
    Box(
        modifier = modifier.fillMaxSize().enableTestTag().background(Color.Blue),
        contentAlignment = Alignment.Center
    ) {
        // The Column fills the Box, so its labels stack from the top after 10 dp of padding and
        // are centered only horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Labels appear top to bottom in call order, with a VerticalSpace of 10 between each
            // pair.
            ConnectionStatusView()
            VerticalSpace(space = 10)
            ReconnectingView()
            VerticalSpace(space = 10)
            AudioOnlyModeView()
            VerticalSpace(space = 10)
            WebinarTimerView()
            VerticalSpace(space = 10)
            BroadcastingView()
        }
        // This is declared after the Column, so it draws above it. BottomEnd overrides the Box's
        // center alignment for this child only.
        WebinarLogo(modifier = Modifier.align(Alignment.BottomEnd))
    }
}

@Composable
private fun ConnectionStatusView() {
    // clip comes before background, so the grey fill takes the 4 dp rounded shape. padding comes
    // after it, so the 12 dp sits inside the colored area. The other labels use the same order.
    Text(
        text = stringResource(id = R.string.connecting),
        modifier = Modifier.testId("connectionStatus").clip(RoundedCornerShape(4.dp))
            .background(ColorGrey4).padding(12.dp),
        style = TextStyle(color = Color.White, fontSize = 12.sp)
    )
}

@Preview
@Composable
private fun Preview() {
    ConferenceContentView(
        Modifier.fillMaxSize()
    )
}

@Composable
private fun ReconnectingView() {
    // This follows ConnectionStatusView but uses the semi-transparent grey and 14 sp text.
    Text(
        text = stringResource(id = R.string.reconnecting),
        modifier = Modifier.testId("textView_reconnecting").clip(RoundedCornerShape(4.dp))
            .background(ColorGreyT60).padding(12.dp),
        style = TextStyle(color = Color.White, fontSize = 14.sp)
    )
}

@Composable
private fun AudioOnlyModeView() {
    Text(
        text = stringResource(id = R.string.audio_only_on),
        modifier = Modifier.testId("textAudioOnlyMode").clip(RoundedCornerShape(4.dp))
            .background(ColorGrey4).padding(12.dp),
        style = TextStyle(color = Color.White, fontSize = 14.sp)
    )
}

@Composable
private fun BroadcastingView() {
    // It uses a 7 dp radius, padding of 15 dp across and 8 dp down, and green text on green
    // instead of white.
    Text(
        text = stringResource(id = R.string.the_webinar_is_now_broadcasting),
        modifier = Modifier.testId("tv_broadcasting_now").clip(RoundedCornerShape(7.dp))
            .background(ColorGreen1).padding(horizontal = 15.dp, vertical = 8.dp),
        style = TextStyle(color = ColorGreen2, fontSize = 12.sp)
    )
}

@Composable
private fun WebinarTimerView() {
    // The text is the literal "00:00", and nothing in this function changes it.
    Text(
        text = "00:00",
        modifier = Modifier.testId("tv_timer_webinar").clip(RoundedCornerShape(4.dp))
            .background(ColorGreen3).padding(horizontal = 10.dp, vertical = 5.dp),
        style = TextStyle(color = Color.White, fontSize = 10.sp)
    )
}

@Composable
private fun WebinarRecordingView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.testId("linearRecLayout").padding(start = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillBounds stretches the drawable to exactly 50 by 50 dp, ignoring its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_jio_events_logo),
            contentDescription = "Webinar Watermark",
            modifier = Modifier.size(50.dp).testId("iv_webinar_watermark"),
            contentScale = ContentScale.FillBounds
        )
        VerticalSpace(space = 16)
        // It has no size modifier, so it takes the drawable's intrinsic size.
        Image(
            painter = painterResource(id = R.drawable.ic_rec),
            contentDescription = stringResource(id = R.string.record),
            modifier = Modifier.testId("imageRecording")
        )
    }
}

@Composable
private fun WebinarLogo(modifier: Modifier) {
    // padding comes before width and height, so the 16 dp margin lies outside the 70 by 25 dp
    // image. alpha 0.5 draws it at half opacity.
    Image(
        painter = painterResource(id = R.drawable.ic_jio_events_logo),
        contentDescription = "Acme Webinars",
        modifier = modifier.padding(16.dp).width(70.dp).height(25.dp).alpha(0.5f)
            .testId("iv_webinar_lorlania_logo"),
        contentScale = ContentScale.FillBounds
    )
}
//endregion
