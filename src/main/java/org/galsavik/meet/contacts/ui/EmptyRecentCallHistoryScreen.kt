/*
 * Draws a full-screen empty state for the recent call list: a centred image, a heading, a
 * suggestion line and an outlined button. The only behaviour is the button, which runs the
 * caller-supplied globalSearch lambda. Everything else is static layout built from resources and
 * shared theme values.
 */
package org.galsavik.meet.contacts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorOnSecondary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.jioReactionsBackgroundColor

@Composable
fun EmptyRecentCallView(globalSearch: () -> Unit) {
    // Strings come from this Context through getString and are read again on every recomposition.
    val context = LocalContext.current
    // Centring on both axes keeps the whole group in the middle of the full-size background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorOnSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_contacts),
            contentDescription = "empty recent call"
        )

        // The top padding separates the heading from the image. The suggestion line below has no
        // padding, so it sits directly under the heading.
        Text(
            text = context.getString(R.string.no_recent_history),
            modifier = Modifier.padding(top = 15.dp),
            color = colorPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography().body2
        )

        Text(
            text = context.getString(R.string.no_recent_history_suggestion), color = jioReactionsBackgroundColor,
            textAlign = TextAlign.Center,
            style = AppTypography().body3
        )

        // The button passes no arguments, so the caller alone decides what the search does.
        OutlinedButton(onClick = { globalSearch.invoke() },
            modifier = Modifier.padding(top = 15.dp),
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, colorPrimary)) {

            // An explicit fontSize takes precedence over the font size in the outline style.
            Text(text = context.getString(R.string.find_contacts),
                color = colorPrimary,
                fontSize = 14.sp,
                style = AppTypography().outline
            )
        }
    }
}
