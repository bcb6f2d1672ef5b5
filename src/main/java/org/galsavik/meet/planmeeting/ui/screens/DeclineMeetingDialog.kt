/*
 * Shows a confirmation dialog for declining a meeting, with wording that depends on whether one
 * meeting or a whole series is being declined. The public launcher passes its two flags unchanged
 * into the private content composable. That composable merges the flags into a single choice:
 * either single-meeting text plus a decline message, or series text plus two radio options. The
 * content is hosted inside an alert dialog with "decline" and "don't decline" buttons, and a
 * preview renders one fixed case.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioAlertDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.listener.JioDialogClickListener
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.RadioButtonText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

@Composable
private fun DeclineMeetingDialogContent(
    isForSingleInstance: Boolean,
    isNotRepeatMeeting: Boolean
) {
    // Either flag alone selects the single-meeting wording: isForSingleInstance=false with
    // isNotRepeatMeeting=true still gives true. The series wording and radio options appear only
    // when both flags are false.
    val showSingleText = isForSingleInstance || isNotRepeatMeeting
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                id = if (showSingleText) R.string.decline_meeting else R.string.decline_repeat_meeting
            ), style = AppTypography().h7.copy(color = colorGray)
        )
        VerticalSpace()
        Text(
            text = stringResource(
                id = if (showSingleText) R.string.this_is_one_appointment_in_a_series else R.string.decline_meeting_series
            ), style = AppTypography().body1.copy(
                color = colorGray
            )
        )
        VerticalSpace(space = 8)
        // The radio rows appear only for the series case. The first row is drawn selected and the
        // second unselected as fixed arguments, and no selection state is held in this composable.
        if (!showSingleText) {
            RadioButtonText(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
                text = stringResource(id = R.string.just_this_one),
                textStyle = AppTypography().caption.copy(color = colorGray),
                isSelected = true,
                onClick = {})
            RadioButtonText(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
                text = stringResource(id = R.string.the_entire_series),
                textStyle = AppTypography().caption.copy(color = colorGray),
                isSelected = false,
                onClick = {})
            // The 36 dp gap ends the series layout. The block below covers the opposite condition,
            // so exactly one of the two blocks is drawn.
            VerticalSpace(space = 36)
        }
        if (showSingleText) {
            Text(
                text = stringResource(id = R.string.meeting_decline_message),
                style = AppTypography().body1.copy(
                    color = colorGray
                )
            )
        }
    }
}

@Composable
fun LaunchDeclineMeetingDialog(isForSingleInstance: Boolean, isNotRepeatMeeting: Boolean) {
    // The content is clipped to 4 dp rounded corners. The button labels are passed as string
    // resource ids, not as resolved text.
    JioAlertDialog(modifier = Modifier.clip(RoundedCornerShape(4.dp)), content = {
        DeclineMeetingDialogContent(
            isForSingleInstance, isNotRepeatMeeting
        )
    }, dismissText = R.string.dont_delcline, confirmText = R.string.decline, clickListener = object :
        JioDialogClickListener {
        override fun onConfirm() {

        }

        override fun onDismiss() {
        }
    })
}

@Preview()
@Composable
private fun Preview() {
    // With false and true, showSingleText is true, so the preview shows the single-meeting layout
    // with the decline message and no radio rows.
    LaunchDeclineMeetingDialog(isForSingleInstance = false, true)
}
