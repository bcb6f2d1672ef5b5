/*
 * Draws a bottom-anchored banner with a message about opening the webinar in a browser, and a
 * white-tinted close icon beside it, on a dark background with light-gray text.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlackT95
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray5

@Composable
fun JoinUsingBrowserView() {
    // The Box fills its parent with a 28dp inset on every side, and BottomCenter alignment pins
    // the banner to the bottom edge.
    Box(modifier = Modifier.fillMaxSize().padding(28.dp), contentAlignment = Alignment.BottomCenter) {
        // Modifier order matters: clip comes before background so the fill gets the 4dp rounded
        // corners, the border uses the same shape, and padding comes last so the 8dp gap sits
        // inside the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(
                    colorBlackT95
                )
                .border(1.dp, Color.White, RoundedCornerShape(4.dp))
                .padding(8.dp), verticalAlignment = Alignment.Top
        ) {
            // With weight(1F, true), the text takes all the width left after the 24dp icon, so
            // long text wraps instead of pushing the icon out of the row.
            Text(
                text = stringResource(R.string.open_webinar_in_browser),
                modifier = Modifier.weight(1F, true),
                style = AppTypography().body1.copy(color = colorLightGray5)
            )

            // ContentScale.Inside shrinks the drawable to fit the 24dp box without enlarging it.
            Image(
                painter = painterResource(id = R.drawable.ic_close_cross_grey),
                colorFilter = ColorFilter.tint(
                    Color.White
                ),
                contentDescription = stringResource(R.string.open_webinar_in_browser),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = {}),
                contentScale = ContentScale.Inside
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    JoinUsingBrowserView()
}
