/*
 * Draws a full-width, tappable text row that shows a string resource in black subtitle styling and
 * calls the caller's onClick when tapped.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.galsavik.meet.libraries.compose_core_ui.AppTypography

@Composable
fun MeetingInfoBottomSheetText(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain. clickable is applied before padding, so the
    // whole 20 dp by 24 dp padded area responds to taps, not just the glyphs.
    Text(text = stringResource(id = textResId),
        modifier
            .fillMaxWidth()
            .clickable(enabled = true, onClick = onClick)
            .padding(vertical = 20.dp, horizontal = 24.dp),
        textAlign = TextAlign.Start,
        style = AppTypography().subtitle1.copy(color = Color.Black)
    )
}
