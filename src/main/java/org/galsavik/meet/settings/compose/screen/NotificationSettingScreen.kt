/*
 * Builds the notification settings screen in Jetpack Compose from a NotificationSettingsUiState
 * and sends every click or switch change to a NotificationSettingListener.
 * LaunchNotificationScreen wraps a scrolling column in a toolbar screen, then stacks the meeting
 * notification section, a divider and the push notification section. None of the composables keeps
 * state of its own: visibility flags and display texts all come from the state object, and nothing
 * here changes that object. The screen only shows new values when the caller passes a new state
 * after a listener callback.
 */
package org.galsavik.meet.settings.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.dashboard.compose.screens.NotificationSettingOptionItem
import org.galsavik.meet.dashboard.compose.screens.SettingOptionDivider
import org.galsavik.meet.dashboard.compose.screens.SettingOptionItem
import org.galsavik.meet.dashboard.compose.screens.SettingTitleText
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.textColorBlueClickable
import org.galsavik.meet.settings.compose.listener.NotificationSettingListener
import org.galsavik.meet.settings.model.NotificationSettingsUiState

@Composable
fun LaunchNotificationScreen(notificationSettingUiState: NotificationSettingsUiState, notificationSettingListener : NotificationSettingListener) {
    // The toolbar's navigation icon goes to onBackPressed. The column scrolls because the visible
    // rows can be taller than the screen, and rememberScrollState keeps the scroll position across
    // recompositions.
    LorlaNiaWhiteToolbarScreen(title = R.string.notifications,
        navigationClick = { notificationSettingListener.onBackPressed() },
        content = {
            Column(modifier = Modifier.fillMaxSize().background(colorOnPrimary).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top) {
                // Both section composables emit several children with no container of their own,
                // so they stack vertically only because this Column is their parent.
                NotificationSettingScreen(notificationSettingUiState, notificationSettingListener)
                SettingOptionDivider(modifier = Modifier.padding(16.dp))
                PushNotificationScreen(notificationSettingUiState, notificationSettingListener)
            }
        }
    )
}

/**
 * The whole row is one click target for onMessageUsOnWhatsAppClicked. The title is a fixed string,
 * but the description text comes from the state.
 */
@Composable
fun MessageUsOnWhatsappLayout(state: NotificationSettingsUiState, listener : NotificationSettingListener) {

    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clickable {
                listener.onMessageUsOnWhatsAppClicked()
            }
    ) {
        // weight(1f) gives the text column all the width left after the 47dp icon and its padding,
        // which pushes the icon to the row's end.
        Column(modifier = Modifier
            .padding(horizontal = 16.dp)
            .weight(1f), verticalArrangement = Arrangement.Top) {
            SettingTitleText(stringResource(R.string.message_us_on_whatsapp), fontStyle = AppTypography().subtitle1, color = Color.Black)
            SettingTitleText(state.textViewWhatsAppDescription, fontStyle = AppTypography().caption, color = colorGray)
        }

        // contentDescription is null, so accessibility services skip the icon and the row is
        // described only by its text.
        painterResource(id = R.mipmap.whatsapp_icon)
            .also {
                Image(painter = it, contentDescription = null, modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(47.dp)
                    .width(47.dp))
            }
    }
}

@Composable
fun NotificationSettingScreen(state: NotificationSettingsUiState, listener: NotificationSettingListener) {
    // This header pads only its top, while the push section headers pad only their bottom, so the
    // gap around the divider between the sections comes from the divider's own padding.
    SettingTitleText(stringResource(R.string.meeting_push_notification_title), Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 16.dp, top = 16.dp, end = 16.dp), AppTypography().subtitle2, Color.Black)
    // Each row is emitted only when its flag is true, and a hidden row takes no space. For
    // example, if only the SMS flag is set, the header is followed by just the SMS switch.
    if (state.isMeetingPushLayoutVisible) {
        SettingOptionItem(
            title = stringResource(R.string.in_app_push_notification),
            description = stringResource(R.string.meeting_push_notification_description),
            isSelected = state.meetingPushSwitch,
            onChange = listener::updateInAppPushNotificationSwitch
        )
    }
    // Only the email row passes isSwitchEnable and hasBottomDivider, and its divider flag comes
    // from the clickable flag.
    if (state.isEmailNotificationLayoutVisible) {
        SettingOptionItem(
            title = stringResource(R.string.email_notification),
            description = stringResource(R.string.email_notification_description),
            isSelected = state.switchEmailNotification,
            isSwitchEnable = state.isEmailNotificationSwitchEnable,
            hasBottomDivider = state.isLayoutEmailNotificationClickable,
            onChange = listener::updateEmailNotificationSwitch
        )
    }
    if (state.isSmsNotificationLayoutVisible) {
        SettingOptionItem(
            title = stringResource(R.string.sms_notification),
            description = stringResource(R.string.sms_notification_description),
            isSelected = state.switchSmsNotification,
            onChange = listener::updateSmsNotificationSwitch
        )
    }
    // The two WhatsApp flags are independent, so one block, both blocks or neither can appear.
    if (state.isWhatsAppNotificationLayoutVisible) {
        WhatsappNotificationLayout(state, listener)
    }
    if (state.isMessageUsOnWhatsAppLayoutVisible) {
        MessageUsOnWhatsappLayout(state, listener)
    }
}

@Composable
fun PushNotificationScreen(state: NotificationSettingsUiState, listener: NotificationSettingListener) {
    SettingTitleText(stringResource(R.string.push_notifications), Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp), AppTypography().subtitle2, Color.Black)
    // The state holds the text to display for each current choice, not the setting itself. Each
    // row's click handler opens that choice through the listener.
    NotificationSettingOptionItem(stringResource(R.string.notification_tone), state.textMessageRingTone, listener::onNotificationRingToneClicked)
    // The message and meeting vibrate rows share one label. Only the section header above each row
    // tells them apart.
    NotificationSettingOptionItem(stringResource(R.string.notification_vibrate), state.textMessageToneOnOff, listener::onTextMessageToneModeClicked)

    SettingTitleText(stringResource(R.string.incoming_meeting_calls), Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp), AppTypography().subtitle2, Color.Black)
    NotificationSettingOptionItem(stringResource(R.string.notification_ringtone), state.textMeetingRingTone, listener::onMeetingRingToneClicked)
    NotificationSettingOptionItem(stringResource(R.string.notification_vibrate), state.textMeetingToneOnOff, listener::onMeetingToneModeClicked)
}

@Composable
fun WhatsappNotificationLayout(state: NotificationSettingsUiState, listener : NotificationSettingListener) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
        // showPlusIcon is turned off for this row only.
        SettingOptionItem(
            title = stringResource(R.string.whatsapp_notification),
            description = stringResource(R.string.whatsapp_notification_description),
            isSelected = state.switchWhatsAppNotification,
            showPlusIcon = false,
            onChange = listener::updateWhatsAppNotificationSwitch
        )

        // The registered number and the change-number link are shown together or not at all.
        if (state.isLayoutChangeNumberVisible) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start) {
                SettingTitleText(state.textViewRegisteredNumber.toString(), fontStyle = AppTypography().caption, color = colorGray)
                // Padding comes before clickable in the modifier chain, so the 16dp gap is not
                // part of the link's touch area.
                SettingTitleText(stringResource(R.string.change_number),
                    Modifier
                        .padding(start = 16.dp)
                        .clickable { listener.onChangeNumberClicked() }, AppTypography().caption, textColorBlueClickable)
            }
        }
        // This divider is drawn whenever the WhatsApp block is shown, whatever the switch or
        // change-number state.
        SettingOptionDivider(modifier = Modifier.padding(16.dp))
    }
}
