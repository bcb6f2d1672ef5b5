/*
 * Renders one meeting as a Material 3 card with a title row and badges, a grid of date, start,
 * duration, optional repeat and till, meeting id and password, then a row of action buttons. Most
 * shown text and flags come from MeetingInfoUiHelper applied to meetingDetails, while date and
 * start time come from actualStartDate. Whether the meeting is active is decided once at the top
 * and sets both the colors and which buttons appear. Taps hold no logic here and only report a
 * MeetingActions value through onMeetingAction. The start and duration items write their measured
 * width into shared state, which the meeting id row reads to size a trailing spacer.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.meeting.utils.isOnGoing
import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * The caller owns all behaviour behind the buttons: each tap passes exactly one MeetingActions
 * value to onMeetingAction. ownerId and isDeclineEnabled only matter on the active branch, where
 * they feed the host and decline checks.
 */
@Composable
fun MeetingInfoCard(
    modifier: Modifier = Modifier,
    meetingDetails: MeetingDetails,
    ownerId: String,
    isDeclineEnabled: Boolean,
    actualStartDate: String,
    onMeetingAction: (action: MeetingActions) -> Unit
) {
    // Density is needed to turn the pixel width from onSizeChanged into dp for the spacer in the
    // meeting id row.
    val density = LocalDensity.current
    // Measured pixel width of the start/duration items, used to pad the meeting id row
    val fieldWidth = remember { mutableStateOf(0) }
    // Reading fieldWidth.value here, during composition, is what makes a new measurement recompose
    // the card. For example, 270 px on a 3.0 density screen becomes 90.dp. On the first pass the
    // value is still 0, so the spacer starts at zero width until layout reports a size.
    val fieldWidthDpValue = with(density) { (fieldWidth.value / density.density).dp }
    val context = LocalContext.current
    // The active flag is computed once and reused for the card color, the text color and the
    // choice between the chat-only button row and the full set of buttons.
    val isActiveItem = MeetingInfoUiHelper.isMeetingActive(meetingDetails)
    // Active cards use the onPrimary background with primary text. Other cards use the divider and
    // gray colors, so they look muted.
    val cardBgColor = if (isActiveItem) colorOnPrimary else colorListDivider
    val textColor = if (isActiveItem) colorPrimary else colorGray
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .testId("cardMeeting"),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardBgColor,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes the title take only the width left after any badges. A long
                // title is then cut with an ellipsis instead of pushing the badges off the card.
                Box(modifier = Modifier.weight(1f)) {
                    Text(
                        text = MeetingInfoUiHelper.meetingTitle(meetingDetails, context) ?: "",
                        modifier = Modifier.testId("textMeetingTopic"),
                        color = textColor,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AppTypography().h7,
                    )
                }
                // The restricted badge shows when the helper reports the meeting as restricted.
                // The same check later disables the share and calendar buttons.
                if (MeetingInfoUiHelper.isRestricted(meetingDetails)) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_restricted),
                        contentDescription = stringResource(R.string.restricted_meeting),
                        modifier = Modifier.testId("buttonRestrictingMeeting"))
                }
                // The header badge relies on the isValidAndNotEmpty extension. The repeat row
                // further down checks the same text with plain isNotEmpty.
                if (MeetingInfoUiHelper.repeatOptions(meetingDetails, context).isValidAndNotEmpty()) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_repeat_meeting),
                        contentDescription = stringResource(R.string.repeat),
                        modifier = Modifier.testId("buttonRepeatMeeting"))
                }
            }

            // A 1dp divider separates the title row from the detail grid.
            Divider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 1.dp,
                color = colorResource(R.color.view_divider_dark)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // SpaceBetween spreads the three items across the full row width. The widths measured
            // here are reused by the meeting id row below.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                MeetingInfoItem(
                    iconRes = R.drawable.ic_date,
                    labelRes = R.string.date_label,
                    value = MeetingInfoUiHelper.startDate(actualStartDate),
                    labelTag = "labelDate",
                    valueTag = "textDate"
                )
                // The start and duration items both write to the same fieldWidth state. Whichever
                // size report arrives last sets the spacer width.
                MeetingInfoItem(
                    modifier = Modifier.onSizeChanged {
                        fieldWidth.value = it.width
                    },
                    iconRes = R.drawable.ic_time_small,
                    labelRes = R.string.start,
                    value = MeetingInfoUiHelper.startTime(actualStartDate),
                    labelTag = "labelStart",
                    valueTag = "textStart"
                )
                MeetingInfoItem(
                    modifier = Modifier.onSizeChanged {
                        fieldWidth.value = it.width
                    },
                    iconRes = R.drawable.ic_duration_small,
                    labelRes = R.string.duration,
                    value = MeetingInfoUiHelper.duration(meetingDetails, context),
                    valueTag = "textDuration",
                    labelTag = "labelDuration"
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The repeat and till row, and the spacer after it, appear whenever the helper returns
            // non-empty repeat text. Otherwise the id row follows the date row directly.
            if (MeetingInfoUiHelper.repeatOptions(meetingDetails, context).isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    MeetingInfoItem(
                        iconRes = R.drawable.ic_repeat_meeting_small,
                        labelRes = R.string.repeats,
                        value = MeetingInfoUiHelper.repeatOptions(meetingDetails, context),
                        labelTag = "labelRepeat",
                        valueTag = "textRepeat",
                    )
                    // The till item is added only when the helper returns a usable end date.
                    // Without it, the row holds just the repeat item.
                    val repeatTillDate = MeetingInfoUiHelper.repeatTill(meetingDetails)
                    if (repeatTillDate.isValidAndNotEmpty()) {

                        MeetingInfoItem(
                            iconRes = R.drawable.ic_date,
                            labelRes = R.string.till,
                            value = repeatTillDate,
                            labelTag = "labelTill",
                            valueTag = "textTill",
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A null lorlaniaId shows as an empty value. Otherwise the id goes through
                // HelperUtility.getSeparatedStringWithBlank with a space character before display.
                val meetingId = meetingDetails.lorlaniaId?.let {
                    HelperUtility.getSeparatedStringWithBlank(
                        it, ' '
                    )
                } ?: ""
                MeetingInfoItem(
                    iconRes = R.drawable.ic_meeting_id_small,
                    labelRes = R.string.meeting_id,
                    value = meetingId,
                    labelTag = "labelMeetingId",
                    valueTag = "textMeetingId"
                )
                MeetingInfoItem(
                    iconRes = R.drawable.ic_password_small,
                    labelRes = R.string.password_label,
                    value = meetingDetails.pin ?: "",
                    labelTag = "labelPassword",
                    valueTag = "textPassword"
                )
                // This spacer acts as a third child in the SpaceBetween row and takes the measured
                // width of a detail item. That way, the id and password are spaced like the
                // three-item row above rather than pushed to the two edges.
                Spacer(modifier = Modifier.width(fieldWidthDpValue))
            }

            Spacer(modifier = Modifier.height(12.dp))

            // A second divider separates the details from the action buttons.
            Divider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 1.dp,
                color = colorResource(R.color.view_divider_dark)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // SpaceEvenly shares the width equally among however many buttons the branches below
            // add, from one up to six.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // A meeting that is not active gets only an always-enabled chat button. Every
                // other action is reserved for active meetings.
                if (!isActiveItem) {
                    MeetingInfoActionItem(
                        iconSelected = R.drawable.ic_button_chat_enabled,
                        iconDisabled = R.drawable.ic_button_chat_disabled,
                        labelRes = R.string.chat,
                        isEnabled = true,
                        onClick = {
                            onMeetingAction(MeetingActions.CHAT)
                        }
                    )
                } else {
                    // Host status is checked against ownerId. Only the host sees edit and delete.
                    val isHost = MeetingInfoUiHelper.isHost(meetingDetails, ownerId)
                    // Edit and delete stay visible but are disabled while the meeting is ongoing.
                    // Share and calendar do not depend on this flag.
                    val isEnabled = !meetingDetails.isOnGoing()
                    if (isHost) {
                        MeetingInfoActionItem(
                            modifier = Modifier.testId("buttonEditMeeting"),
                            iconSelected = R.drawable.ic_edit_button_active,
                            iconDisabled = R.drawable.ic_edit_button_disabled,
                            labelRes = R.string.edit_meeting,
                            isEnabled = isEnabled,
                            onClick = {
                                onMeetingAction(MeetingActions.EDIT)
                            }
                        )
                        MeetingInfoActionItem(
                            modifier = Modifier.testId("buttonDeleteMeeting"),
                            iconSelected = R.drawable.ic_delete_button_active,
                            iconDisabled = R.drawable.ic_delete_button_disabled,
                            labelRes = R.string.delete_meeting,
                            isEnabled = isEnabled,
                            onClick = {
                                onMeetingAction(MeetingActions.DELETE)
                            }
                        )
                    }
                    // Share and calendar are shown to every participant of an active meeting but
                    // disabled for restricted meetings, which matches the restricted badge in the
                    // header.
                    MeetingInfoActionItem(
                        modifier = Modifier.testId("buttonShareMeeting"),
                        iconSelected = R.drawable.ic_share_button_active,
                        iconDisabled = R.drawable.ic_share_button_disabled,
                        labelRes = R.string.share_event,
                        isEnabled = !MeetingInfoUiHelper.isRestricted(meetingDetails),
                        onClick = {
                            onMeetingAction(MeetingActions.SHARE)
                        }
                    )
                    MeetingInfoActionItem(
                        modifier = Modifier.testId("buttonCalendar"),
                        iconSelected = R.drawable.ic_calendar_button_active,
                        iconDisabled = R.drawable.ic_calendar_button_disabled,
                        labelRes = R.string.add_meeting_to__calendar,
                        isEnabled = !MeetingInfoUiHelper.isRestricted(meetingDetails),
                        onClick = {
                            onMeetingAction(MeetingActions.ADD_TO_CALENDAR)
                        }
                    )
                    // Decline visibility is left to the helper, which receives the owner, the
                    // caller's isDeclineEnabled switch and the on-behalf flag. When shown, the
                    // button is always enabled.
                    if (MeetingInfoUiHelper.isDeclineVisible(
                            meetingDetails,
                            ownerId,
                            isDeclineEnabled,
                            meetingDetails.isOnBehalfMeeting
                        )
                    ) {
                        MeetingInfoActionItem(
                            modifier = Modifier.testId("buttonDeclineMeeting"),
                            iconSelected = R.drawable.ic_decline_button,
                            iconDisabled = R.drawable.ic_decline_button_disabled,
                            labelRes = R.string.decline_meeting,
                            isEnabled = true,
                            onClick = {
                                onMeetingAction(MeetingActions.DECLINE)
                            }
                        )
                    }
                }
            }

            // Bottom padding below the button row inside the card.
            Spacer(modifier = Modifier.height(8.dp))

        }
    }
}
