/*
 * Draws a single-line search field with no fill or underline, whose text is owned by the caller:
 * each keystroke goes to onSearch, and the field shows whatever search value the caller passes
 * back. A clear icon appears only while the query is non-empty. Tapping that icon drops focus and
 * sends an empty string through the same onSearch callback.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.compose.clearFocusOnKeyboardDismiss

@Composable
fun SearchView(modifier: Modifier, search: String, hint: String, onSearch: (String) -> Unit) {
    // One focus manager is shared by the clear icon, the keyboard-dismiss modifier and the
    // empty-query check at the end, so all three act on the same focus.
    val focusManager = LocalFocusManager.current
    val trailingIcon = @Composable {
        Icon(
            modifier = Modifier.clickable {
                // Focus is cleared before the empty query is reported.
                focusManager.clearFocus()
                onSearch("")
            },
            imageVector = Icons.Default.Clear, contentDescription = "Clear", tint = colorGray
        )
    }
    // All container and indicator colors are transparent, so only the text, placeholder and icon
    // are visible; singleLine and maxLines of 1 keep the field to one row, and the IME shows a
    // Done action.
    TextField(
        value = search,
        onValueChange = onSearch,
        modifier = modifier
            .clearFocusOnKeyboardDismiss(focusManager)
            .padding(horizontal = 0.dp),
        placeholder = {
            Text(text = hint, style = AppTypography().body1)
        },
        trailingIcon = if (search.isEmpty()) null else trailingIcon,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedTrailingIconColor = colorGray
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        maxLines = 1
    )
    // An empty query drops the field's focus
    if (search.isEmpty()) focusManager.clearFocus()
}
