/*
 * Shows a modal confirmation for leaving a webinar: a header with a title and a close icon, a
 * question, and an outlined leave button. The dialog keeps no state and never closes itself. The
 * caller decides when it is shown and must stop composing it when onDismissDialog or onLeaveEvent
 * runs. A separate row-scoped label lambda supplies a leave caption in the primary colour, for use
 * as a button's content slot.
 */
package org.galsavik.meet.webinar.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.BorderStroke
import org.galsavik.meet.libraries.compose_core_ui.colorError

/**
 * Typed as a RowScope extension so it can be passed directly as the content slot of a Material
 * button, which lays its content out in a Row.
 */
internal val leaveWebinarButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.leave_webinar),
        color = colorPrimary,
        style = AppTypography().caption,
        textAlign = TextAlign.Start
    )
}

/**
 * Because onDismissRequest is empty, a back press reaches the dialog but changes nothing, so both
 * exits run through the callbacks below.
 */
@Composable
fun LeaveWebinarDialog(onLeaveEvent: () -> Unit, onDismissDialog: () -> Unit) {

    // Tapping outside does not dismiss; only the close icon does
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        // End alignment only moves the leave button, since the header row and the question text
        // already fill the width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(15.dp),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Weight 1 lets the title take all leftover width, which pushes the close icon to
                // the end edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.leave_webinar_short),
                    style = AppTypography().h6
                )

                Image(painter = painterResource(id = R.drawable.ic_close_cross_grey),
                    contentDescription = "Close",
                    modifier = Modifier.clickable {
                        onDismissDialog()
                    })
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.are_you_sure_that_you_want_to_leave_the_webinar),
                style = AppTypography().caption,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Only reports the choice through onLeaveEvent; closing the dialog and leaving the
            // webinar are up to the caller.
            OutlinedButton(
                modifier = Modifier,
                shape = RoundedCornerShape(24.dp),
                border = BorderStroke(
                    1.dp, colorPrimary
                ),
                onClick = {
                    onLeaveEvent()
                },
                contentPadding = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
                content = {
                    Text(
                        text = stringResource(id = R.string.leave_event),
                        color = colorError
                    )
                })
        }
    }
}
