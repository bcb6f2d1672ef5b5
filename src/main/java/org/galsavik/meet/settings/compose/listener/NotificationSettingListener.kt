/*
 * Each update...Switch call passes the switch's new value, one call per notification channel. The
 * click callbacks carry no arguments and leave the response to the implementer.
 */
package org.galsavik.meet.settings.compose.listener

/** Callbacks of the notification settings screen. */
interface NotificationSettingListener {
    fun onBackPressed()

    fun updateEmailNotificationSwitch(isEmailNotificationEnabled: Boolean)

    fun updateInAppPushNotificationSwitch(isMeetingPushNotificationEnabled: Boolean)

    fun updateSmsNotificationSwitch(isSmsNotificationEnabled: Boolean)

    fun updateWhatsAppNotificationSwitch(isWhatsAppNotificationEnabled: Boolean)

    fun onChangeNumberClicked()

    fun onMessageUsOnWhatsAppClicked()

    fun onMeetingRingToneClicked()

    fun onNotificationRingToneClicked()

    fun onMeetingToneModeClicked()

    fun onTextMessageToneModeClicked()
}
