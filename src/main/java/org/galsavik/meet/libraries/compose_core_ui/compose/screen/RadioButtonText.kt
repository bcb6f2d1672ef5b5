/*
 * Renders a labelled radio button by building a 24 dp Material 3 RadioButton and passing it to
 * WidgetText as a slot, along with the text, style, position, spacing and click callback.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.compose.model.ViewPosition

/**
 * isSelected is only read here and never changed, so the caller must update it in onClick; the
 * default colors use colorSecondary when selected and colorGray when not.
 */
@Composable
fun RadioButtonText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = LocalTextStyle.current,
    isSelected: Boolean,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = colorSecondary,
        unselectedColor = colorGray
    ),
    radioButtonPosition: ViewPosition = ViewPosition.START,
    space: Int = 16,
    onClick: () -> Unit
) {
    // The same onClick is given both to the RadioButton and to WidgetText, so either path reaches
    // one caller handler.
    WidgetText(modifier, {
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            modifier = Modifier.size(24.dp),
            colors = colors,
        )
    }, radioButtonPosition, space, text, textStyle, onClick)
}
