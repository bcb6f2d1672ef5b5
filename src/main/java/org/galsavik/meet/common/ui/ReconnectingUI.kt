/*
 * Draws a centred row holding a small white spinner and a label on a colorLightGray7 strip, and it
 * keeps no state of its own.
 */
package org.galsavik.meet.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray7

/**
 * The banner shown while the network is gone: a small spinner and "Reconnecting". [modifier]
 * places the banner, [reconnectContainer] pads its content.
 */
@Composable
fun ReconnectingUI(
    modifier: Modifier = Modifier,
    reconnectContainer: Modifier = Modifier.padding(8.dp)
) {
    // The background is chained after the caller's modifier, so any padding given in modifier
    // stays outside the coloured area.
    Row(
        modifier = modifier.background(colorLightGray7),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing a reconnectContainer replaces the default, so the 8dp padding is lost unless the
        // caller adds its own.
        Row(
            modifier = reconnectContainer,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no progress value given, the indicator spins indefinitely.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
            // The label comes from resources, so it follows the device language, and its start
            // padding keeps it 8dp from the spinner.
            Text(
                text = stringResource(R.string.reconnecting),
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}
