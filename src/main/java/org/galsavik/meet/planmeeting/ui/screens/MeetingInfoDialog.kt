/*
 * Shows a confirmation dialog for a meeting action that can ask whether the action applies to one
 * occurrence or to the entire series, and reports the chosen option when confirmed.
 * MeetingInfoDialog keeps the selection in remembered state and passes its current value down to
 * MeetingInfoDialogContent. It also hands the content a setter, so radio taps write back into that
 * same state. Flags on the params decide which sections are drawn: the title always, the
 * description and options only for repeat meetings, and the message on its own flag. The confirm
 * listener reads the state at click time, so it reports the last option tapped.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioAlertDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.listener.JioDialogClickListener
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.RadioButtonText
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

@Composable
fun MeetingInfoDialog(
    params: MeetingInfoDialogParams,
    confirmTextColor: Color = colorPrimary,
    onDismiss: () -> Unit,
    onConfirm: (option: MeetingInfoOption) -> Unit,

    ) {

    // Starts from params.selectedOption, falling back to JustThisOne when that is null; remember
    // has no key, so a later params with a different selectedOption does not reset a choice
    // already held.
    val selectedOption = remember { mutableStateOf(params.selectedOption ?: MeetingInfoOption.JustThisOne) }
    // The setter lambda passed to the content is remembered once, so it stays the same object
    // across recompositions and the content's remember(onChangeSelectedOption) blocks are not
    // rebuilt.
    JioAlertDialog(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(4.dp)),
        content = {
            MeetingInfoDialogContent(
                params, selectedOption.value,
                onChangeSelectedOption = remember { { selectedOption.value = it } }
            )
        },
        dismissText = params.dismissText,
        confirmText = params.confirmText,
        confirmTextColor = confirmTextColor,
        clickListener = object : JioDialogClickListener {
            // Dismiss forwards without any selection; only confirm reports one.
            override fun onDismiss() {
                onDismiss.invoke()
            }

            // Reads the state when clicked, so the result is whatever the last radio tap stored,
            // or the initial value if none was tapped.
            override fun onConfirm() {
                onConfirm(selectedOption.value)
            }
        }
    )
}

/**
 * Draws purely from its arguments and reports taps through onChangeSelectedOption; the caller must
 * apply that change for the selected radio to move. A null option leaves both radio buttons
 * unselected.
 */
@Composable
private fun MeetingInfoDialogContent(
    params: MeetingInfoDialogParams,
    option: MeetingInfoOption?,
    onChangeSelectedOption: (MeetingInfoOption) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = params.title,
            modifier = Modifier.testId("textTitle"),
            style = AppTypography().h7.copy(
                color = colorGray
            )
        )
        VerticalSpace()
        // The description and options appear only for repeat meetings; the title above and the
        // message below do not depend on this flag.
        if (params.isVisibleRepeatMeetingOptions) {
            Text(
                text = params.description,
                modifier = Modifier.testId("description"),
                style = AppTypography().body1.copy(
                    color = colorGray
                )
            )
            VerticalSpace(space = 8)
            // Shared base modifier; each option appends its own testId so tests can tell the two
            // apart.
            val optionModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
            // The single-occurrence option can be hidden while the series option stays, e.g.
            // isVisibleRepeatMeetingOptions true with isVisibleJustOne false shows only the
            // entire-series choice.
            if (params.isVisibleJustOne) {
                RadioButtonText(
                    modifier = optionModifier.testId("optionJustThisOne"),
                    text = stringResource(id = R.string.just_this_one),
                    textStyle = AppTypography().caption.copy(
                        color = colorGray
                    ),
                    isSelected = option == MeetingInfoOption.JustThisOne,
                    onClick = remember(onChangeSelectedOption) {
                        {
                            onChangeSelectedOption(MeetingInfoOption.JustThisOne)
                        }
                    }
                )
            }
            RadioButtonText(
                modifier = optionModifier.testId("optionEntireSeries"),
                text = stringResource(id = R.string.the_entire_series),
                textStyle = AppTypography().caption.copy(
                    color = colorGray
                ),
                isSelected = option == MeetingInfoOption.EntireSeries,
                onClick = remember(onChangeSelectedOption) {
                    {
                        onChangeSelectedOption(MeetingInfoOption.EntireSeries)
                    }
                }
            )
            VerticalSpace(36)
        }

        // Controlled separately from the options, so a dialog can show just a title and message.
        if (params.isVisibleMessage) {
            Text(
                text = params.message,
                modifier = Modifier.testId("textMessage"),
                style = AppTypography().body1.copy(
                    color = colorGray
                )
            )
        }
    }

}

@Composable
@Preview
private fun Preview() {

    // The first six arguments are positional and bind in the parameter order of
    // MeetingInfoDialogParams; Color.Blue fills confirmTextColor, and both callbacks are empty.
    MeetingInfoDialog(
        MeetingInfoDialogParams(
            stringResource(id = R.string.decline_meeting),
            stringResource(id = R.string.this_is_one_appointment_in_a_series),
            stringResource(id = R.string.meeting_decline_message),
            R.string.dont_delcline,
            R.string.decline,
            MeetingInfoOption.JustThisOne,
            isVisibleRepeatMeetingOptions = true,
            isVisibleMessage = true
        ),
        Color.Blue,
        onDismiss = {

        },
        onConfirm = {
        }
    )

}
