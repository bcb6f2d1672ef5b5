/*
 * Draws short text, such as initials, centred inside a filled circle. The size is taken as a whole
 * number of dp, with 50 by default, and the default text style is the h7 style recoloured to
 * white.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.AppTypography

@Preview
@Composable
private fun Preview() {
    // Uses every default, giving a 50dp light grey circle with white "CP".
    ProfileCircleText(text = "CP")
}

@Composable
fun ProfileCircleText(
    modifier: Modifier = Modifier,
    size: Int = 50,
    containerColor: Color = Color.LightGray,
    textStyle: TextStyle = AppTypography().h7.copy(
        color = Color.White
    ),
    text: String,
) {
    // The clip comes before the background so the fill is painted only inside the circle. Swapping
    // the two would paint a square behind the shape.
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(containerColor),
        contentAlignment = Alignment.Center
    ) {
        // The text colour comes only from textStyle, so a custom style needs to set its own
        // colour.
        Text(
            text = text,
            style = textStyle
        )
    }
}
