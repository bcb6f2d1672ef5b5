/*
 * Builds the Compose screen for scheduling a new meeting or editing an existing one, driven
 * entirely by a PlanMeetingViewModel and its PlanMeetingUiState. LaunchPlanMeetingScreen collects
 * the state, seeds the view model with arguments once, and hosts the toolbar, the scrolling form,
 * the active dialog and the one-shot jump to the meeting info screen. Every row composable is
 * stateless: it renders values taken from the state and sends clicks either to view model setters
 * or to the navigation listener for sub-screens. Editing a meeting flips the isUpdate and
 * isUpdateCurrent flags. These change the title and lock the topic, date and repeat rows, while
 * time, duration, co-hosts, invitees and settings stay editable.
 */
package org.galsavik.meet.planmeeting.ui.screens

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.format
import org.galsavik.meet.common.extensions.getHourOfDay
import org.galsavik.meet.common.extensions.getMinute
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorCustomSwitchTrack
import org.galsavik.meet.libraries.compose_core_ui.colorDisabledTextColor
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.noRippleClick
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.DatePickerDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.ProgressDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.Time
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.TimePickerDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.event.EventEffect
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.Chip
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.CustomTextField
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.OnBehalfChip
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace
import org.galsavik.meet.planmeeting.model.MeetingInfoArguments
import org.galsavik.meet.planmeeting.navigation.PlanMeetingMainNavListener
import org.galsavik.meet.planmeeting.ui.helper.convertMeetingDurationIntoText
import org.galsavik.meet.planmeeting.ui.helper.createUpdateMeeting
import org.galsavik.meet.planmeeting.ui.helper.getChipDataList
import org.galsavik.meet.planmeeting.ui.helper.getRepeatMeetingText
import org.galsavik.meet.planmeeting.ui.model.PlanMeetingArguments
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingDialogs
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingUiState
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel
import java.util.LinkedHashMap

/**
 * Entry composable for the screen. It wires back handling, argument setup, the Done action,
 * dialogs and the meeting info event around the shared view model.
 */
@Composable
fun LaunchPlanMeetingScreen(
    bundle: Bundle?,
    planMeetingViewModel: PlanMeetingViewModel,
    onBack: () -> Unit,
    launchMeetingInfoScreen: (MeetingInfoArguments) -> Unit,
    planMeetingMainNavListener: PlanMeetingMainNavListener
) {
    val context = LocalContext.current
    // Collecting with lifecycle awareness means state updates are only gathered while the screen's
    // lifecycle is at least started, and each new state recomposes the whole form.
    val uiState = planMeetingViewModel.uiState.collectAsStateWithLifecycle().value
    // Read at composition time and captured by the Done click lambda below, so createUpdateMeeting
    // receives the date value from the latest recomposition.
    val calendar = planMeetingViewModel.setMeetingDate.value
    // System back and the toolbar's navigation arrow run the same two steps in the same order. The
    // view model is notified first, then the caller leaves the screen.
    BackHandler(enabled = true) {
        planMeetingViewModel.onBackClick()
        onBack()
    }
    // The constant key runs this block once when the screen enters composition, not on every
    // recomposition. Arguments built from the bundle and preferences, plus the localized weekday
    // names, reach the view model before the user can edit anything.
    LaunchedEffect(true) {
        planMeetingViewModel.setArguments(
            PlanMeetingArguments.createInstance(
                context,
                planMeetingViewModel.preferencesManager,
                bundle
            ),
            context.resources.getStringArray(R.array.days_in_week).toList()
        )
    }
    // The title switches between edit and schedule wording based on isUpdate. Pressing Done hands
    // the context, the view model and the captured date to createUpdateMeeting.
    LorlaNiaWhiteToolbarScreen(
        title = if (uiState.isUpdate) R.string.edit_meeting else R.string.schedule,
        actionText = stringResource(R.string.done),
        actionTextColor = colorPrimary,
        navigationClick = {
            planMeetingViewModel.onBackClick()
            onBack()
        },
        actionItemClick = {
            createUpdateMeeting(
                context,
                planMeetingViewModel = planMeetingViewModel,
                scheduledTime = calendar
            )
        },
        content = {
            PlanMeetingContent(
                context,
                uiState,
                planMeetingViewModel,
                planMeetingMainNavListener
            )
        }
    )

    // Renders whichever dialog uiState.dialog currently names. It is placed after the toolbar
    // screen so the dialog draws above the form.
    PlanMeetingDialogs(uiState, planMeetingViewModel)
    // One-shot event: when the state carries meeting info arguments, the callback navigates with
    // them and onConsumedMeetingInfoScreen lets the view model clear the event.
    EventEffect(
        event = uiState.launchMeetingInfoScreen,
        onConsumed = planMeetingViewModel::onConsumedMeetingInfoScreen,
        action = { launchMeetingInfoScreen(it) }
    )
}

/**
 * Preview rendering the host selector with both chips enabled, the on-behalf option selected and
 * no-op click handlers.
 */
@Composable
@Preview
fun PreviewMeetingScheduleOnBehalfView() {
    MeetingScheduleOnBehalfView(true, true, {}, {})
}

/**
 * Lays out the form rows in a fixed top-to-bottom order. The parameter named isCurrentMeeting
 * receives isUpdateCurrent.not(), so it is false only while updating the current meeting, and in
 * that case the row is shown greyed and unclickable.
 */
@Composable
private fun PlanMeetingContent(
    context: Context,
    uiState: PlanMeetingUiState,
    viewModel: PlanMeetingViewModel,
    planMeetingMainNavListener: PlanMeetingMainNavListener,
) {
    // The whole form scrolls vertically, because the chip rows below can grow with the number of
    // co-hosts and invitees.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = Color.White)
            .padding(16.dp)
            .enableTestTag(),
        verticalArrangement = Arrangement.Top
    ) {
        MeetingTopicView(
            topic = uiState.meetingTopic,
            isDefaultTopic = viewModel.isDefaultMeetingTopic(uiState.meetingTopic),
            isCurrentMeeting = uiState.isUpdateCurrent.not(),
            onChange = { viewModel.setMeetingTopic(it, context) }
        )

        VerticalSpace(space = 8)
        // Date row formatted as day, full month name and year. Tapping it asks the view model to
        // open the date picker, which PlanMeetingDialogs then renders.
        MeetingTextView(
            "inputDate",
            R.drawable.ic_calendar,
            text = uiState.meetingStartDateTime.format("dd MMMM yyyy"),
            isCurrentMeeting = uiState.isUpdateCurrent.not(),
            onClick = { viewModel.setPlanMeetingDialog(PlanMeetingDialogs.DATE_PICKER_DIALOG) }
        )

        VerticalSpace(space = 8)
        // Time row uses a 12-hour pattern with an AM/PM marker and stays editable even when
        // updating the current meeting.
        MeetingTextView(
            "inputTime",
            R.drawable.ic_time,
            text = uiState.meetingStartDateTime.format("hh:mm a"),
            isCurrentMeeting = true,
            onClick = { viewModel.setPlanMeetingDialog(PlanMeetingDialogs.TIME_PICKER_DIALOG) }
        )

        VerticalSpace(space = 8)
        MeetingTextView(
            "inputDuration",
            R.drawable.ic_duration,
            text = convertMeetingDurationIntoText(context, uiState.meetingDuration),
            isCurrentMeeting = true,
            onClick = { viewModel.setPlanMeetingDialog(PlanMeetingDialogs.DURATION_DIALOG) }
        )

        VerticalSpace(space = 8)
        // The repeat row and its trailing spacer appear only when the state allows a meeting
        // frequency. Tapping it leaves for the repeat screen rather than opening a dialog.
        if (uiState.isVisibleMeetingFrequency) {
            MeetingTextView(
                "inputRepeat",
                R.drawable.ic_repeat_meeting,
                text = getRepeatMeetingText(context, uiState.repeatMeetingData),
                isCurrentMeeting = uiState.isUpdateCurrent.not(),
                onClick = { planMeetingMainNavListener.navigateToRepeatScreen() }
            )
            VerticalSpace(space = 8)
        }

        // The myself/on-behalf selector is shown only to corporate users, as read from the
        // preferences manager.
        if (viewModel.preferencesManager.getIsCorporateUser) {
            MeetingScheduleOnBehalfView(
                uiState.isMyselfAndOnBehalfOfHostClickEnabled,
                uiState.isOnBehalfOfHostSelected,
                onMyselfClicked = { viewModel.updateIsOnBehalfOfHostSelected(false) },
                onBehalfClicked = { viewModel.updateIsOnBehalfOfHostSelected(true) }
            )
        }

        // The host row depends only on isOnBehalfOfHostSelected, not on the corporate check above.
        // Removing the host is ignored while host selection clicks are disabled.
        if (uiState.isOnBehalfOfHostSelected) {
            VerticalSpace(space = 8)
            MeetingChipTextView(
                testTag = "chipOnBehalfHost",
                context = context,
                isEnable = uiState.isMyselfAndOnBehalfOfHostClickEnabled,
                iconResId = R.drawable.ic_add_contact,
                text = stringResource(id = R.string.add_host),
                map = uiState.hostList ?: LinkedHashMap(),
                onClick = { planMeetingMainNavListener.navigateToAddHostScreen() },
                onRemoveClick = { if (uiState.isMyselfAndOnBehalfOfHostClickEnabled) viewModel.removeHost() }
            )
        }

        VerticalSpace(space = 8)
        // Co-host row is always enabled, and each chip's remove action passes that chip's key to
        // removeCoHost.
        MeetingChipTextView(
            testTag = "chipGroupCohost",
            context = context,
            isEnable = true,
            iconResId = R.drawable.ic_add_contact,
            text = stringResource(id = R.string.add_cohost_optional),
            map = uiState.coHostList ?: LinkedHashMap(),
            onClick = { planMeetingMainNavListener.navigateToAddCoHostScreen() },
            onRemoveClick = { viewModel.removeCoHost(it) }
        )

        VerticalSpace(space = 8)
        MeetingChipTextView(
            testTag = "chipGroup",
            context = context,
            isEnable = true,
            iconResId = R.drawable.ic_add_contact, text =
            stringResource(id = R.string.invite_participant_optional),
            // Participants that are already the host are not listed as invitees
            map = uiState.inviteParticipantList.filterKeys {
                // filterKeys keeps the original insertion order, so invitees still appear in the
                // order they were added.
                uiState.hostList.keys.contains(it).not()
            } as LinkedHashMap<String, Any>,
            onClick = { planMeetingMainNavListener.navigateToInviteParticipantsScreen() },
            onRemoveClick = {
                if (uiState.hostList?.keys?.firstOrNull() != it) {
                    viewModel.removeInviteParticipants(it)
                }
            }
        )

        VerticalSpace(space = 8)
        // Always enabled. It opens the meeting settings screen through the navigation listener.
        MeetingTextView(
            "inputAdvanceOption",
            R.drawable.ic_navigation,
            text = stringResource(R.string.meeting_settings),
            isCurrentMeeting = true,
            onClick = { planMeetingMainNavListener.navigateToMeetingSettingsScreen() }
        )
    }
}

/**
 * Topic input: when the topic is the default, the field's value is empty and the topic text
 * appears as a lighter placeholder, so typing replaces it rather than appending to it.
 */
@Composable
private fun MeetingTopicView(
    topic: String,
    isDefaultTopic: Boolean,
    isCurrentMeeting: Boolean,
    onChange: (String) -> Unit
) {
    CustomTextField(
        textFieldValue = if (isDefaultTopic) "" else topic,
        placeholder = {
            if (isDefaultTopic) {
                Text(
                    text = topic,
                    style = AppTypography().subtitle1.copy(color = colorCustomSwitchTrack)
                )
            }
        },
        textStyle = AppTypography().subtitle1.copy(
            color = if (isCurrentMeeting) colorGray else colorDisabledTextColor
        ),
        enabled = isCurrentMeeting,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        modifier = Modifier.fillMaxWidth().testId("inputMeetingTopic"),
        trailingIcon = {
            if (topic.isBlank().not() && isCurrentMeeting && isDefaultTopic.not()) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "clear topic",
                    modifier = Modifier.clickable { onChange("") },
                    tint = colorGray
                )
            }
        },
        onValueChange = onChange,
        contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = colorDisabledTextColor,
            unfocusedTextColor = colorDisabledTextColor,
            disabledTextColor = colorDisabledTextColor,
            errorTextColor = colorDisabledTextColor,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = colorCustomSwitchTrack,
            unfocusedIndicatorColor = colorCustomSwitchTrack
        )
    )
}

/**
 * One tappable row with a leading icon, a text line and a divider under it. isCurrentMeeting
 * controls clickability and switches both text and divider to the disabled color.
 */
@Composable
private fun MeetingTextView(
    testTag: String,
    @DrawableRes iconResId: Int,
    text: String,
    isCurrentMeeting: Boolean,
    onClick: () -> Unit
) {
    // Only the divider and text colors change with the enabled flag. The icon tint stays grey
    // either way.
    val dividerColor = if (isCurrentMeeting) colorCustomSwitchTrack else colorDisabledTextColor
    val textColor = if (isCurrentMeeting) colorGray else colorDisabledTextColor

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClick(isCurrentMeeting, onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 8.dp, end = 24.dp)
                .size(24.dp),
            painter = painterResource(iconResId),
            contentDescription = text,
            tint = colorGray
        )
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            VerticalSpace(space = 12)
            Text(
                modifier = Modifier.fillMaxWidth().testId(testTag),
                text = text,
                style = AppTypography().h7.copy(color = textColor),
                textAlign = TextAlign.Start
            )
            VerticalSpace(space = 12)
            Divider(color = dividerColor, thickness = 1.dp)
        }
    }
}

/**
 * Row that shows either a prompt or the entries of map as removable chips, two per line. Tapping
 * the row outside a chip runs onClick only when isEnable is true.
 */
@Composable
private fun MeetingChipTextView(
    testTag: String,
    context: Context,
    isEnable: Boolean,
    @DrawableRes iconResId: Int,
    text: String,
    map: LinkedHashMap<String, Any>,
    onClick: () -> Unit,
    onRemoveClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClick(isEnable, onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 8.dp, end = 24.dp)
                .size(24.dp),
            painter = painterResource(iconResId),
            contentDescription = text,
            tint = colorGray
        )
        Column(verticalArrangement = Arrangement.Top, modifier = Modifier.weight(1f)) {
            VerticalSpace(space = 10)
            // An empty map shows the prompt text instead of chips.
            if (map.isEmpty()) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = text,
                    style = AppTypography().h7.copy(color = colorGray),
                    textAlign = TextAlign.Start
                )
            } else {
                // getChipDataList turns the map into chip items that each carry display text and
                // the key passed back on removal.
                val ctrDataList = getChipDataList(context, map)
                // With more than five items, only indices 0 to 4 are drawn. For example, 7 items
                // give lastIndex 4, lines start at 0, 2 and 4, and the last line pairs item 4 with
                // a "more" label counting 7 - 5 = 2.
                var isVar = ctrDataList.size > 5
                // Without overflow every item is drawn. For example, 3 items give lastIndex 2: the
                // first line shows items 0 and 1, and the second shows item 2 next to an empty
                // half-width box.
                var lastIndex = if (isVar) 4 else ctrDataList.size - 1
                // Two chips per row; at most five chips are shown, followed by a "more" label
                for (x: Int in 0..lastIndex step 2) {
                    Row(
                        modifier = Modifier.fillMaxWidth().testId(testTag),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Chip(
                            modifier = Modifier.weight(0.5f),
                            chipText = ctrDataList[x].chipText,
                            onRemoveClick = { onRemoveClick(ctrDataList[x].key) }
                        )
                        // The second chip on a line exists only if its index is within lastIndex.
                        // Otherwise the right half is filled by a box, so the single chip keeps
                        // half the width.
                        if ((x + 1) <= lastIndex) {
                            Chip(
                                modifier = Modifier.weight(0.5f),
                                chipText = ctrDataList[x + 1].chipText,
                                onRemoveClick = { onRemoveClick(ctrDataList[x + 1].key) }
                            )
                        } else {
                            Box(
                                modifier = Modifier.weight(0.5f),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // The "more" label appears only on overflow, and always in the
                                // last line's right half. Because lastIndex is even when
                                // overflowing, that half is always free.
                                if (isVar) Text(
                                    stringResource(
                                        R.string.more_participant,
                                        ctrDataList.size - 5
                                    ),
                                    style = AppTypography().subtitle1.copy(color = Color.DarkGray),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
            VerticalSpace(space = 10)
            Divider(color = colorCustomSwitchTrack, thickness = 1.dp)
        }
    }
}

/**
 * Maps the state's dialog value to one dialog. Any value without a branch, including none at all,
 * shows nothing, and each picker's result goes straight to its view model setter.
 */
@Composable
private fun PlanMeetingDialogs(
    uiState: PlanMeetingUiState,
    viewModel: PlanMeetingViewModel
) {
    when (uiState.dialog) {
        // The progress message follows isUpdate, so it shows updating wording when editing and
        // creating wording when scheduling.
        PlanMeetingDialogs.LOADING_DIALOG -> ProgressDialog(message = stringResource(id = if (uiState.isUpdate) R.string.update_meeting_title else R.string.creating_meeting))
        // The date picker opens on the current start date in milliseconds, and its title is
        // upper-cased with the current locale.
        PlanMeetingDialogs.DATE_PICKER_DIALOG -> DatePickerDialog(
            title = stringResource(id = R.string.start_date).toUpperCase(Locale.current),
            dateInMillis = uiState.meetingStartDateTime.timeInMillis,
            true,
            onDateSelected = viewModel::setMeetingStartDate
        )

        // The time picker is preselected with the hour of day and minute taken from the current
        // start date and time.
        PlanMeetingDialogs.TIME_PICKER_DIALOG -> TimePickerDialog(
            title = stringResource(R.string.start_time),
            selected = Time(
                hour = uiState.meetingStartDateTime.getHourOfDay(),
                minute = uiState.meetingStartDateTime.getMinute()
            ),
            onTimeSelected = viewModel::setMeetingStartTime
        )

        // Duration dialog starts from the current duration and saves through setMeetingDuration.
        PlanMeetingDialogs.DURATION_DIALOG -> LaunchMeetingDurationDialog(
            time = uiState.meetingDuration, onSave = viewModel::setMeetingDuration
        )

        else -> {}
    }
}

/**
 * Two-chip selector choosing between scheduling for oneself and on behalf of a host. Both chips
 * read a single boolean, so exactly one of them is marked selected.
 */
@Composable
private fun MeetingScheduleOnBehalfView(
    isMyselfAndOnBehalfOfHostClickEnabled: Boolean,
    isOnBehalfOfHostSelected: Boolean,
    onMyselfClicked: () -> Unit,
    onBehalfClicked: () -> Unit,
) {
    // The row is given an empty click action, so tapping the space around the chips does nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClick {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 8.dp, end = 24.dp)
                .size(24.dp),
            painter = painterResource(R.drawable.ic_video_call_icon_white_new),
            contentDescription = "",
            tint = colorGray
        )

        Column(verticalArrangement = Arrangement.Top, modifier = Modifier.weight(1f)) {
            VerticalSpace(space = 10)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                val isMyselfSelected = isOnBehalfOfHostSelected.not()

                OnBehalfChip(
                    iconId = R.drawable.ic_user_rounded,
                    chipText = stringResource(R.string.myself),
                    isSelected = isMyselfSelected,
                    isChipEnable = isMyselfAndOnBehalfOfHostClickEnabled,
                    onClick = onMyselfClicked,
                )

                OnBehalfChip(
                    iconId = R.drawable.ic_corporate_event,
                    chipText = stringResource(R.string.on_behalf_of),
                    isSelected = isOnBehalfOfHostSelected,
                    isChipEnable = isMyselfAndOnBehalfOfHostClickEnabled,
                    onClick = onBehalfClicked
                )
            }

            VerticalSpace(space = 10)
            Divider(color = colorCustomSwitchTrack, thickness = 1.dp)
        }
    }
}
