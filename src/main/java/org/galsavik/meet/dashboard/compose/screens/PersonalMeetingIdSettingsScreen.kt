/*
 * Builds the personal meeting ID settings screen in Compose: a toolbar with back navigation and a
 * conditional Save action, a fixed header showing the meeting ID, and a scrolling column holding
 * the PIN field and the meeting-setting switches. Everything shown is read from a single
 * PersonalMeetingIdSettingsUiState passed in from outside. User actions (typing, refreshing the
 * PIN, pressing Done, toggling switches, saving, going back) are handed to
 * PersonalMeetingIdSettingsListener, and no local state changes, so the screen shows a new value
 * only after the caller recomposes it with an updated state. Boolean flags on the state decide
 * whether the security section, each of its switches and the PIN error text appear.
 */
package org.galsavik.meet.dashboard.compose.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.common.extensions.formatPassword
import org.galsavik.meet.dashboard.compose.listener.PersonalMeetingIdSettingsListener
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsUiState
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlue4
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorRed2
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import org.galsavik.meet.libraries.compose_core_ui.compose.clearFocusOnKeyboardDismiss
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Shows a clickable row with a title, a description and an arrow icon. A tap anywhere on the row
 * only asks the listener to show the coming-soon message and changes no state. Both texts have
 * weight 1, so they split equally the width left after the 16dp and 5dp spacers and the icon. The
 * title is cut to one line with an ellipsis, while the description has no line limit and can wrap.
 */
@Composable
private fun AudioOptionView(listener: PersonalMeetingIdSettingsListener) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.0f.dp, top = 16.0f.dp, end = 16.0f.dp)
            .clickable { listener.showMessage(R.string.coming_soon) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.autdioOption),
            modifier = Modifier.weight(weight = 1.0f, fill = true).testId("audioOptionItemTitle"),
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography().subtitle1
        )
        Spacer(modifier = Modifier.width(width = 16.0f.dp))
        Text(
            text = stringResource(id = R.string.telphoneAndDevice),
            modifier = Modifier.weight(weight = 1.0f).testId("audioOptionItemDescription"),
            color = colorGray,
            style = AppTypography().subtitle1
        )
        Spacer(modifier = Modifier.width(width = 5.0f.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_keyboard_arrow_left_24px),
            contentDescription = stringResource(id = R.string.right_arrow),
            modifier = Modifier.testId("audioOptionItemIcon")
        )
    }
}

/**
 * Entry composable for the screen; the lint suppression silences the check for an unused Material3
 * scaffold padding parameter. It only reads state and passes callbacks down, so it is safe to
 * recompose as often as the state changes.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun LaunchPersonalMeetingIdSettingsScreen(
    pmiSettingUiState: PersonalMeetingIdSettingsUiState,
    pmiSettingListener: PersonalMeetingIdSettingsListener
) {
    // The back handler gets the same isAllowSave value that decides whether the Save action has
    // a label.
    LorlaNiaWhiteToolbarScreen(
        title = R.string.personal_meeting_setting,
        navigationClick = { pmiSettingListener.onBackPressed(pmiSettingUiState.isAllowSave) },
        actionTextColor = Color.Blue,
        actionText = if (pmiSettingUiState.isAllowSave) stringResource(id = R.string.save) else "",
        actionItemClick = {
            if (pmiSettingUiState.isAllowSave) {
                // Save is gated twice: when isAllowSave is false the action label is the empty
                // string, and this check also drops the click, so tapping the blank action area
                // does nothing.
                pmiSettingListener.savePMISettings()
            }
        }
    ) {
        // The meeting ID header sits outside the scrolling Column, so it stays fixed at the top
        // while the PIN field and the options scroll under it.
        Column(modifier = Modifier.fillMaxSize().background(colorOnPrimary)) {
            PersonalMeetingIdInfoView(personalMeetingId = pmiSettingUiState.personalMeetingId)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(state = rememberScrollState())
                    .background(colorOnPrimary)
            )
            {
                PasswordView(pmiSettingUiState, pmiSettingListener)
                // MeetingSettingsOptionsView has no container of its own, so its spacers, labels
                // and switch rows are placed straight into this scrolling Column and stack below
                // PasswordView.
                MeetingSettingsOptionsView(pmiSettingUiState, this, pmiSettingListener)
            }
        }
    }
}

/**
 * Emits a flat sequence of spacers, section labels and switch rows, so the order of calls here is
 * the order on screen. The security label and its two switches each depend on their own state
 * flag, so the label can appear without its rows and the rows without the label. The advanced
 * options block, with the waiting room, join-before-host, soft mute and force mute switches, is
 * always shown. Each switch takes its checked value from the state and sends the new Boolean to
 * its own listener method.
 */
@Composable
private fun MeetingSettingsOptionsView(
    state: PersonalMeetingIdSettingsUiState,
    columnScope: ColumnScope,
    listener: PersonalMeetingIdSettingsListener
) {
    // Shared label modifier: it insets by 16dp on each side and then fills the remaining width.
    // Each label chains its own testId onto it, and the shared base stays unchanged.
    val modifier = Modifier.padding(horizontal = 16.0f.dp).fillMaxWidth()

    Spacer(modifier = Modifier.height(height = 20.0f.dp))

    Text(
        text = stringResource(id = R.string.meeting_settings),
        modifier = modifier.testId("meetingSettingsLabelText"),
        color = Color.Black,
        style = AppTypography().subtitle1,
    )

    Spacer(modifier = Modifier.height(height = 20.0f.dp))

    // This only controls the section label; the two switches below check separate flags.
    if (state.isLabelMeetingSecurityVisible) {
        Text(
            text = stringResource(id = R.string.meeting_security),
            modifier = modifier.testId("meetingSecurityLabelText"),
            color = Color.Black,
            style = AppTypography().caption,
        )
    }

    // The switch is on when isDontAllowGuestUsers is true, which means the checked state blocks
    // guests rather than allowing them.
    if (state.isAllowGuestLayoutVisible) {
        SettingOptionItem(
            title = stringResource(id = R.string.dont_allow_guest),
            description = stringResource(id = R.string.dont_allow_gues_description),
            isSelected = state.isDontAllowGuestUsers,
            onChange = {
                listener.updateSwitchForGuestUser(it)
            }
        )
    }

    if (state.isAllowOnlyOrganizationLayoutVisible) {
        SettingOptionItem(
            title = stringResource(id = R.string.allow_from_my_organization),
            description = stringResource(id = R.string.allow_from_organization_description),
            isSelected = state.isAllowParticipantFromMyOrganization,
            onChange = {
                listener.updateSwitchForAllowFromMyOrganization(it)
            }
        )
    }

    // From here on nothing depends on a state flag, so the advanced options label and its four
    // switches are always shown.
    Spacer(modifier = Modifier.height(height = 20.0f.dp))
    Text(
        text = stringResource(id = R.string.advance_options),
        modifier = modifier.testId("advanceOptionsLabelText"),
        color = Color.Black,
        style = AppTypography().caption,
    )

    SettingOptionItem(
        title = stringResource(id = R.string.enableWaitingRoom),
        description = stringResource(id = R.string.enable_waiting_room_description),
        isSelected = state.isEnableWaitingRoom,
        onChange = {
            listener.updateSwitchForEnableWaitingRoom(it)
        },
    )

    SettingOptionItem(
        title = stringResource(id = R.string.allowJoinBeforeHost),
        description = stringResource(id = R.string.allow_join_before_host_description),
        isSelected = state.isAllowJoinBeforeHost,
        onChange = {
            listener.updateSwitchForJoinBeforeHost(it)
        }

    )

    SettingOptionItem(
        title = stringResource(id = R.string.mute_participants_on_entry),
        description = stringResource(id = R.string.soft_mute_description),
        isSelected = state.isSoftMuteParticipantsOnEntry,
        onChange = {
            listener.updateSwitchForSoftMuteOnEntry(it)
        }
    )

    SettingOptionItem(
        title = stringResource(id = R.string.force_mute_participants_on_entry),
        description = stringResource(id = R.string.force_mute_descriptions),
        isSelected = state.isForceMuteParticipantsOnEntry,
        onChange = {
            listener.updateSwitchForForceMuteOnEntry(it)
        },
    )
}

/**
 * Shows the PIN label, an editable single-line field with a refresh icon, an optional error line
 * and a divider. The focus manager defaults to the current composition local, and a caller can
 * pass a different one. The field is controlled: its text is always state.password, so a typed
 * character appears only after the listener updates the state. Validity is never computed here;
 * the error line and the Done handling both read state.isPasswordValid.
 */
@Composable
private fun PasswordView(
    state: PersonalMeetingIdSettingsUiState,
    listener: PersonalMeetingIdSettingsListener,
    focusManager: FocusManager = LocalFocusManager.current
) {
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 with fill=true makes this column take the whole width of the row, since the
            // row has no other children.
            Column(
                modifier = Modifier.weight(1.0f, true).padding(top = 14.dp, end = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.pin),
                    modifier = Modifier.padding(start = 16.0f.dp).testId("pmiPasswordLabelText"),
                    color = colorGray,
                    style = AppTypography().body4
                )
                // onPasswordEntered receives the full new text on each edit, not just the changed
                // character. If the listener does not update state.password, the field keeps
                // showing the old value.
                TextField(value = state.password,
                    onValueChange = {
                        listener.onPasswordEntered(it)
                    },
                    modifier = Modifier.clearFocusOnKeyboardDismiss(focusManager).fillMaxWidth()
                        .semantics { contentDescription = formatPassword(state.password) }
                        .testId("pmiPasswordText"),
                    textStyle = AppTypography().subtitle1,
                    trailingIcon = {
                        Image(painter = painterResource(id = R.drawable.ic_refreshpin),
                            modifier = Modifier.clickable {
                                // Only asks the listener for a new PIN; the field changes once the
                                // state passed in carries the new password.
                                listener.refreshPassword()
                            }.testId("refreshPasswordButton"),
                            contentDescription = "Refresh Password")
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        listener.showMessageForInvalidPMIRoomPin(state.isPasswordValid)
                    }),
                    maxLines = 1,

                    colors = TextFieldDefaults.colors(
                        disabledTextColor = Color.Black,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
            }
        }

        // The error line is shown only while the state marks the password invalid; it is 16dp in
        // from the start to line up with the PIN label.
        if (!state.isPasswordValid) {
            Text(
                text = stringResource(id = R.string.error_invalid_meeting_password),
                modifier = Modifier.padding(
                    start = 16.dp, top = 0.dp, end = 10.dp, bottom = 0.dp
                ).testId("pmiPasswordErrorText"),
                color = colorRed2,
                style = AppTypography().body4
            )
        }
        // A zero-size Spacer with 5dp padding on every side leaves a gap of 5 + 5 = 10dp before
        // the divider.
        Spacer(modifier = Modifier.padding(5.dp))

        SettingOptionDivider()
    }
}

/**
 * A header band on the colorBlue4 background, with its content centered: a label, the meeting ID
 * in large type, and an explanation caption, padded 16dp on the top and sides and 5dp at the
 * bottom.
 */
@Composable
private fun PersonalMeetingIdInfoView(personalMeetingId: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorBlue4)
            .padding(start = 16.0f.dp, top = 16.0f.dp, end = 16.0f.dp, bottom = 5.0f.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.personal_meeting_id),
            modifier = Modifier.testId("pmiLabelText"),
            color = Color.Black,
            style = AppTypography().subtitle1
        )

        // Keyed on personalMeetingId, the spoken-words conversion runs again only when the ID
        // changes, not on every recomposition.
        val phoneNumberDescription = remember(personalMeetingId) { personalMeetingId.convertDigitsToSpokenWords() }
        // The ID is styled directly at 36sp medium weight in muktaFontType instead of with an
        // AppTypography style, and its content description is the converted text.
        Text(
            text = personalMeetingId,
            modifier = Modifier.semantics { contentDescription = phoneNumberDescription }
                .testId("personalMeetingIdText"),
            color = Color.Black,
            fontSize = 36.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = muktaFontType
        )

        Spacer(modifier = Modifier.height(height = 10.0f.dp))

        Text(
            text = stringResource(id = R.string.pmi_explanation),
            modifier = Modifier.testId("pmiExplanationText"),
            color = Color.Black,
            style = AppTypography().caption1
        )
    }
}
