/*
 * Holds one immutable snapshot of a notification settings screen: switch states for meeting push,
 * email, SMS and WhatsApp, which layouts show or accept clicks, and text for the registered
 * number, the WhatsApp description and the tones.
 */
package org.galsavik.meet.settings.model

/**
 * Three defaults copy an earlier parameter only at construction, so
 * copy(switchWhatsAppNotification = true) keeps isLayoutChangeNumberVisible at its current value
 * rather than deriving it again.
 */
data class NotificationSettingsUiState(
    val meetingPushSwitch: Boolean = true,
    val isMeetingPushLayoutVisible: Boolean = false,


    val switchEmailNotification: Boolean = false,
    val isEmailNotificationLayoutVisible: Boolean = false,
    val isLayoutEmailNotificationClickable: Boolean = true,
    val isEmailNotificationSwitchEnable: Boolean = isLayoutEmailNotificationClickable,


    val switchSmsNotification: Boolean = false,
    val isSmsNotificationLayoutVisible: Boolean = false,


    val switchWhatsAppNotification: Boolean = false,
    val isWhatsAppNotificationLayoutVisible: Boolean = false,
    val textViewRegisteredNumber: String? = "",
    val isLayoutChangeNumberVisible: Boolean = switchWhatsAppNotification,
    val isMessageUsOnWhatsAppLayoutVisible: Boolean = isWhatsAppNotificationLayoutVisible,
    val textViewWhatsAppDescription: String = "",
    val textMessageRingTone: String = "",
    val textMessageToneOnOff: String = "",
    val textMeetingRingTone: String = "",
    val textMeetingToneOnOff: String = "",

    ) {
}
