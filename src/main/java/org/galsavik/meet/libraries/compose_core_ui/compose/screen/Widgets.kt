/*
 * Supplies fixed-size spacers and a clickable row that pairs a caller-supplied widget with a text
 * label. WidgetText lays out the widget, a HorizontalSpace gap and the text, choosing the widget's
 * side from widgetPosition, and the whole row forwards taps to onClick.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.compose.noRippleClick
import org.galsavik.meet.libraries.compose_core_ui.compose.model.ViewPosition

@Composable
fun HorizontalSpace(space: Int = 16) {
    Spacer(Modifier.width(space.dp))
}

@Composable
fun VerticalSpace(space: Int = 16) {
    Spacer(Modifier.height(space.dp))
}

@Composable
fun WidgetText(
    modifier: Modifier,
    widget: @Composable () -> Unit,
    widgetPosition: ViewPosition,
    horizontalSpace: Int,
    text: String,
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.noRippleClick {
            onClick.invoke()
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The gap is emitted only together with the widget, so it always sits between widget and
        // text on whichever side the widget appears.
        if (widgetPosition == ViewPosition.START) {
            widget.invoke()
            HorizontalSpace(horizontalSpace)
        }
        // A weight of 1 gives the text all width left after the widget and gap, which pushes an
        // END widget to the row's far edge.
        Text(
            text,
            modifier = Modifier.weight(1f),
            style = textStyle
        )
        if (widgetPosition == ViewPosition.END) {
            HorizontalSpace(horizontalSpace)
            widget.invoke()
        }
    }
}
