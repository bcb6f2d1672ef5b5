/*
 * Holds the notification settings screen state in a StateFlow seeded once from stored preferences
 * at construction, and forwards switch and number changes to the WhatsApp, email and SMS
 * notification objects. WhatsApp actions return a LiveData that emits the single Result of the
 * call. Email and SMS toggles write the switch value into the state and then call their
 * notification object on the IO dispatcher. Ringtones are stored as raw ids and shown as localized
 * labels, and getRingtoneName and getRingtoneId convert between the two.
 */
package org.galsavik.meet.notifications.viewmodels

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.data.domain.impls.EmailNotification
import org.galsavik.meet.notifications.data.domain.impls.SmsNotification
import org.galsavik.meet.notifications.data.domain.impls.WhatsAppNotification
import org.galsavik.meet.notifications.data.dto.SuccessResponse
import org.galsavik.meet.settings.model.NotificationSettingsUiState
import org.galsavik.meet.settings.model.VibrationType

class NotificationsViewModel @Inject constructor(
    private val context: Context,
    private val whatsAppNotification: WhatsAppNotification,
    private val emailNotification: EmailNotification,
    private val smsNotification: SmsNotification,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    /**
     * Built while the ViewModel is constructed, so preferences are read synchronously here.
     * VibrationType.valueOf throws IllegalArgumentException if a stored vibration string is not an
     * exact enum constant name. The email and SMS layouts show only when an email or mobile number
     * is stored, and an empty stored ringtone name falls back to the default label.
     */
    private val _notificationSettingUiStateFlow = MutableStateFlow(
        NotificationSettingsUiState(
            isEmailNotificationLayoutVisible = sharedPreferencesManager.getLoginEmail.isValidAndNotEmpty(),
            isSmsNotificationLayoutVisible = sharedPreferencesManager.getMobileNumber.isValidAndNotEmpty(),
            isWhatsAppNotificationLayoutVisible = sharedPreferencesManager.isWhatsAppNotificationFeatureEnabled(),
            textViewWhatsAppDescription = context.getString(
                R.string.message_us_on_whatsapp_description,
                sharedPreferencesManager.getLorlaNiaWhatsAppNotificationNumber
            ),
            textMessageRingTone = if (sharedPreferencesManager.getMessageRingtoneName.isValidAndNotEmpty())
                getRingtoneName(sharedPreferencesManager.getMessageRingtoneName)
            else
                context.getString(R.string.lorlania_notification_ringtone),
            textMessageToneOnOff = VibrationType.getText(
                context,
                VibrationType.valueOf(sharedPreferencesManager.getMessageVibrationType)
            ),
            textMeetingRingTone = if (sharedPreferencesManager.getMeetingRingtoneName.isValidAndNotEmpty())
                getRingtoneName(sharedPreferencesManager.getMeetingRingtoneName!!)
            else
                context.getString(R.string.lorlania_meeting_ringtone),
            textMeetingToneOnOff = VibrationType.getText(
                context,
                VibrationType.valueOf(sharedPreferencesManager.getMeetingVibrationType)
            )
        )
    )
    /**
     * Read-only view of the state; writes go through updateNotificationSettingValues or the toggle
     * methods.
     */
    val notificationSettingUiStateFlow = _notificationSettingUiStateFlow.asStateFlow()

    fun changeWhatsAppNumber(
        number: String
    ): LiveData<Result<SuccessResponse>> {
        // The liveData block starts when the returned LiveData gains an active observer and emits
        // the call's Result once. Each call of this method makes a new LiveData and a new request.
        return liveData {
            emit(whatsAppNotification.changeNumber(number))
        }
    }

    fun verifyWhatsAppNumber(phoneNo: String, otp: String): LiveData<Result<SuccessResponse>> {
        return liveData {
            emit(whatsAppNotification.verifyNumber(phoneNo, otp))
        }
    }

    fun updateWhatsAppNotifications(isEnabled: Boolean): LiveData<Result<SuccessResponse>> {
        return liveData {
            emit(whatsAppNotification.updateNotification(isEnabled))
        }
    }

    fun updateNotificationSettingValues(
        values: NotificationSettingsUiState
    ) {
        // Replaces the whole state, so callers must pass a copy that carries every field they want
        // kept.
        _notificationSettingUiStateFlow.value = values
    }

    fun updateEmailNotifications(isEnabled: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {

            // The switch is set before the request and the request's return value is not read, so
            // the state shows the chosen value whatever the call returns. update applies the copy
            // atomically even while other coroutines change the flow.
            _notificationSettingUiStateFlow.update {
                it.copy(switchEmailNotification = isEnabled)
            }

            emailNotification.updateNotification(isEnabled)
        }

    }

    fun updateSmsNotifications(isEnabled: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {

            _notificationSettingUiStateFlow.update {
                it.copy(switchSmsNotification = isEnabled)
            }

            smsNotification.updateNotification(isEnabled)
        }
    }

    fun getRingtoneId(ringtone: String): String {

        // Reverse of getRingtoneName: the localized meeting label maps back to
        // "jio_meet_default_ringtone", and the notification label maps to
        // "jio_meet_default_notification".
        return if (context.getString(R.string.lorlania_meeting_ringtone) == ringtone) {
            "jio_meet_default_ringtone"
        } else if (context.getString(R.string.lorlania_notification_ringtone) == ringtone) {
            "jio_meet_default_notification"
        } else {
            // Any other value is treated as an id already and passed through unchanged.
            ringtone
        }
    }

    // True when the login email is at facebook.com and its part before "@" is all digits
    fun isDummyFacebookId(): Boolean {
        val loginEmail: String? = sharedPreferencesManager.getLoginEmail
        if (loginEmail != null && loginEmail.contains("facebook.com")) {
            // split always yields at least one element, so index 0 exists. An empty part before
            // "@" counts as digits-only, so "@facebook.com" returns true.
            return TextUtils.isDigitsOnly(loginEmail.split("@")[0])
        }
        return false
    }

    private fun getRingtoneName(ringtone: String): String {
        // Example: a stored "jio_meet_default_notification" shows as the
        // lorlania_notification_ringtone string, while custom names display as stored.
        return if (ringtone == "jio_meet_default_ringtone") {
            context.getString(R.string.lorlania_meeting_ringtone)
        } else if (ringtone == "jio_meet_default_notification") {
            context.getString(R.string.lorlania_notification_ringtone)
        } else {
            ringtone
        }
    }
}
