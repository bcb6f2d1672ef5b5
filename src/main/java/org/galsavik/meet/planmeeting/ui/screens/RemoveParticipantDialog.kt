/*
 * Renders an alert dialog asking the user to confirm removing a participant. The caller supplies
 * two callbacks: onConfirm runs when the remove text is tapped, and onDismiss runs both when the
 * keep text is tapped and when the dialog is dismissed by other means. The dialog holds no state
 * of its own, so closing it is up to the caller.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.JioAppShape
import org.galsavik.meet.libraries.compose_core_ui.colorMissedCallHistory
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary

/**
 * This is a design-time preview only, and its empty callbacks make both buttons do nothing.
 */
@Preview
@Composable
private fun Preview() {
    RemoveParticipantDialog(onConfirm = {}, onDismiss = {})
}

/**
 * The dialog never hides itself; the caller must stop composing it from onConfirm or onDismiss, or
 * it stays on screen.
 */
@Composable
fun RemoveParticipantDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // This shape is passed as the dialog container's shape, not used for the buttons.
    val buttonShape = JioAppShape().smallRoundedCornerShape
    // The buttons are plain clickable Text. Padding is applied before clickable, so the 5dp margin
    // around each label does not respond to taps.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Text(
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 5.dp)
                    .clickable(
                        onClick = { onConfirm() }
                    ),
                text = stringResource(R.string.remove),
                style = AppTypography().body1,
                color = colorMissedCallHistory,
            )

        },
        dismissButton = {
            Text(
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 5.dp)
                    .clickable(
                        onClick = { onDismiss() }
                    ),
                text = stringResource(R.string.dont_remove),
                style = AppTypography().body1,
                color = colorPrimary,
            )
        },
        shape = buttonShape,
        title = {
            Text(
                stringResource(R.string.remove_participant),
                style = AppTypography().h4
            )},
        text = {
            Text(
                text = stringResource(R.string.remove_user_confirmation),
                style = AppTypography().subtitle1
            )
        }, containerColor = Color.White
    )
}
