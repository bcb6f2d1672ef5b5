/*
 * Shows a modal alert with a message and Reload and OK buttons. Outside taps are disabled and
 * onDismissRequest is empty, so neither those taps nor a back press close it. The caller must stop
 * composing it from onReloadClick or onOkClick. The two row-scoped label lambdas provide the
 * button captions.
 */
package org.galsavik.meet.webinar.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.leaveButtonColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.galsavik.meet.libraries.compose_core_ui.dialogTextColor

/**
 * Caption for the reload button, drawn in leaveButtonColor with the typography's button style.
 */
internal val reloadButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reload),
        color = leaveButtonColor,
        style = AppTypography().button
    )
}

/**
 * Caption for the OK button, styled the same as the reload caption.
 */
internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ok),
        color = leaveButtonColor,
        style = AppTypography().button
    )
}

@Composable
fun WebinarAlertDialog(
    message: String,
    onReloadClick: () -> Unit,
    onOkClick: () -> Unit
) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = Color.White,
            shadowElevation = 4.dp
        ) {
            // The width stays between 300dp and 350dp whatever the message length, while the
            // height follows the content.
            Column(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 350.dp)
                    .padding(top = 20.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The message fills the width and is centred, while the buttons below are pushed
                // to the end edge.
                Text(
                    text = message, modifier = Modifier
                        .padding(start = 10.dp, top = 5.dp, end = 15.dp, bottom = 15.dp)
                        .fillMaxWidth(),
                    color = dialogTextColor,
                    style = AppTypography().caption,
                    textAlign = TextAlign.Center
                )
                // End arrangement with no spacing places Reload and OK flush together at the end
                // edge, with Reload first.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Callbacks are passed straight through, so the dialog itself does nothing
                    // when a button is tapped.
                    Button(
                        onClick = onReloadClick,
                        modifier = Modifier.heightIn(min = 35.dp),
                        content = reloadButtonLabel
                    )
                    Button(
                        onClick = onOkClick,
                        modifier = Modifier.heightIn(min = 35.dp),
                        content = okButtonLabel
                    )
                }
            }
        }
    }
}
