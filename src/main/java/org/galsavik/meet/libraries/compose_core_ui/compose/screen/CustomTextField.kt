/*
 * Three public CustomTextField overloads share one private CompactTextField, mapping each form's
 * parameter names onto the same slots. CompactTextField draws a BasicTextField inside
 * TextFieldDefaults.DecorationBox, and the two share one interaction source. Only the second form
 * can make the field read-only; the other two always pass false. The defaults differ as well: the
 * topic form is multi-line unless told otherwise, while the other two are single-line. Every form
 * defaults contentPadding to zero, and the third form's balloonContent fills the trailing-icon
 * slot.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A single text field with the app's compact padding: a BasicTextField in the Material3 text
 * field decoration, so the padding around the text can be set (the Material TextField's can't).
 * The forms below differ only in the names their screens use for the same slots.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CompactTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    placeholder: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    contentPadding: PaddingValues,
    colors: TextFieldColors
) {
    // The same source goes to BasicTextField and DecorationBox. With separate sources the
    // decoration would never see focus, so its indicator and colors would not switch to their
    // focused values.
    val interactionSource = remember { MutableInteractionSource() }
    // A style with an unspecified color falls back to the unfocused text color from colors. A
    // style color that is set wins, and it stays the same whether the field is focused, unfocused
    // or disabled.
    val textColor = textStyle.color.takeOrElse { colors.unfocusedTextColor }
    // DecorationBox shows the placeholder only while value is empty. Its visualTransformation of
    // None matches the BasicTextField, which gets no transformation here. The cursor brush is a
    // solid fill of the cursor color from colors.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        cursorBrush = SolidColor(colors.cursorColor),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * The form with the value named textFieldValue (meeting topic).
 */
@Composable
fun CustomTextField(
    textFieldValue: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.colors()
) = CompactTextField(
    textFieldValue, onValueChange, modifier, enabled, false, textStyle, placeholder, trailingIcon,
    keyboardOptions, singleLine, contentPadding, colors
)

/**
 * The form with a placeHolder slot and an optional read-only state (repeat-meeting fields).
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    readOnly: Boolean = false,
    placeHolder: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = LocalTextStyle.current,
    singleLine: Boolean = true,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null
) = CompactTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle, placeHolder, trailingIcon,
    keyboardOptions, singleLine, contentPadding, colors
)

/**
 * The form with padding named textFieldArrangement and a balloon slot at the field's end for an
 * error balloon or an action (sign-up fields).
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldArrangement: PaddingValues = PaddingValues(),
    enable: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholderText: (@Composable () -> Unit)? = null,
    balloonContent: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true
) = CompactTextField(
    value, onValueChange, modifier, enable, false, textStyle, placeholderText, balloonContent,
    keyboardOptions, singleLine, textFieldArrangement, colors
)
