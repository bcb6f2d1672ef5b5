/*
 * Shows a checkbox with a text label by handing a 20 dp Checkbox to WidgetText along with its
 * position, spacing and text style. It keeps no state: isChecked comes from the caller, who must
 * update it when onCheckedChange fires.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.colorGrey3
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.model.ViewPosition

@Composable
fun CheckBoxText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    isChecked: Boolean,
    colors: CheckboxColors = CheckboxDefaults.colors(
        colorPrimary,
        colorGrey3
    ),
    checkBoxPosition: ViewPosition= ViewPosition.START,
    space : Int = 16,
    onCheckedChange: (Boolean) -> Unit,

    ) {
    WidgetText(modifier,
        {
            Checkbox(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(20.dp),
                colors = colors
            )
        }, checkBoxPosition,
        space,
        text, style
    ) {
        // Sends the negation of isChecked, so false becomes true, matching what the Checkbox
        // itself reports when tapped.
        onCheckedChange(!isChecked)
    }
}
