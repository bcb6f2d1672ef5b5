/*
 * Builds two alert-style dialogs for the app's Compose UI. JioAlertDialog wraps caller-supplied
 * content in a white padded column and adds a right-aligned row of two DialogButton labels. The
 * back-key dismiss request and the dismiss label both go to the listener's onDismiss, and the
 * confirm label goes to onConfirm. JioCustomDialog instead fills the standard title, text and
 * button slots from a CustomDialog value and passes plain callbacks. Neither dialog hides itself:
 * each stays on screen while the caller keeps composing it, so the callbacks must change the
 * caller's state to close it.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.JioAppShape
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.listener.JioDialogClickListener
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Renders a text button whose label is looked up from a string resource id, so callers pass
 * R.string values rather than raw text. The modifier goes to TextButton unchanged, and that is
 * where JioAlertDialog adds its padding and test ids.
 */
@Composable
fun DialogButton(
    modifier: Modifier, @StringRes text: Int, color: Color, onClick: () -> Unit
) {
    TextButton(onClick = onClick, modifier = modifier) {
        // maxLines = 1 keeps a long label from wrapping, so it is cut off rather than making the
        // button row taller.
        Text(
            text = stringResource(text), color = color, maxLines = 1, style = AppTypography().button
        )
    }
}

/**
 * The opt-in is required because this content-slot AlertDialog overload is marked experimental in
 * Material 3. Both labels default to the shared dismiss and confirm strings, and both colours
 * default to colorPrimary.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JioAlertDialog(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    @StringRes dismissText: Int = R.string.dismiss,
    @StringRes confirmText: Int = R.string.confirm,
    dismissTextColor: Color = colorPrimary,
    confirmTextColor: Color = colorPrimary,
    clickListener: JioDialogClickListener
) {
    // Because dismissOnClickOutside is false, a tap outside the dialog does nothing. onDismiss is
    // reached only from the back key through onDismissRequest or from the dismiss label.
    AlertDialog(
        onDismissRequest = {
            clickListener.onDismiss()
        },
        modifier = modifier.enableTestTag(),
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {

        // Column containing the content to be placed inside the dialog
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp
                ),
            verticalArrangement = Arrangement.Top
        ) {

            // Render the content passed to the function
            content()
            // The column has no bottom padding, so this 20 dp gap and the buttons' own 5 dp
            // vertical padding set all the spacing around the button row. Each button's 16 dp
            // start padding also separates dismiss from confirm.
            VerticalSpace(20)

            // Row containing the dismiss and confirm buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Modifier for the dialog buttons
                val dialogButtonModify = Modifier.padding(start = 16.dp, top = 5.dp, bottom = 5.dp)

                // Dialog dismiss button
                DialogButton(
                    modifier = dialogButtonModify.testId("dismiss"),
                    text = dismissText,
                    color = dismissTextColor,
                    onClick = {
                        clickListener.onDismiss()
                    })

                // Dialog confirm button
                DialogButton(
                    modifier = dialogButtonModify.testId("confirm"),
                    text = confirmText,
                    color = confirmTextColor,
                    onClick = {
                        clickListener.onConfirm()
                    })
            }
        }
    }
}

/**
 * Displays a custom dialog using Jetpack Compose. The dialog allows for a customizable title,
 * confirmation button message, and dismiss button message.
 * @param customDialogData The title, message and button texts shown in the dialog.
 * @param onConfirm The callback triggered when the confirm button is clicked.
 * @param onDismiss The callback triggered when the dismiss button or outside of the dialog is clicked.
 */
@Composable
fun JioCustomDialog(
    customDialogData: CustomDialog, onConfirm: () -> Unit, onDismiss: () -> Unit
) {
    // Default DialogProperties apply here, so both the back key and an outside tap call onDismiss,
    // the same callback as the dismiss label. Both labels are clickable Text, and clickable comes
    // after padding, so the 5 dp padding lies outside each touch area.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = if (customDialogData.title.isBlank()) null else {
            {
                // A blank title such as "" or "   " gives a null slot, so no title space is
                // reserved. The message is always shown, even when it is empty.
                Text(
                    text = customDialogData.title,
                    modifier = Modifier.testId("title"),
                    color = colorResource(id = R.color.whats_new_content_color),
                    style = AppTypography().subtitle2
                )
            }
        },
        text = {
            Text(
                text = customDialogData.message,
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .testId("message"),
                color = colorResource(id = R.color.whats_new_content_color),
                style = AppTypography().body2
            )
        },
        confirmButton = {
            Text(
                text = customDialogData.confirmMessage,
                modifier = Modifier
                    .padding(
                        horizontal = 5.dp, vertical = 5.dp
                    )
                    .testId("btnConfirm")
                    .clickable(onClick = onConfirm),
                color = colorResource(id = R.color.text_primary_dialog),
                style = AppTypography().body1
            )
        },
        dismissButton = {
            Text(
                text = customDialogData.dismissMessage,
                modifier = Modifier
                    .padding(
                        horizontal = 5.dp, vertical = 5.dp
                    )
                    .testId("btnDismiss")
                    .clickable(onClick = onDismiss),
                color = colorResource(id = R.color.text_primary_dialog),
                style = AppTypography().body1
            )
        },
        shape = JioAppShape().smallRoundedCornerShape,
        modifier = Modifier.enableTestTag()
    )
}
