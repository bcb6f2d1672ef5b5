/*
 * Shows a full-screen notification settings dialog built in Compose, where every switch, label and
 * row visibility lives in one UI state held by NotificationsViewModel. Each change reads
 * notificationSettingUiStateFlow.value, copies it with new fields and writes it back through
 * updateNotificationSettingValues, so the last writer wins. When the view is created, the state is
 * filled from SharedPreferencesManager; then the profile is fetched, written into preferences and
 * the state is filled again. WhatsApp toggling runs through isWhatsAppToggleOn, the saved number,
 * two follow-up dialogs, a server call and EventBus events. On dismiss, a changed meeting-push
 * switch is passed to the shared global settings view model.
 */
package org.galsavik.meet.settings.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openWhatsApp
import org.galsavik.meet.conference.util.ConnectivityManager
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.ui.ChangeNumberBottomSheet
import org.galsavik.meet.notifications.ui.DisableWhatsAppDialogFragment
import org.galsavik.meet.notifications.utils.DialogResultListener
import org.galsavik.meet.notifications.utils.NotificationUtil
import org.galsavik.meet.notifications.utils.ResultType
import org.galsavik.meet.notifications.utils.WhatsAppNotificationToggleEvent
import org.galsavik.meet.notifications.viewmodels.NotificationsViewModel
import org.galsavik.meet.profile.persenter.intractor.GlobalMeetingSettingsSharedViewModel
import org.galsavik.meet.profile.utils.ProfileExtensions
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.Utils.trackMeetingSettingsSuccessGAEvent
import org.galsavik.meet.settings.compose.listener.NotificationSettingListener
import org.galsavik.meet.settings.compose.screen.LaunchNotificationScreen
import org.galsavik.meet.settings.model.NotificationSettingsUiState
import org.galsavik.meet.settings.model.VibrationType
import org.json.JSONObject
import com.galsavik.meet.lite.R

/**
 * Hilt injects the fields below before onCreate runs, so connectivityManager and
 * sharedPreferencesManager can be used from onCreate onward.
 */
@AndroidEntryPoint
class NotificationDialogFragment : Hilt_NotificationDialogFragment() {

    @Inject
    lateinit var connectivityManager: ConnectivityManager
    /**
     * Latest value from connectivityManager's network LiveData, written by the observer registered
     * in onCreate.
     */
    private var isNetworkAvailable = false
    /**
     * Starts true. It turns false only after the user confirms the disable dialog. The next
     * WhatsApp switch event then skips the number and confirmation checks in switchWhatsAppToggle
     * and sets it back to true.
     */
    private var isWhatsAppToggleOn = true
    /**
     * Set only by the meeting push switch. It is never reset, so it stays true even if the user
     * flips the switch back. onDismiss reads it to decide whether to publish the push value.
     */
    internal var isSettingChanged = false

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var diagnosticsUtility: DiagnosticsUtility

     @Inject
     lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * All three view models come from viewModels(), so they are scoped to this fragment and
     * cleared with it.
     */
    private val globalMeetingSettingsSharedViewModel: GlobalMeetingSettingsSharedViewModel by viewModels()

    private val profileViewModel: ProfileViewModel by viewModels()

    internal val notificationsViewModel: NotificationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_App_NewUi
        )

        // The observer uses the fragment itself as lifecycle owner, so it stays registered until
        // the fragment is destroyed rather than the view.
        connectivityManager.isNetworkAvailable
            .observe(this) {
                isNetworkAvailable = it
            }
    }

    @Composable
    override fun ComposeContentView() {
        // Runs on every composition and applies to the dialog's window, which is null until the
        // dialog exists.
        Extensions.disableScreenShot(dialog?.window)
        AppTheme {
            // collectAsStateWithLifecycle recomposes the screen on every state write, so each
            // copy-and-update in this class shows up right away. Listener callbacks route user
            // actions back into the fragment's methods.
            LaunchNotificationScreen(
                notificationSettingUiState = notificationsViewModel.notificationSettingUiStateFlow.collectAsStateWithLifecycle().value,
                notificationSettingListener = object : NotificationSettingListener {
                    override fun onBackPressed() {
                        this@NotificationDialogFragment.dismiss()
                    }

                    // Saves through the view model first, then logs an analytics event with
                    // "enabled" or "disabled".
                    override fun updateEmailNotificationSwitch(isEmailNotificationEnabled: Boolean) {
                        updateEmailNotification(isEmailNotificationEnabled)
                        NotificationUtil.trackGAEvents(
                            diagnosticsUtility,
                            "email_notification",
                            if (isEmailNotificationEnabled) "enabled" else "disabled"
                        )
                    }

                    // Changes only the local UI state and makes no server call here. The new value
                    // reaches other screens through onDismiss because isSettingChanged is set.
                    override fun updateInAppPushNotificationSwitch(isMeetingPushNotificationEnabled: Boolean) {
                        notificationsViewModel.updateNotificationSettingValues(
                            notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                                meetingPushSwitch = isMeetingPushNotificationEnabled
                            )
                        )
                        isSettingChanged = true
                    }

                    override fun updateSmsNotificationSwitch(isSmsNotificationEnabled: Boolean) {
                        updateSmsNotification(isSmsNotificationEnabled)
                        NotificationUtil.trackGAEvents(
                            diagnosticsUtility,
                            "sms_notification",
                            if (isSmsNotificationEnabled) "enabled" else "disabled"
                        )
                    }

                    // The switch value passed in is what the user asked for. switchWhatsAppToggle
                    // may show something else, such as keeping the switch on while a confirmation
                    // is open.
                    override fun updateWhatsAppNotificationSwitch(isWhatsAppNotificationEnabled: Boolean) {
                        switchWhatsAppToggle(isWhatsAppNotificationEnabled)
                        NotificationUtil.trackGAEvents(
                            diagnosticsUtility,
                            "whatsapp_notification",
                            if (isWhatsAppNotificationEnabled) "enabled" else "disabled"
                        )
                    }

                    override fun onChangeNumberClicked() {
                        showChangeNumberDialog()
                    }

                    // Does nothing if the fragment has no context. The analytics event below is
                    // logged in both cases.
                    override fun onMessageUsOnWhatsAppClicked() {
                        context?.let {
                            val whatsAppNumber =
                                sharedPreferencesManager.getLorlaNiaWhatsAppNotificationNumber!!
                            it.openWhatsApp(whatsAppNumber)
                        }
                        NotificationUtil.trackGAEvents(
                            diagnosticsUtility,
                            "message_us_on_whatsapp",
                            "succeeded"
                        )
                    }

                    // Each of these four callbacks opens its own picker dialog, and that dialog's
                    // callback persists the choice.
                    override fun onMeetingRingToneClicked() {
                        setMeetingRingtone()
                    }

                    override fun onNotificationRingToneClicked() {
                        setNotificationRingtone()
                    }

                    override fun onMeetingToneModeClicked() {
                        setMeetingRingtoneMode()
                    }

                    override fun onTextMessageToneModeClicked() {
                        setNotificationMessageRingtoneMode()
                    }
                }
            )
        }
    }

    private fun updateEmailNotification(emailNotification: Boolean) {
        notificationsViewModel.updateEmailNotifications(emailNotification)
    }

    private fun updateSmsNotification(smsNotification: Boolean) {
        notificationsViewModel.updateSmsNotifications(smsNotification)
    }

    /**
     * Picks one of four cases from the current state, the saved number and the requested value. If
     * a number is saved and the user turns an enabled switch off, the switch stays on and a
     * confirmation opens. If a number is saved otherwise, the switch is turned on and the server
     * is called. If there is no number, turning on forces the switch off and opens the
     * change-number sheet, and turning off does nothing. If the last disable was confirmed, the
     * switch is re-enabled directly.
     */
    private fun switchWhatsAppToggle(whatsAppNotificationEnableValue: Boolean) {
        val buttonState = notificationsViewModel.notificationSettingUiStateFlow.value
        if (isWhatsAppToggleOn) {
            if (sharedPreferencesManager.getUserWhatsAppNotificationNumber.isValidAndNotEmpty()) {
                // Example: switch shows on, user taps it (value false) and a number is saved. The
                // state is rewritten with the switch still true, so it only turns off if the user
                // confirms in showDisableWhatsAppDialog.
                if (buttonState.switchWhatsAppNotification && !whatsAppNotificationEnableValue) {
                    notificationsViewModel.updateNotificationSettingValues(
                        buttonState.copy(
                            switchWhatsAppNotification = true
                        )
                    )
                    showDisableWhatsAppDialog()
                } else {
                    // Reached when turning on, or when the switch already shows off. Note that
                    // this sets the switch to true even if the requested value is false, but the
                    // server call uses the requested value.
                    notificationsViewModel.updateNotificationSettingValues(
                        buttonState.copy(
                            textViewRegisteredNumber = sharedPreferencesManager.getUserWhatsAppNotificationNumber,
                            switchWhatsAppNotification = true,
                            isLayoutChangeNumberVisible = true
                        )
                    )
                    enableWhatsAppNotification(whatsAppNotificationEnableValue)
                }
            } else {
                // Without a valid saved number the switch cannot turn on. It is pushed back to
                // off, and the sheet collects a number first.
                if (whatsAppNotificationEnableValue) {
                    notificationsViewModel.updateNotificationSettingValues(
                        buttonState.copy(
                            switchWhatsAppNotification = false
                        )
                    )
                    showChangeNumberDialog()
                }
            }
        } else {
            // Follows a confirmed disable. The flag resets, so the checks above apply again from
            // the next toggle on.
            isWhatsAppToggleOn = true
            notificationsViewModel.updateNotificationSettingValues(
                buttonState.copy(
                    textViewRegisteredNumber = sharedPreferencesManager.getUserWhatsAppNotificationNumber,
                    switchWhatsAppNotification = true,
                    isLayoutChangeNumberVisible = true
                )
            )
            enableWhatsAppNotification(whatsAppNotificationEnableValue)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here and removal in onStop are paired, so the connection observer is active
        // only while the dialog is started.
        connectivityManager.registerConnectionObserver(this)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterConnectionObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile request is asynchronous, so the two calls below first fill the state from
        // cached preferences. presetNotificationSwitchStates runs last, so its change-number row
        // visibility, taken from the WhatsApp enabled flag, replaces the false that
        // setWhatsAppNumber sets when no number is saved.
        getUserProfileDetails()
        setWhatsAppNumber()
        presetNotificationSwitchStates()
    }

    private fun getUserProfileDetails() {
        // Observed with the fragment as owner, so results keep arriving after the view is gone for
        // as long as the fragment exists. Loading is ignored.
        profileViewModel.getProfileData(false)
            .observe(this@NotificationDialogFragment) { result ->
                when (result) {
                    is Result.Loading -> {}
                    is Result.Success -> {
                        result.data?.let { profileResponse ->
                            with(sharedPreferencesManager) {
                                notificationsViewModel.updateNotificationSettingValues(
                                    notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                                        meetingPushSwitch = true
                                    )
                                )
                                // Server values are written to preferences, with a missing block
                                // or field stored as false. The number is passed as is and may be
                                // null.
                                setWhatsAppNotificationEnabled(
                                    profileResponse.whatsAppNotification?.enabled ?: false
                                )
                                setEmailNotificationEnabled(
                                    profileResponse.notifications?.enabledOnEmail ?: false
                                )
                                setSmsNotificationEnabled(
                                    profileResponse.notifications?.enabledOnSMS ?: false
                                )
                                setUserWhatsAppNotificationNumber(
                                    profileResponse.whatsAppNotification?.number
                                )
                                setWhatsAppNotificationBannerEnabled(
                                    profileResponse.let { ProfileExtensions.isWhatsAppBannerEnabled(it) }
                                )
                            }
                            // Runs in the reverse order from onViewCreated. setWhatsAppNumber
                            // comes last here, so a missing number hides the change-number row
                            // even if WhatsApp is enabled.
                            presetNotificationSwitchStates()
                            setWhatsAppNumber()
                        }
                    }

                    is Result.Failure -> when (result.networkError.errorCode) {
                        // 502 and 503 show the server-down toast and 403 shows the tenant-deleted
                        // toast. Any other error code is ignored and the cached values stay on
                        // screen.
                        HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_UNAVAILABLE -> {
                            CustomView.ShowToast(requireContext(), getString(R.string.server_down))
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            CustomView.ShowToast(
                                requireContext(),
                                getString(R.string.tenant_delete)
                            )
                        }

                        else -> {

                        }
                    }
                }
            }
    }

    /**
     * Rebuilds all four switches from preferences in one state write. When isDummyFacebookId is
     * true, email is shown off whatever is stored, and the SMS row is hidden.
     */
    private fun presetNotificationSwitchStates() {
        val buttonState = notificationsViewModel.notificationSettingUiStateFlow.value
        val isMeetingPushNotificationEnabled =
            sharedPreferencesManager.isMeetingPushNotificationEnabled()
        val isEmailNotificationEnabled =
            if (notificationsViewModel.isDummyFacebookId()) false else sharedPreferencesManager.isEmailNotificationEnabled()
        val isSmsNotificationEnabled = sharedPreferencesManager.isSmsNotificationEnabled()
        val isWhatsAppNotificationEnabled = sharedPreferencesManager.isWhatsAppNotificationEnabled()
        notificationsViewModel.updateNotificationSettingValues(
            buttonState.copy(
                meetingPushSwitch = isMeetingPushNotificationEnabled,
                switchEmailNotification = isEmailNotificationEnabled,
                switchSmsNotification = isSmsNotificationEnabled,
                switchWhatsAppNotification = isWhatsAppNotificationEnabled,
                isSmsNotificationLayoutVisible = !notificationsViewModel.isDummyFacebookId(),
                isLayoutChangeNumberVisible = sharedPreferencesManager.isWhatsAppNotificationEnabled()
            )
        )
    }

    /**
     * Only touches the number label or the row visibility and never the switch. A valid number
     * fills the label; otherwise the change-number row is hidden and the label keeps its old text.
     */
    private fun setWhatsAppNumber() {
        notificationsViewModel.updateNotificationSettingValues(
            if (sharedPreferencesManager.getUserWhatsAppNotificationNumber.isValidAndNotEmpty())
                notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                    textViewRegisteredNumber = sharedPreferencesManager.getUserWhatsAppNotificationNumber,
                )
            else notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                isLayoutChangeNumberVisible = false
            )
        )
    }

    private fun setMeetingRingtone() {
        // The picker is shown before its callback is assigned. This works because show only queues
        // a fragment transaction, so the user cannot pick anything before the assignment below.
        val ft = requireActivity().supportFragmentManager
        val dialogSoundFragment = NotificationToneDialogFragment::class.java.newInstance()
        dialogSoundFragment.show(ft, "NotificationToneDialogFragment")

        // Saves both the audio URI as a string and an id looked up from the title, then shows the
        // title on screen.
        dialogSoundFragment.selectedRingtone = { ringtone ->
            sharedPreferencesManager.setMeetingRingtone(ringtone.audioUri.toString())
            sharedPreferencesManager.setMeetingRingtoneName(
                notificationsViewModel.getRingtoneId(ringtone.title)
            )
            notificationsViewModel.updateNotificationSettingValues(
                notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                    textMeetingRingTone = ringtone.title
                )
            )
        }
        // Preselects the stored meeting ringtone name. The flag is true here and false in
        // setNotificationRingtone.
        dialogSoundFragment.userSelectedRingtone(
            sharedPreferencesManager.getMeetingRingtoneName!!,
            true
        )
    }

    private fun setNotificationRingtone() {
        val ft = requireActivity().supportFragmentManager
        val dialogSoundFragment = NotificationToneDialogFragment::class.java.newInstance()
        dialogSoundFragment.show(ft, "NotificationToneDialogFragment")
        // Same as the meeting ringtone, but for messages. It also cancels the chat notification
        // and records in preferences that the chat notification channel was deleted.
        dialogSoundFragment.selectedRingtone = { ringtone ->
            sharedPreferencesManager.setMessageRingtone(ringtone.audioUri.toString())
            sharedPreferencesManager.setMessageRingtoneName(
                notificationsViewModel.getRingtoneId(ringtone.title)
            )
            notificationsViewModel.updateNotificationSettingValues(
                notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                    textMessageRingTone = ringtone.title
                )
            )
            NotificationHelper.cancelChatNotification(
                dialogSoundFragment.requireContext(),
                sharedPreferencesManager
            )
            sharedPreferencesManager.setChatNotificationChannelDeleted(true)
        }
        dialogSoundFragment.userSelectedRingtone(
            sharedPreferencesManager.getMessageRingtoneName,
            false
        )
    }

    private fun setMeetingRingtoneMode() {
        val ft = requireActivity().supportFragmentManager
        val dialogSoundFragment = VibrationDialogFragment::class.java.newInstance()
        dialogSoundFragment.show(ft, "VibrationDialogFragment")
        // Stores the enum name in preferences and shows the localized label from
        // VibrationType.getText.
        dialogSoundFragment.selectedVibrationType = { vibrationType ->
            notificationsViewModel.updateNotificationSettingValues(
                notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                    textMeetingToneOnOff = VibrationType.getText(
                        dialogSoundFragment.requireContext(),
                        vibrationType
                    )
                )
            )
            sharedPreferencesManager.setMeetingVibrationType(vibrationType.name)
        }
        // Preselects the stored meeting vibration type before the user chooses.
        dialogSoundFragment.userSelectedValue(sharedPreferencesManager.getMeetingVibrationType)
    }

    private fun setNotificationMessageRingtoneMode() {
        val ft = requireActivity().supportFragmentManager
        val dialogSoundFragment = VibrationDialogFragment::class.java.newInstance()
        dialogSoundFragment.show(ft, "VibrationDialogFragment")
        // Logs the lowercased vibration name with "vibrate" as analytics, then updates the label
        // and preference. Like the message ringtone, it also cancels the chat notification and
        // flags its channel as deleted.
        dialogSoundFragment.selectedVibrationType = { vibrationType ->
            val type = vibrationType.name.lowercase()
            trackMeetingSettingsSuccessGAEvent(
                diagnosticsRepository,
                type,
                "vibrate"
            )

            notificationsViewModel.updateNotificationSettingValues(
                notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                    textMessageToneOnOff = VibrationType.getText(
                        dialogSoundFragment.requireContext(),
                        vibrationType
                    )
                )
            )
            sharedPreferencesManager.setMessageVibrationType(vibrationType.name)
            NotificationHelper.cancelChatNotification(
                dialogSoundFragment.requireContext(),
                sharedPreferencesManager
            )
            sharedPreferencesManager.setChatNotificationChannelDeleted(true)
        }
        dialogSoundFragment.userSelectedValue(sharedPreferencesManager.getMessageVibrationType)
    }

    /**
     * Does nothing if the fragment is not attached to an activity. Result types other than SUCCESS
     * and FAILURE are ignored.
     */
    internal fun showChangeNumberDialog() {
        activity?.let { fragmentActivity ->
            ChangeNumberBottomSheet.show(fragmentActivity, object : DialogResultListener {
                override fun onResult(resultType: ResultType) {
                    when (resultType) {
                        ResultType.FAILURE -> {
                            if (!notificationsViewModel.notificationSettingUiStateFlow.value.switchWhatsAppNotification) {
                                notificationsViewModel.updateNotificationSettingValues(
                                    notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                                        switchWhatsAppNotification = false
                                    )
                                )
                            }
                        }

                        // Publishes an enabled event, shows a toast and turns the switch on. It
                        // shows whatever number is in preferences at the moment the result
                        // arrives.
                        ResultType.SUCCESS -> {
                            EventBus.publish(event = WhatsAppNotificationToggleEvent(true))
                            showPositiveToast(getString(R.string.updated_number_whatsapp))
                            notificationsViewModel.updateNotificationSettingValues(
                                notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                                    switchWhatsAppNotification = true,
                                    textViewRegisteredNumber = sharedPreferencesManager.getUserWhatsAppNotificationNumber,
                                    isLayoutChangeNumberVisible = true
                                )
                            )
                        }

                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * Only SUCCESS changes anything. Any other result leaves the switch on, as
     * switchWhatsAppToggle already set it.
     */
    private fun showDisableWhatsAppDialog() {
        activity?.let { fragmentActivity ->
            DisableWhatsAppDialogFragment.show(fragmentActivity, object : DialogResultListener {
                override fun onResult(resultType: ResultType) {
                    when (resultType) {
                        ResultType.SUCCESS -> {
                            // Setting the flag to false first makes the next WhatsApp toggle
                            // re-enable directly. The false event is published here, and
                            // enableWhatsAppNotification publishes it again if the server reports
                            // success.
                            isWhatsAppToggleOn = false
                            notificationsViewModel.updateNotificationSettingValues(
                                notificationsViewModel.notificationSettingUiStateFlow.value.copy(
                                    switchWhatsAppNotification = false,
                                    isLayoutChangeNumberVisible = false
                                )
                            )
                            showPositiveToast(getString(R.string.whats_app_disabled_toast))
                            EventBus.publish(event = WhatsAppNotificationToggleEvent(false))
                            enableWhatsAppNotification(false)
                        }

                        else -> {}
                    }
                }
            })
        }
    }

    private fun showPositiveToast(message: String) {
        // Dialog results can arrive while the fragment is being removed or detached. This guard
        // and the null check on context keep requireContext below from throwing.
        if (!isDetached && !isRemoving) {
            context?.let {
                CustomView.showToastAtPosition(
                    inflater = LayoutInflater.from(context),
                    context = requireContext(),
                    message = message,
                    position = Gravity.BOTTOM,
                    isError = false,
                    color = ContextCompat.getColor(
                        it,
                        R.color.positive_green
                    )
                )
            }
        }
    }

    /**
     * Sends the switch state to the server and observes the result with the fragment as owner. An
     * event is published only when isSuccess is exactly true, so null or false publishes nothing.
     */
    private fun enableWhatsAppNotification(switchState: Boolean) {
        notificationsViewModel.updateWhatsAppNotifications(switchState).observe(this@NotificationDialogFragment) { result ->
            when (result) {
                is Result.Success -> {
                    result.data?.let { successResponse ->
                        if (successResponse.isSuccess == true) {
                            EventBus.publish(WhatsAppNotificationToggleEvent(switchState))
                        }
                    }
                }

                is Result.Failure -> {
                    // A 400 response opens the change-number sheet. Other error codes, and
                    // Loading, are ignored, so the switch keeps whatever state was set before the
                    // call.
                    when (result.networkError.errorCode.toInt()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            showChangeNumberDialog()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Publishes only the meeting push value, as one JSON key, and only if that switch was touched.
     * Other settings were already saved when they changed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isSettingChanged) {
            globalMeetingSettingsSharedViewModel.setGlobalSettingsJSONObject(JSONObject().apply {
                put(
                    "meetingPushNotificationEnabled",
                    notificationsViewModel.notificationSettingUiStateFlow.value.meetingPushSwitch
                )
            })
        }
    }
}
