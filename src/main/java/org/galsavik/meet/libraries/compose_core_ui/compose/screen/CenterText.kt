/*
 * Draws one Material 3 text centered inside a box sized by the caller's modifier, forwarding the
 * text options unchanged.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun CenterText(modifier: Modifier,
               text: String,
               style: TextStyle = LocalTextStyle.current,
               overflow: TextOverflow = TextOverflow.Clip,
               softWrap: Boolean = true,
               maxLines: Int = Int.MAX_VALUE,
               minLines: Int = 1,

               ){
    // The modifier goes on the box, not the text, so the centering shows only when the box is
    // larger than the text.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text, style = style, overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines
        )
    }
}
