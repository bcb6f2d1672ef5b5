/*
 * Builds a text field from BasicTextField plus TextFieldDefaults.DecorationBox rather than
 * Material3 TextField, so the caller's padding becomes the content padding. One interaction source
 * is shared by the input and the decoration. As a result, focus changes drive the decoration's
 * colors and indicator. value, enabled, singleLine and visualTransformation go to both parts, so
 * the placeholder and layout follow the same text the user sees.
 */
package org.galsavik.meet.authentication.compose.screen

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
 * The sign-in form's text field (phone/e-mail and OTP/password): the Material3 decoration with
 * the padding named padding, a hint, a trailing slot (eye button, resend OTP) and a visual
 * transformation that masks a password.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    hintText: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    colors: TextFieldColors = TextFieldDefaults.colors()
) {
    // remember keeps the same source across recompositions; a new instance each time would drop
    // the focus state the decoration tracks.
    val interactionSource = remember { MutableInteractionSource() }
    // An explicit color in textStyle wins. An unspecified color falls back to
    // colors.unfocusedTextColor, so the text keeps that one color whether or not the field is
    // focused.
    val textColor = textStyle.color.takeOrElse { colors.unfocusedTextColor }
    // merge replaces only the color in textStyle. The cursor is painted with colors.cursorColor,
    // and DecorationBox shows hintText while value is empty.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        cursorBrush = SolidColor(colors.cursorColor),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                placeholder = hintText,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = padding
            )
        }
    )
}
