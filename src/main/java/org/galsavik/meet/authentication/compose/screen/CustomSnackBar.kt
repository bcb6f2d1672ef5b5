package org.galsavik.meet.authentication.compose.screen

import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The sign-in form's snackbar: the message as its text, with a dismiss action (the OK text).
 */
@Composable
fun CustomSnackBar(
    message: String,
    modifier: Modifier = Modifier,
    dismissAction: (@Composable () -> Unit)? = null,
    shape: Shape,
    containerColor: Color,
    contentColor: Color
) {
    Snackbar(
        modifier = modifier,
        dismissAction = dismissAction,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor
    ) {
        Text(text = message)
    }
}
