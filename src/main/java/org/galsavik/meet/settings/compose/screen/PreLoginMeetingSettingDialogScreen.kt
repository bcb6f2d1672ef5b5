/*
 * Builds the pre-login meeting settings screen in Jetpack Compose from a ProfileViewModel's UI
 * state and a listener for setting changes. The entry composable shows either the settings list or
 * a participant picker, depending on whether the host chip group was clicked. Hosts chosen in the
 * picker are converted to UserInfo and handed back to the view model. The list shows the
 * schedule-on-behalf section for enterprise users, then one row per video option whose layout flag
 * is set, then a further block of switches when hideLayout is set. Rows only read state and
 * forward changes; the only state kept here is the list's scroll position.
 */
package org.galsavik.meet.settings.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import org.galsavik.meet.dashboard.compose.screens.SettingOptionDivider
import org.galsavik.meet.dashboard.compose.screens.SettingOptionItem
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.chipBorderColor
import org.galsavik.meet.libraries.compose_core_ui.chipColor
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.errorMessageColor
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.Chip
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipantArgs
import org.galsavik.meet.planmeeting.ui.screens.LaunchMeetingInviteParticipantScreen
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.settings.compose.listener.PreLoginMeetingSettingDialogScreenListener
import org.galsavik.meet.settings.model.PreLoginMeetingSettingUiState

/**
 * Entry point: collects the view model's UI state with lifecycle awareness and composes the
 * settings list, or the host picker while isHostChipGroupClicked is true. When no model is passed,
 * the default is the instance Hilt provides for the current owner.
 */
@Composable
fun LaunchPreLoginMeetingSettingsDialogScreen(
    listener: PreLoginMeetingSettingDialogScreenListener,
    model: ProfileViewModel = hiltViewModel()
) {
    // This is re-read on each recomposition, so whichever branch is chosen below always reflects
    // the latest collected state.
    val uiState = model.uiState.collectAsStateWithLifecycle().value
    // The key is a constant, so this runs once when the composable enters composition and is not
    // relaunched when uiState changes; the check therefore sees only the first collected state.
    // Allowed users are fetched only if that state says the screen was opened from the meeting
    // setting screen.
    LaunchedEffect(true) {
        if (uiState.isFromMeetingSettingScreen)
            model.getAllowedUsersResponse()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // The toolbar's back press goes to the listener. The picker branch is seeded with a
        // LinkedHashMap keyed by host _id, read straight from the view model's current state. If
        // an id repeats in the list, one entry remains: it holds the last host with that id, at
        // the position of the first. With no host list the map starts empty.
        if (!uiState.isHostChipGroupClicked)
            LorlaNiaWhiteToolbarScreen(
                title = R.string.meeting_setting,
                navigationClick = { listener.navigationBackPressed() }
            ) {
                // Leaves a 20dp gap between the toolbar and the first option.
                Spacer(modifier = Modifier.height(20.dp))
                // Receives the same listener and state; the options view resolves its own view
                // model through hiltViewModel.
                MeetingSettingsOptionsView(listener, uiState)
            }
        else LaunchMeetingInviteParticipantScreen(
            onSave = { hashMap ->
                if (hashMap != null) {
                    // A non-null map from the picker is a save, and its values become the new host
                    // list. A null map only hides the picker through
                    // onHostListChipGroupClicked(show = false, false) and never calls
                    // onUpdateHostList.
                    val hosts = ArrayList<UserInfo>()
                    // Values are read in the map's iteration order. UserInfo entries are kept as
                    // they are. Contact entries are copied field by field into a new UserInfo,
                    // with lName going to lname. Values of any other type are dropped. For
                    // example, a map holding two UserInfo, one Contact and one String yields three
                    // hosts.
                    hashMap.values.forEach { searchItem ->
                        if (searchItem is UserInfo)
                            hosts.add(searchItem)
                        else if (searchItem is Contact)
                            hosts.add(
                                UserInfo(
                                    _id = searchItem._id,
                                    name = searchItem.name,
                                    lname = searchItem.lName,
                                    phoneNo = searchItem.phoneNo,
                                    email = searchItem.email,
                                    tenantId = searchItem.tenantId
                                )
                            )
                    }
                    // The whole rebuilt list goes to the view model; an empty selection reaches it
                    // as an empty list, not as null.
                    model.onUpdateHostList(hosts)
                } else
                    model.onHostListChipGroupClicked(show = false, false)
            },
            arguments = MeetingInviteParticipantArgs(
                true,
                LinkedHashMap<String, Any>().also { hashMap ->
                    // Pre-select the hosts currently held by the view model
                    model.uiState.value.getAllowedHostList?.let { allowedUserList ->
                        allowedUserList.forEach { host ->
                            hashMap[host._id] = host
                        }
                    }
                },
                emptyList(),
                true,
                false,
                true
            )
        )
    }
}

/**
 * Schedule-on-behalf section: a switch bound to isScheduleOnBehalfSwitchEnabled, followed by an
 * error message, a host chip box, or nothing. The box appears while the switch is on or while
 * hosts already exist. With the switch off, existing hosts still show, but in muted colours, and
 * the box does not respond to clicks.
 */
@Composable
fun MeetingOnBehalfOfView(profileViewModel: ProfileViewModel, uiState: PreLoginMeetingSettingUiState) {

    // Held in a local val so that the null checks below smart-cast it for the isNotEmpty, size and
    // index calls.
    val hostList = uiState.getAllowedHostList

    //Header Title
    SettingOptionItem(title = stringResource(R.string.allow_to_schedule_title),
        description = stringResource(R.string.allow_to_schedule_description),
        isSelected = uiState.isScheduleOnBehalfSwitchEnabled,
        hasBottomDivider = false,
        onChange = { profileViewModel.updateSwitchForScheduleOnBehalf(it) })

    // An error in the allowed-user response replaces everything after the switch with the error
    // text, whatever the switch or the list holds.
    if (!uiState.isErrorInAllowedUserResponse) {
        // With the switch off and no hosts, nothing follows the switch. With the switch on and no
        // hosts, the box shows the placeholder text.
        if (uiState.isScheduleOnBehalfSwitchEnabled || (hostList != null && hostList.isNotEmpty())) {

            //Sub-Title
            Text(
                text = stringResource(R.string.chip_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                color = Color.Black
            )


            // Modifier order matters here. The 16dp horizontal padding comes before the border, so
            // the border sits inset from the screen edges, and the 8dp padding after it keeps the
            // chips off the border. A click calls onHostListChipGroupClicked(show = true, false),
            // which the entry composable turns into the picker branch. The border takes one of two
            // fixed colours depending on the switch.
            val modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 84.dp)
                .border(
                    1.dp,
                    if (uiState.isScheduleOnBehalfSwitchEnabled) Color(0xFFB5B5B5) else Color(
                        0xFFECF1FC
                    ),
                    RoundedCornerShape(8.dp)
                )
                .padding(8.dp)
                .clickable(enabled = uiState.isScheduleOnBehalfSwitchEnabled) { profileViewModel.onHostListChipGroupClicked(show = true, false) }

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = modifier
            ) {
                // At most five hosts get chips: up to four in two rows of two, then a fifth on its
                // own row next to a count of the rest.
                if (hostList != null && hostList.isNotEmpty()) {
                    // First four hosts, two per row
                    val chunkList = hostList.chunked(2).take(2)
                    // chunked(2).take(2) keeps the first two pairs. For example, seven hosts give
                    // [0,1],[2,3],[4,5],[6], and only hosts 0 to 3 are drawn here. With one or
                    // three hosts, the last row holds a single chip.
                    for (chunk in chunkList) {
                        Row(
                            modifier = Modifier.wrapContentWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each chip shows the host's email with a 0.5 weight. Its border, text
                            // and background switch to muted colours when the on-behalf switch is
                            // off, the same way the box border does. The chip's click lambda is
                            // empty.
                            chunk.forEach { host ->
                                Chip(
                                    modifier = Modifier
                                        .padding(horizontal = 4.dp)
                                        .weight(0.5f, true),
                                    chipText = host.email,
                                    borderColor = if (uiState.isScheduleOnBehalfSwitchEnabled) chipBorderColor else Color(
                                        0xFFECF1FC
                                    ),
                                    contentColor = if (uiState.isScheduleOnBehalfSwitchEnabled) colorGray else Color(
                                        0xFFC7CCD9
                                    ),
                                    chipBackgroundColor = if (uiState.isScheduleOnBehalfSwitchEnabled) chipColor else colorOnPrimary,
                                ) {}
                            }
                        }
                    }
                    // Index 4 is only reached when there are more than four hosts. Five hosts show
                    // a fifth chip and no count.
                    if (hostList.size > 4) {
                        Row(
                            modifier = Modifier.wrapContentWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Chip(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .weight(0.5f),
                                chipText = hostList[4].email,
                                borderColor = if (uiState.isScheduleOnBehalfSwitchEnabled) chipBorderColor else Color(
                                    0xFFECF1FC
                                ),
                                contentColor = if (uiState.isScheduleOnBehalfSwitchEnabled) colorGray else Color(
                                    0xFFC7CCD9
                                ),
                                chipBackgroundColor = if (uiState.isScheduleOnBehalfSwitchEnabled) chipColor else colorOnPrimary,
                            ) {}
                            // The count is size minus the five chips shown, passed as the argument
                            // to more_participant. For example, seven hosts give 2.
                            if (hostList.size > 5) {
                                Text(
                                    text = stringResource(R.string.more_participant, hostList.size - 5),
                                    modifier = Modifier
                                        .padding(horizontal = 4.dp)
                                        .weight(0.5f),

                                    textAlign = TextAlign.Start,
                                    maxLines = 1,
                                    style = AppTypography().caption.copy(
                                        color = if (uiState.isScheduleOnBehalfSwitchEnabled) Color.DarkGray else Color(
                                            0xFFC7CCD9
                                        )
                                    )
                                )
                            }
                        }
                    }
                } else Text(
                    text = stringResource(R.string.chip_list_placeholder),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    color = Color.Gray,
                    style = AppTypography().caption
                )
            }
        }
    } else Text(
        text = stringResource(R.string.schedule_on_behalf_error_msg),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = errorMessageColor,
        style = AppTypography().caption
    )
}

/**
 * Scrollable column of settings rows. Each row is composed only when its layout flag in state is
 * true. The view model is used only for the enterprise check and the on-behalf section; every
 * other change goes to the listener.
 */
@Composable
private fun MeetingSettingsOptionsView(
    listener: PreLoginMeetingSettingDialogScreenListener,
    state: PreLoginMeetingSettingUiState,
    model: ProfileViewModel = hiltViewModel()
) {

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {

        // Only enterprise users see the schedule-on-behalf section and the divider after it.
        if(model.isEnterPriseUser()){
            MeetingOnBehalfOfView(model, state)
            //Divider
            SettingOptionDivider(modifier = Modifier.padding(top = 8.dp))
        }

        //Sub-Header
        Text(
            text = stringResource(R.string.video_settings),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            color = Color.Black,
            style = AppTypography().caption
        )

        // Each row below follows the same pattern: its Layout flag decides whether it appears, its
        // matching Switch value sets the toggle, and the new value goes straight to the listener.
        if (state.autoCopyMeetingLinkLayout) //Auto-Copy Meeting Link
            SettingOptionItem(
            title = stringResource(R.string.auto_copy_meeting_link),
            description = stringResource(R.string.auto_copy_meeting_link_description),
            isSelected = state.autoCopyMeetingLinkSwitch,
            onChange = { listener.updateAutoCopyMeetingLinkSwitch(switch = it) })

        if (state.showNameWhenJoinLayout) //Show Name when Join
            SettingOptionItem(
            title = stringResource(R.string.show_name_when_join),
            description = stringResource(R.string.show_name_description),
            isSelected = state.showNameWhenJoinSwitch,
            onChange = { listener.updateShowNameWhenJoinSwitch(switch = it) })

        if (state.showConnectedTimeLayout) //Show My Connected Time
            SettingOptionItem(
            title = stringResource(R.string.show_my_connected_time),
            description = stringResource(R.string.show_my_connected_time_desc),
            isSelected = state.showConnectedTimeSwitch,
            onChange = { listener.updateShowConnectedTimeSwitch(switch = it) })

        if (state.safeDrivingModeLayout) //Safe Driving Mode
            SettingOptionItem(
            title = stringResource(R.string.safe_driving_mode),
            description = stringResource(R.string.safe_driving_mode_description),
            isSelected = state.safeDrivingModeSwitch,
            onChange = { listener.updateSafeDrivingModeSwitch(switch = it) })

        // onChange is passed as a trailing lambda. isSwitchEnable lets the row appear with its
        // switch disabled when experimentLayoutSwitchIsEnabled is false. This row has no
        // description.
        if (state.tryExperimentLayout) // Experiment
            SettingOptionItem(
            title = stringResource(R.string.experimental_layout),
            isSelected = state.experimentLayoutSwitch,
            hasBottomDivider = true,
            isSwitchEnable = state.experimentLayoutSwitchIsEnabled
        ) { listener.updateExperimentLayoutSwitch(switch = it) }

        if (state.activeSpeakerLayout) // Active Speaker Mode
            SettingOptionItem(
            title = stringResource(R.string.active_speaker_mode),
            description = stringResource(R.string.active_speaker_mode_desc),
            isSelected = state.activeSpeakerSwitch,
            onChange = { listener.updateActiveSpeakerSwitch(it) })

        // This row is not a switch. It shows the current CPU profile text, and a tap calls
        // updateCpuProfileLayout with no argument, ignoring the text the row passes back.
        if (state.cpuProfileLayout) { //Video Resolution
            val selectedItem = state.displayCpuProfileSelectedValue
            SettingOptionItemResolutionOption(
                title = stringResource(R.string.video_resolution),
                description = stringResource(R.string.video_resolution_desc),
                selectedText = selectedItem
            ) {
                // Callback to change the resolution;s value
                listener.updateCpuProfileLayout()
            }
        }

        if (state.noiseCancellationLayout) // Enable Noise Suppression
            SettingOptionItem(
            title = stringResource(R.string.noise_suppression),
            description = stringResource(R.string.noise_suppression_description),
            isSelected = state.noiseCancellationSwitch,
            onChange = { listener.updateNoiseCancellationSwitch(switch = it) })

        if (state.enableConfirmationPopupLayout) // Enable Confirmation Popup
            SettingOptionItem(
            title = stringResource(R.string.enable_confirmation_text),
            description = stringResource(R.string.enable_confirmation_description),
            isSelected = state.enableConfirmationPopupSwitch,
            onChange = { listener.updateEnableConfirmationPopupSwitch(switch = it) })

        // When hideLayout is true, the extra block of switches is appended at the end of the list.
        if (state.hideLayout)
            SettingsDisabledOptions(preLoginMeetingUiState = state, listener = listener)
    }
}

/**
 * Settings row whose value is text rather than a switch. The title is on the left, the selected
 * value and an arrow on the right, and the description and divider below. Only the value text is
 * clickable, and it passes its own text to onChange.
 */
@Composable
fun SettingOptionItemResolutionOption(
    title: String,
    description: String,
    selectedText: String,
    onChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f with fill takes the remaining width, so a long title is cut to one
            // ellipsised line instead of pushing the value and arrow off the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f, true),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography().subtitle1
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = selectedText,
                modifier = Modifier.clickable { onChange(selectedText) },
                color = Color.Black
            )
            // The arrow has no click handler of its own, so a tap on it does not call onChange.
            Image(
                painter = painterResource(id = R.drawable.ic_new_right_arrow_black), contentDescription = ""
            )
        }
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = colorGray,
            style = AppTypography().caption
        )
        // The Column has no end padding, so the divider and the arrow run to the right edge.
        Spacer(modifier = Modifier.height(16.dp))
        //Divider
        SettingOptionDivider()
    }
}

/**
 * Block of switches composed when hideLayout is true. Every row except fit-to-screen is shown with
 * no layout flag, and each change goes to the listener.
 */
@Composable
fun SettingsDisabledOptions(
    preLoginMeetingUiState: PreLoginMeetingSettingUiState,
    listener: PreLoginMeetingSettingDialogScreenListener
) {
    SettingOptionItem(
        title = stringResource(R.string.always_mute_microphone),
        description = stringResource(R.string.mute_microphone_description),
        isSelected = preLoginMeetingUiState.muteMicroPhoneSwitch,
        onChange = { listener.updateAlwaysMuteMicrophoneSwitch(switch = it) })

    SettingOptionItem(
        title = stringResource(R.string.always_off_video),
        description = stringResource(R.string.turn_of_video_description),
        isSelected = preLoginMeetingUiState.turnOffVideoSwitch,
        onChange = { listener.updateTurnOffVideoSwitch(switch = it) })

    SettingOptionItem(
        title = stringResource(R.string.always_show_video_preview),
        description = stringResource(R.string.always_show_video_preview_description),
        isSelected = preLoginMeetingUiState.alwaysShowVideoPreviewSwitch,
        onChange = { listener.updateAlwaysShowVideoPreviewSwitch(it) })

    SettingOptionItem(
        title = stringResource(R.string.show_non_video_participants),
        description = stringResource(R.string.non_video_description),
        isSelected = preLoginMeetingUiState.showNonVideoParticipantSwitch,
        onChange = { listener.updateNonVideoParticipantLayout(it) })

    SettingOptionItem(
        title = stringResource(R.string.closed_caption),
        description = stringResource(R.string.closed_caption_desc),
        isSelected = preLoginMeetingUiState.closedCaptioningSwitch,
        onChange = { listener.updateClosedCaptioningLayout(it) })

    SettingOptionItem(
        title = stringResource(R.string.use_original_sound),
        description = stringResource(R.string.use_original_sound_desc),
        isSelected = preLoginMeetingUiState.useOriginalSoundSwitch,
        onChange = { listener.updateUseOriginalSoundLayout(it) })

    // Shown only when fitScreenLayout is set. It reads experimentLayoutSwitch and reports to
    // updateExperimentLayoutSwitch, the same field and method as the Experiment row, so if both
    // rows are visible they display one shared state.
    if (preLoginMeetingUiState.fitScreenLayout) SettingOptionItem(
        title = stringResource(R.string.fit_to_screen),
        isSelected = preLoginMeetingUiState.experimentLayoutSwitch,
        hasBottomDivider = true
    ) { listener.updateExperimentLayoutSwitch(switch = it) }

    SettingOptionItem(
        title = stringResource(R.string.access_phone_contact),
        description = stringResource(R.string.access_phone_contact_desc),
        isSelected = preLoginMeetingUiState.accessPhoneContactSwitch,
        onChange = { listener.updateAccessPhoneContactSwitch(it) })
}
