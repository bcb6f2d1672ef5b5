/*
 * Passes every profile field parameter unchanged to InputFields, with textRes going in as
 * labelRes. It keeps no state and adds no behaviour of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

@Composable
fun ProfileFieldComposable(
    textRes: Int,
    value: String,
    maxLength: Int,
    enabled: Boolean,
    readOnly: Boolean,
    hint: String,
    onChange: (String) -> Unit,
    focusManager: FocusManager
) {
    InputFields(
        labelRes = textRes,
        value = value,
        maxLength = maxLength,
        enabled = enabled,
        readOnly = readOnly,
        hint = hint,
        onChange = onChange,
        focusManager = focusManager
    )
}
