/*
 * Draws a clickable row that pairs a drawable icon with a text label, placing the icon before or
 * after the text according to iconPosition. Icon size and gap arrive as plain Float values and are
 * turned into dp only where they are used. The text takes a weight, so it fills whatever width the
 * icon and spacer leave.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.compose.model.ViewPosition

@Composable
fun IconText(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    iconSize: Float = 16f,
    iconTint: Color,
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    iconTextSpace: Float = 8f,
    iconPosition: ViewPosition = ViewPosition.START,
    onClick: () -> Unit = {},
) {

    // The click target is the whole row, not only the icon. Because onClick defaults to an empty
    // lambda, the row still takes taps even when the caller passes no handler.
    Row(
        modifier = modifier.clickable {
            onClick()
        },
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // Only START and END are checked, so any other ViewPosition value draws the text with no
        // icon.
        if (iconPosition == ViewPosition.START) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = "Icon",
                modifier = Modifier.size(iconSize.dp),
                tint = iconTint
            )
            Spacer(modifier = Modifier.width(iconTextSpace.dp))
        }
        // With weight 1f and fill, the text gets the leftover width. For example, in a 200dp row
        // with a 16dp icon and an 8dp gap, the text gets 176dp, so long text wraps instead of
        // pushing an END icon out of view.
        Text(
            modifier = Modifier.weight(weight = 1f, fill = true),
            text = text,
            color = textColor,
            style = textStyle
        )
        // The spacer comes before the icon here, so the gap always sits between the text and the
        // icon.
        if (iconPosition == ViewPosition.END) {
            Spacer(modifier = Modifier.width(iconTextSpace.dp))
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = "Icon",
                modifier = Modifier.size(iconSize.dp),
                tint = iconTint
            )
        }

    }
}
