/*
 * Builds a full-width rounded banner that warns about remaining session time. SessionTimeAlertView
 * lays out an info icon, a text column and a close icon in one row. CenterTextView fills that
 * column with a fixed header from resources over the caller's message. The caller formats the
 * message, as Preview does with the minutes string.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlue7
import org.galsavik.meet.libraries.compose_core_ui.reConnectingBg
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Formats the minutes string with 15 so the banner can be viewed with a realistic one-line
 * message.
 */
@Preview
@Composable
private fun Preview() {
    SessionTimeAlertView(stringResource(id = R.string.session_time_alert_message_mins, 15))
}

/**
 * Shows the header and icons from resources over [message], the session's remaining time that
 * the caller words.
 */
@Composable
fun SessionTimeAlertView(message: String) {
    // Clip comes before background so the tint takes the 4dp rounded corners, and padding comes
    // after both so it sits inside the tinted area; SpaceBetween pins the icons to the edges with
    // the text between them.
    Row(
        modifier = Modifier.fillMaxWidth()
            .enableTestTag()
            .clip(RoundedCornerShape(4.dp))
            .background(reConnectingBg)
            .padding(
                start = 20.dp,
                top = 8.dp,
                end = 20.dp,
                bottom = 16.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Inside scales the drawable down to fit 25dp but never enlarges it.
        Image(
            modifier = Modifier.size(25.dp)
                .testId("img_session_time_alert"),
            painter = painterResource(id = R.drawable.ic_agora_information),
            contentScale = ContentScale.Inside,
            contentDescription = "Info"
        )
        CenterTextView( modifier = Modifier, message = message)
        // Test ids on each element let UI tests find the icon, the dismiss image and both texts.
        Image(painter = painterResource(id = R.drawable.ic_agora_close_retained),
            modifier = Modifier.size(25.dp)
                .testId("sessionTimeAlertDismiss"),
            contentScale = ContentScale.Inside,
            contentDescription = "Info")
    }

}

@Composable
private fun CenterTextView(modifier: Modifier, message: String) {
    // The 0.85 fraction applies to the width the row still has free, so the text column leaves
    // room for the close icon.
    Column(
        modifier = modifier.fillMaxWidth(0.85f),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            modifier = Modifier
                .testId("textSessionAlertHeader"),
            text = stringResource(id = R.string.session_time_alert),
            style = AppTypography().subtitle3.copy(color = colorBlue7),
        )
        // Keeps a 5 gap between the header and the message.
        VerticalSpace(5)
        // One line with ellipsis cuts a long message short instead of making the banner taller.
        Text(
            modifier = Modifier
                .testId("textSessionTimeMessage"),
            text = message,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography().body2.copy(colorBlue7),
        )
    }
}
