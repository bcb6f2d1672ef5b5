/*
 * Shows a horizontal warning banner about a poor connection, made of an attention icon, a message,
 * a tappable action label and a close icon. It holds no state of its own: tapping the label calls
 * onSwitch and tapping the close icon calls dismiss, so the caller decides what each action does
 * and whether the banner stays on screen. Each child carries a testId so UI tests can find it.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.colorBlackT50
import org.galsavik.meet.libraries.compose_core_ui.leaveButtonColor
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.HorizontalSpace

/**
 * Both callbacks are only passed to click modifiers, so nothing runs until the user taps; neither
 * callback removes this view by itself.
 */
@Composable
fun BadConnectionView(onSwitch: () -> Unit, dismiss: () -> Unit) {
    Row(
        modifier = Modifier.enableTestTag()
            .testId("bad_connection_layout")
            .background(colorBlackT50)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_attention),
            contentDescription = "Bad Connection",
            modifier = Modifier
                .testId("icAttention")
                .size(24.dp),
            contentScale = ContentScale.FillBounds
        )
        HorizontalSpace(4)
        // minLines = 2 reserves two lines of height even for a short message, which keeps the
        // banner height steady.
        Text(
            text = stringResource(id = R.string.bad_connection),
            modifier = Modifier
                .testId("bad_connection_text"),
            color = Color.White,
            fontSize = 12.sp,
            minLines = 2
        )
        HorizontalSpace(4)
        // Modifier order matters here: clip comes before background so the fill and the click
        // ripple get rounded corners, and clickable comes before padding so the whole padded label
        // responds to taps.
        Text(
            text = stringResource(id = R.string.bad_connection_agree),
            color = Color.White,
            fontSize = 12.sp,
            modifier = Modifier
                .testId("bad_connection_agree")
                .clip(shape = RoundedCornerShape(4.dp))
                .background(leaveButtonColor)
                .clickable(onClick = onSwitch)
                .padding(vertical = 5.dp, horizontal = 10.dp)
        )
        HorizontalSpace(4)
        // This icon only reports the tap through dismiss; the caller must stop composing the
        // banner for it to disappear.
        Image(
            painter = painterResource(id = R.drawable.ic_outline_closed),
            contentDescription = "Close",
            modifier = Modifier
                .testId("bad_connection_dismiss")
                .size(24.dp)
                .clickable(onClick = dismiss),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Passes empty lambdas so the layout can render in the IDE preview without any conference wiring.
 */
@Preview
@Composable
private fun Preview() {
    BadConnectionView(onSwitch = {}, dismiss = {})
}
