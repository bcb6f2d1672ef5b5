/*
 * Shows the personal meeting room settings screen as a full-screen dialog. It fetches meeting
 * preferences and the room PIN from the server into shared preferences and mirrors them into the
 * view model's uiState. The Compose screen reports each user action through a listener that routes
 * to private handlers, and each handler pushes a modified copy of uiState back to the view model.
 * Saving sends the switch values and the PIN as two separate requests, with savesLeft counting
 * their successes. A socket event whose name starts with pwdUpdatePMI repeats both fetches.
 */
package org.galsavik.meet.dashboard.view.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.galsavik.meet.lite.R
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.isMeetingIdContainsRestrictedChars
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.compose.screens.LaunchPersonalMeetingIdSettingsScreen
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.dashboard.compose.listener.PersonalMeetingIdSettingsListener
import org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.PersonalMeetingRoomPINRequest
import org.galsavik.meet.network.models.PersonalMeetingRoomPINResponse
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.Utils.trackMeetingSettingsSuccessGAEvent
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.json.JSONException
import org.json.JSONObject

open class EditPersonalMeetingDialogFragment : Hilt_EditPersonalMeetingDialogFragment() {

    /**
     * Scoped to this fragment through viewModels(). Its uiState is what the screen renders and
     * what both save requests read, so every handler writes through updatePMISettingValues with a
     * copy instead of keeping values of its own.
     */
    private val pmiSettingViewModel: PersonalMeetingIdSettingsViewModel by viewModels()
    /**
     * Rebuilt on each PIN save from the current password, with the PIN always enabled; the request
     * that goes out is a separate JSON object built from the same values.
     */
    private var personalMeetingRoomPINRequest: PersonalMeetingRoomPINRequest? = null

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Holds the PIN last produced by generatePin or read from shared preferences.
     * onRefreshPasswordClicked and the PIN fetch copy it into uiState.password, and
     * setDefaultDetails assigns it on every initialization.
     */
    private var generatedPin: String? = null

    // Saves sent by checkAndSaveChanges whose success is still awaited.
    private var savesLeft = 0

    companion object {
        private const val TAG = "EditPersonalMeetingDialogFragment"
        /**
         * Pool for the two free positions in generatePin; it is exactly the union of the digit,
         * upper-case and lower-case pools used for the three guaranteed positions.
         */
        private const val ALPHA_NUMERIC_STRING =
            "ABCDEFGHJKLMNPQRSTUVWXYZ123456789abcdefghjkmnpqrstuvwxyz"
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the normal dialog style with the app's new UI theme instead of the default dialog
        // frame.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
        // Phones are locked to portrait. Tablets keep whatever orientation the activity already
        // allows.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Sends two independent requests. The success toast shows and the dialog closes only once both
     * have succeeded (onSaveSucceeded).
     */
    private fun checkAndSaveChanges() {
        // Set before either request starts, so the first response decrements from 2 and not from a
        // count left over from an earlier save.
        savesLeft = 2
        saveMeetingPreferencesToServer()
        savePersonalRoomPinPreferenceToServer()
    }

    private fun generatePin() {
        // Wraps SecureRandom as a Kotlin Random, so the same source drives both the character
        // picks and the shuffle.
        val random = SecureRandom().asKotlinRandom()
        val chars = mutableListOf<String>()
        val roomPinBuilder = StringBuilder()

        // Three fixed picks guarantee at least one digit, one upper-case letter and one lower-case
        // letter. The two extra picks may come from any class and may repeat.
        chars.add("123456789".random(random).toString())
        chars.add("ABCDEFGHJKLMNPQRSTUVWXYZ".random(random).toString())
        chars.add("abcdefghjkmnpqrstuvwxyz".random(random).toString())

        for (i in 0 until 2) {
            val positionCharValue = ALPHA_NUMERIC_STRING.random(random)
            chars.add(positionCharValue.toString())
        }

        // Shuffling moves the guaranteed characters off fixed positions. For example, picks 7, K,
        // m, a and Q might come out as "mQ7aK", always five characters long.
        chars.shuffle(random)

        chars.forEach {
            roomPinBuilder.append(it)
        }
        val randomPin = roomPinBuilder.toString()

        // A PIN equal to the stored one is discarded and the whole draw repeats recursively, so a
        // refresh yields a different value. When nothing is stored, the comparison never matches
        // and one draw is enough.
        if (randomPin == sharedPreferencesManager.getPersonalMeetingRoomPIN) {
            return generatePin()
        } else {
            generatedPin = randomPin
        }
        generatedPin = randomPin
    }

    private fun getMeetingPreferencesResponse() {
        // Each call registers a new observer on the LiveData from the view model, tied to this
        // fragment's lifecycle. On success every server flag goes into shared preferences first,
        // and setSwitches then reads them back into uiState.
        pmiSettingViewModel.getMeetingPreferences().observe(this) { resource ->
            when (resource) {
                is Result.Success -> {
                    resource.data?.let {
                        sharedPreferencesManager.setHostMeetingVideoPref(it.isHostVideo)
                        sharedPreferencesManager.setParticipantMeetingVideoPref(it.isParticipantVideo)
                        sharedPreferencesManager.setDontAllowGuestUsers(it.isDontAllowGuestUser)
                        sharedPreferencesManager.setAllowOnlyMyOrganization(it.isAllowOnlyMyOrganization)
                        sharedPreferencesManager.setEnableWaitingRoom(it.isEnableWaitingRoom)
                        sharedPreferencesManager.setJoinBeforeHost(it.isAllowJoinBeforeHost)
                        // The server reports whether participant audio is on, while the screen
                        // shows soft mute, so the value is inverted. participantsAudioPreference
                        // true stores soft mute false, and saveMeetingPreferencesToServer inverts
                        // it back.
                        sharedPreferencesManager.setSoftMuteOnEntryPMI(!it.participantsAudioPreference)
                        sharedPreferencesManager.setHardMuteOnEntryPMI(it.isParticipantHardAudioMute)
                        setSwitches()
                    }
                }

                is Result.Loading -> {}

                is Result.Failure -> {
                    // Failure only logs. The switches keep whatever setDefaultDetails or an
                    // earlier fetch put there.
                    Log.e(
                        TAG,
                        "Failed to fetch meeting preferences!= ${resource.networkError.errorMessage}"
                    )
                }
            }
        }
    }

    private fun getPersonalMeetingRoomPINResponse() {
        pmiSettingViewModel.getPersonalMeetingRoomPIN().observe(this) { resource ->
            when (resource) {
                is Result.Success -> {
                    resource.data?.let {
                        // Stores the PIN the server returns when enabled, then decides from that
                        // stored value which PIN the screen gets.
                        sharedPreferencesManager.setPersonalMeetingRoomPIN(it.getRoomPinIfEnabled())
                        var pin: String? = sharedPreferencesManager.getPersonalMeetingRoomPIN
                        // With no stored PIN, a fresh one goes into generatedPin. Only the
                        // non-empty branch below pushes a value into uiState.password.
                        if (pin.isNullOrEmpty()) {
                            generatePin()
                        } else {
                            generatedPin = sharedPreferencesManager.getPersonalMeetingRoomPIN

                            pmiSettingViewModel.updatePMISettingValues(
                            pmiSettingViewModel.uiState.value.copy(password = generatedPin.toString()))
                        }
                    }
                }

                is Result.Loading -> {}

                is Result.Failure -> {
                    Log.e(
                        TAG,
                        "Failed to fetch meeting room PIN! = ${resource.networkError.errorMessage}"
                    )
                }
            }
        }
    }

    private fun initializePMISettingsValues() {
        // Both fetches start here, and setDefaultDetails fills fields from local data at once. The
        // fetch results arrive later and overwrite the matching fields.
        getMeetingPreferencesResponse()
        getPersonalMeetingRoomPINResponse()
        setDefaultDetails()
        // Back key: dismiss on release without saving, swallow the press
        dialog?.setOnKeyListener { _, dialogKeyCode, dialogMotionEvent ->
            when {
                KeyEvent.KEYCODE_BACK == dialogKeyCode
                    && KeyEvent.ACTION_UP == dialogMotionEvent.action -> {
                    super.dismiss()
                    true
                }

                KeyEvent.KEYCODE_BACK == dialogKeyCode
                    && KeyEvent.ACTION_DOWN == dialogMotionEvent.action -> {
                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    private fun onDismiss() {
        // Entry point for both the save button and back-with-save. This connectivity check decides
        // between sending both saves and only closing.
        val isSavePreferenceAllowed = Extensions.isInternetAvailable(requireContext())

        if (isSavePreferenceAllowed) {
            checkAndSaveChanges()
        } else {
            CustomView.showNetworkErrorToast(requireContext())
            // lifecycleScope cancels the delayed close if the fragment is destroyed first.
            // Otherwise the dialog closes 1500 ms after the toast, with nothing sent.
            lifecycleScope.launch {
                delay(1500)
                dismiss()
            }
        }
    }

    private fun onNewPasswordEntered(newPassword: String) {
        // Input longer than 5 characters is dropped and the state keeps its last value, so the
        // field never exceeds 5. Shorter input is stored but marked invalid. For example, "ab3" is
        // kept with isPasswordValid false, and "ab3Kx" is valid only if the validator passes and it
        // has no restricted characters.
        if (newPassword.length <= 5) {
            val isRoomPinFieldValid = ValidationExtensions.isValidPMIPassword(newPassword)
                && !isMeetingIdContainsRestrictedChars(newPassword)
                && newPassword.length == 5

            // isAllowSave follows validity, so a half-typed PIN does not count as a pending change.
            pmiSettingViewModel.updatePMISettingValues(
            pmiSettingViewModel.uiState.value.copy(password = newPassword, isPasswordValid = isRoomPinFieldValid,
                isAllowSave = isRoomPinFieldValid))
        }
    }

    private fun onPinSavedSuccessfully(personalMeetingPinResponse: PersonalMeetingRoomPINResponse) {
        // Mirrors the PIN the server confirmed into shared preferences, then posts true to
        // refreshOnPMISettingsUpdated. postValue hands the value to that LiveData's observers on
        // the main thread.
        val pinValue = personalMeetingPinResponse.getRoomPinIfEnabled()

        // A null or empty PIN in the response is stored as an empty string, never as null.
        if (personalMeetingPinResponse.getRoomPinIfEnabled().isNullOrEmpty()) {
            sharedPreferencesManager.setPersonalMeetingRoomPIN("")
        } else {
            sharedPreferencesManager.setPersonalMeetingRoomPIN(pinValue)
        }
        DashboardTabsRefreshStatus.getInstance().refreshOnPMISettingsUpdated.postValue(true)
    }

    private fun onSaveSucceeded() {
        // Pre-decrement: with savesLeft at 2, the first success leaves 1 and returns early, and
        // the second leaves 0 and then shows the toast and closes. A call when savesLeft is
        // already 0 drops it to -1 and still closes.
        if (--savesLeft > 0) return
        CustomView.ShowShortToast(
            requireContext(),
            getString(R.string.preference_update_success)
        )
        dismiss()
    }

    private fun onRefreshPasswordClicked() {
        // Offline, the only effect is the toast. Online, the new PIN is marked valid and saveable
        // directly, skipping onNewPasswordEntered's checks, because generatePin always yields five
        // characters from its own pools.
        val isPasswordRefreshAllowed = Extensions.isInternetAvailable(requireContext())

        if (isPasswordRefreshAllowed) {
            trackMeetingSettingsSuccessGAEvent(
                diagnosticsRepository = diagnosticsRepository,
                status = "succeeded",
                clickedText = "personal_meeting_id_password_changed"
            )
            generatePin()
            // generatedPin was just set by generatePin, so toString gives the PIN itself.
            pmiSettingViewModel.updatePMISettingValues(
            pmiSettingViewModel.uiState.value.copy(password = generatedPin.toString(), isPasswordValid = true,
                isAllowSave = true))
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    override fun onEventReceived(event: Any) {
        // Every event goes to the base class first. Only SocketEvent payloads are handled here.
        super.onEventReceived(event)
        if (event is SocketEvent) onSocketMessageReceived(event.message)
    }

    private fun onSocketMessageReceived(socketJsonData: String) {
        // Malformed JSON is printed and leaves jsonEvent empty, and a missing "event" key also
        // leaves it empty. An empty string does not start with the prefix, so neither case
        // refetches.
        var jsonEvent = ""

        try {
            val rootObject = JSONObject(socketJsonData)
            if (rootObject.has("event"))
                jsonEvent = rootObject.optString("event")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Case-insensitive prefix match, so "PWDUPDATEPMI" and "pwdUpdatePMI_x" both qualify. The
        // refetch overwrites the switches, and the password if a PIN is stored, with server
        // values, replacing unsaved edits in those fields.
        if (jsonEvent.startsWith("pwdUpdatePMI", ignoreCase = true)) {
            getMeetingPreferencesResponse()
            getPersonalMeetingRoomPINResponse()
        }
    }

    private fun saveMeetingPreferencesToServer() {
        // Checks connectivity again, because this method builds and sends its own request
        // independent of the caller's check.
        val isSavePreferenceAllowed = Extensions.isInternetAvailable(requireContext())

        if (isSavePreferenceAllowed) {
            var jsonRootObject = JSONObject()
            jsonRootObject.put("loggedInOnly",
                pmiSettingViewModel.uiState.value.isDontAllowGuestUsers)
            jsonRootObject.put("colleagueOnly",
                pmiSettingViewModel.uiState.value.isAllowParticipantFromMyOrganization)
            jsonRootObject.put("waitingRoom",
                pmiSettingViewModel.uiState.value.isEnableWaitingRoom)
            jsonRootObject.put("joinBeforeHost",
                pmiSettingViewModel.uiState.value.isAllowJoinBeforeHost)
            // Inverse of the mapping in getMeetingPreferencesResponse: soft mute on sends
            // participantAudio false.
            jsonRootObject.put("participantAudio",
                !pmiSettingViewModel.uiState.value.isSoftMuteParticipantsOnEntry)
            jsonRootObject.put("participantHardAudioMute",
                pmiSettingViewModel.uiState.value.isForceMuteParticipantsOnEntry)
            jsonRootObject.put("participantVideo",
                pmiSettingViewModel.uiState.value.participantVideoSwitch)
            jsonRootObject.put("hostVideo",
                pmiSettingViewModel.uiState.value.isHostVideoOn)
            // Host audio is always sent as on, since the screen has no control for it.
            jsonRootObject.put("hostAudio",
                true)

            // Observed with this fragment as owner. Loading states are ignored, and only Success
            // and Failure act.
            pmiSettingViewModel.setMeetingPreferences(jsonRootObject)
                .observe(this) { resource ->
                    when (resource) {
                        is Result.Success -> {
                            // Passes the whole successful result to the view model, then tracks
                            // the save and counts it toward savesLeft.
                            pmiSettingViewModel.savePersonalMeetingPreferences(resource)
                            trackMeetingSettingsSuccessGAEvent(
                                diagnosticsRepository = diagnosticsRepository,
                                status = "succeeded",
                                clickedText = "personal_meeting_id_settings_save"
                            )
                            // Closes once the PIN is saved too, and also on failure, after logging
                            // and tracking the failure.
                            onSaveSucceeded()
                        }

                        is Result.Failure -> {
                            Log.e(
                                TAG,
                                "Failed to set meeting preferences!= ${resource.networkError.errorMessage}"
                            )
                            trackFailureEvent()
                            // Closes right away without decrementing savesLeft.
                            dismiss()
                        }

                        is Result.Loading -> {}
                    }
                }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    @SuppressLint("CheckResult")
    private fun savePersonalRoomPinPreferenceToServer() {
        val isSavePreferenceAllowed = Extensions.isInternetAvailable(requireContext())
        if (isSavePreferenceAllowed) {
            // The PIN is always sent as enabled, with the password as it stands in uiState.
            val isPinEnable = true
            personalMeetingRoomPINRequest = PersonalMeetingRoomPINRequest(
                isPinEnabled = isPinEnable,
                roomPIN = pmiSettingViewModel.uiState.value.password
            )

            var jsonObject= JSONObject()
            // A JSONException is only logged, and the request still goes out with whatever fields
            // were added before it.
            try {
                jsonObject.put("isPinEnabled",isPinEnable)
                jsonObject.put("roomPIN",pmiSettingViewModel.uiState.value.password)
            }catch (e: JSONException){
                Log.e(TAG, "Exception = $e")
            }
            pmiSettingViewModel.setPersonalMeetingRoomPIN(
                jsonObject
            ).observe(this) { resource ->
                when (resource) {
                    is Result.Success -> {
                        // The success response updates shared preferences and the refresh flag
                        // when it has data, and the count drops even when data is null.
                        resource.data?.let { onPinSavedSuccessfully(it) }
                        onSaveSucceeded()
                    }

                    is Result.Failure -> {
                        // Shows a toast and leaves savesLeft unchanged, so this outcome alone does
                        // not close the dialog.
                        CustomView.ShowShortToast(requireContext(), getString(R.string.there_was_error))
                    }

                    is Result.Loading -> {}
                }
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    private fun setDefaultDetails() {
        // Fills uiState synchronously from tenant config and shared preferences, so the screen has
        // values before either fetch returns.
        val isAllowNewSecurityToggles = TenantConfig.getTenantConfig().meeting
            .isAllowGuestUser
        val isEnableWaitingRoom = TenantConfig.getTenantConfig().meeting
            .isAllowGuestUser
        // The organisation-only row is visible only for corporate users, and only when the
        // show_only_allow_organisation resource is true.
        val isAllowOnlyMyOrganization = sharedPreferencesManager.getIsCorporateUser &&
            resources.getBoolean(R.bool.show_only_allow_organisation)

        // Requires a stored personal room meeting id; a null value throws NullPointerException
        // here.
        val personalRoomMeetingId = sharedPreferencesManager.getPersonalRoomMeetingId!!
        val newMeetingId = HelperUtility.getSeparatedStringWithBlank(personalRoomMeetingId, ' ')

        val isParticipantVideoOn = sharedPreferencesManager.getParticipantMeetingVideoPref
        val isHostVideoOn = sharedPreferencesManager.getHostMeetingVideoPref

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            personalMeetingId = newMeetingId,
            isHostVideoOn = isHostVideoOn,
            participantVideoSwitch = isParticipantVideoOn,
            isAllowOnlyOrganizationLayoutVisible = isAllowOnlyMyOrganization,
            isLabelMeetingSecurityVisible = isAllowNewSecurityToggles,
            isAllowGuestLayoutVisible = isEnableWaitingRoom))

        // Same stored-or-generate choice as the PIN fetch, but here only generatedPin is set and
        // uiState.password is left alone.
        var pin: String? = sharedPreferencesManager.getPersonalMeetingRoomPIN
        if (pin.isNullOrEmpty()) {
            generatePin()
        } else {
            generatedPin = sharedPreferencesManager.getPersonalMeetingRoomPIN
        }
    }

    private fun setSwitches() {
        // Reads back the values getMeetingPreferencesResponse just stored and copies them all into
        // uiState in one update. isAllowSave is not touched, so loaded values do not count as
        // edits.
        val dontAllowGuestUsers = sharedPreferencesManager.getDontAllowGuestUsers
        val allowOnlyMyOrganization = sharedPreferencesManager.getAllowOnlyMyOrganization
        val enableWaitingRoom = sharedPreferencesManager.isEnableWaitingRoom()
        val joinBeforeHost = sharedPreferencesManager.isJoinBeforeHost()
        val softMuteOnEntryPMI = sharedPreferencesManager.getSoftMuteOnEntryPMI
        val hardMuteOnEntryPMI = sharedPreferencesManager.getHardMuteOnEntryPMI

        val isParticipantVideoOn = sharedPreferencesManager.getParticipantMeetingVideoPref
        val isHostVideoOn = sharedPreferencesManager.getHostMeetingVideoPref

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            isHostVideoOn = isHostVideoOn,
            participantVideoSwitch =isParticipantVideoOn,
            isDontAllowGuestUsers = dontAllowGuestUsers,
            isAllowParticipantFromMyOrganization = allowOnlyMyOrganization,
            isEnableWaitingRoom = enableWaitingRoom,
            isAllowJoinBeforeHost = joinBeforeHost,
            isSoftMuteParticipantsOnEntry = softMuteOnEntryPMI,
            isForceMuteParticipantsOnEntry = hardMuteOnEntryPMI))
    }

    private fun showErrorDialog(titleResId: String, messageResId: String) {
        // Non-cancelable alert whose OK button only closes it. Both parameters are
        // already-resolved strings.
        alert(
            titleResId,
            messageResId,
            cancelable = false,
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun trackFailureEvent() {
        val failureFactor = "failure"
        val failureType = "api_failure"
        val baseUrl = "/api/user/meetingpreferences"
        // Arguments are positional, so their order is what trackEvent receives. After the endpoint
        // path come five switches, each as an " On" or " Off" value followed by its label string.
        diagnosticsRepository.trackEvent(
            "Edit PMI",
            "Edit PMI",
            failureFactor,
            failureFactor,
            failureType,
            baseUrl,
            "",
            if (pmiSettingViewModel.uiState.value.isHostVideoOn) " On" else " Off",
            getString(R.string.sm_host_video_on),
            if (pmiSettingViewModel.uiState.value.participantVideoSwitch) " On" else " Off",
            getString(R.string.sm_participants_video_on),
            if (pmiSettingViewModel.uiState.value.isEnableWaitingRoom) " On" else " Off",
            getString(R.string.sm_enable_waiting_room),
            if (pmiSettingViewModel.uiState.value.isAllowJoinBeforeHost) " On" else " Off",
            getString(R.string.sm_allow_join_before_host),
            if (pmiSettingViewModel.uiState.value.isDontAllowGuestUsers) " On" else " Off",
            getString(R.string.sm_dont_allow_guest_users)
        )
    }

    private fun trackSuccessEvent(successType: String) {
        val actionType = "button_click"
        // Sends six switch states as "enabled" or "disabled" in a fixed order. Each update helper
        // calls this before changing uiState, so the event records the values as they were before
        // the toggle.
        diagnosticsRepository.trackEvent(
            "",
            actionType,
            if (pmiSettingViewModel.uiState.value.isAllowParticipantFromMyOrganization) "enabled" else "disabled",
            if (pmiSettingViewModel.uiState.value.isSoftMuteParticipantsOnEntry) "enabled" else "disabled",
            if (pmiSettingViewModel.uiState.value.isEnableWaitingRoom) "enabled" else "disabled",
            if (pmiSettingViewModel.uiState.value.isAllowJoinBeforeHost) "enabled" else "disabled",
            if (pmiSettingViewModel.uiState.value.isDontAllowGuestUsers) "enabled" else "disabled",
            if (pmiSettingViewModel.uiState.value.isForceMuteParticipantsOnEntry) "enabled" else "disabled",
            "",
            "",
            contextData = "settings",
            customEventData = successType
        )
    }

    private fun updateAllowMyOrganizationSwitch(isAllowOnlyMyOrganizationEnabled: Boolean) {
        // Organisation-only and no-guests exclude each other: turning this on first clears
        // isDontAllowGuestUsers, while turning it off leaves that flag alone. The second copy is
        // built from uiState.value after the first update.
        trackSuccessEvent("allow_participants_only_from_my_organisation")

        if(isAllowOnlyMyOrganizationEnabled) {
            pmiSettingViewModel.updatePMISettingValues(
                pmiSettingViewModel.uiState.value.copy(isDontAllowGuestUsers = false))
        }

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            isAllowParticipantFromMyOrganization = isAllowOnlyMyOrganizationEnabled,
            isAllowSave = true))
    }

    private fun updateForceMuteOnEntrySwitch(isForceMuteParticipantsOnEntryEnabled: Boolean) {
        // Force mute and soft mute exclude each other: enabling force mute first clears
        // isSoftMuteParticipantsOnEntry, and disabling it changes nothing else.
        trackSuccessEvent("force_mute_participants_on_entry")

        if(isForceMuteParticipantsOnEntryEnabled) {
            pmiSettingViewModel.updatePMISettingValues(
                pmiSettingViewModel.uiState.value.copy(isSoftMuteParticipantsOnEntry = false))
        }

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            isForceMuteParticipantsOnEntry = isForceMuteParticipantsOnEntryEnabled,
            isAllowSave = true))
    }

    private fun updateGuestSwitch(isDontAllowGuestUsersEnabled: Boolean) {
        // Mirror of updateAllowMyOrganizationSwitch: enabling no-guests first clears
        // isAllowParticipantFromMyOrganization.
        trackSuccessEvent("don't_allow_guest_users")

        if(isDontAllowGuestUsersEnabled) {
            pmiSettingViewModel.updatePMISettingValues(
                pmiSettingViewModel.uiState.value.copy(isAllowParticipantFromMyOrganization = false))
        }

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            isDontAllowGuestUsers = isDontAllowGuestUsersEnabled,
            isAllowSave = true))
    }

    private fun updateJoinBeforeHostSwitch(isAllowJoinBeforeHostEnabled: Boolean) {
        // Join before host and waiting room exclude each other: enabling this first clears
        // isEnableWaitingRoom.
        trackSuccessEvent("allow_join_before_host")

        if(isAllowJoinBeforeHostEnabled) {
            pmiSettingViewModel.updatePMISettingValues(
                pmiSettingViewModel.uiState.value.copy(isEnableWaitingRoom = false))
        }

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            isAllowJoinBeforeHost = isAllowJoinBeforeHostEnabled,
            isAllowSave = true))
    }

    private fun updateSoftMuteOnEntrySwitch(isSoftMuteParticipantsOnEntryEnabled: Boolean) {
        // Mirror of updateForceMuteOnEntrySwitch: enabling soft mute first clears
        // isForceMuteParticipantsOnEntry.
        trackSuccessEvent("soft_mute_participants_on_entry")

        if(isSoftMuteParticipantsOnEntryEnabled) {
            pmiSettingViewModel.updatePMISettingValues(
                pmiSettingViewModel.uiState.value.copy(isForceMuteParticipantsOnEntry = false))
        }

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            isSoftMuteParticipantsOnEntry=isSoftMuteParticipantsOnEntryEnabled,
            isAllowSave = true))
    }

    private fun updateWaitingRoomSwitch(isEnableWaitingRoomEnabled: Boolean) {
        // Mirror of updateJoinBeforeHostSwitch: enabling the waiting room first clears
        // isAllowJoinBeforeHost.
        trackSuccessEvent("enable_waiting_room")

        if(isEnableWaitingRoomEnabled) {
            pmiSettingViewModel.updatePMISettingValues(
                pmiSettingViewModel.uiState.value.copy(isAllowJoinBeforeHost = false))
        }

        pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(
            isEnableWaitingRoom = isEnableWaitingRoomEnabled,
            isAllowSave = true))
    }

    @Composable
    override fun ComposeContentView() {
        Extensions.disableScreenShot(dialog?.window)
        // Runs inside this composable body, before the themed content is built, so both fetches
        // and the defaults start from here.
        initializePMISettingsValues()

        AppTheme {
            // Collected with lifecycle awareness, so updates stop while the fragment is below
            // STARTED and resume afterwards.
            val uiState by pmiSettingViewModel.uiState.collectAsStateWithLifecycle()
            LaunchPersonalMeetingIdSettingsScreen(uiState, object : PersonalMeetingIdSettingsListener {
                override fun onBackPressed(saveChanges: Boolean) {
                    // True goes through onDismiss's connectivity check and both saves; false
                    // closes with nothing sent.
                    if (saveChanges) {
                        onDismiss()
                    } else {
                        dismiss()
                    }
                }

                override fun onPasswordEntered(newPassword: String) {
                    onNewPasswordEntered(newPassword)
                }

                override fun refreshPassword() {
                    onRefreshPasswordClicked()
                }

                override fun savePMISettings() {
                    // An explicit save takes the same path as back-with-save.
                    onDismiss()
                }

                override fun showMessage(messageResId: Int) {
                    CustomView.showComingSoonDialogFragment(requireActivity().supportFragmentManager, getString(messageResId))
                }

                override fun showMessageForInvalidPMIRoomPin(enteredValueValid: Boolean) {
                    // Shows the validation dialog when enteredValueValid is true; otherwise it
                    // only hides the keyboard.
                    if (enteredValueValid) {
                        showErrorDialog(getString(R.string.invalid_password), getString(R.string.password_validation_message))
                    } else {
                        Extensions.hideKeyboard(this@EditPersonalMeetingDialogFragment)
                    }
                }

                override fun updateSwitchForAllowFromMyOrganization(isAllowFromMyOrganizationEnabled: Boolean) {
                    updateAllowMyOrganizationSwitch(isAllowFromMyOrganizationEnabled)
                }

                override fun updateSwitchForEnableWaitingRoom(isEnableWaitingRoomEnabled: Boolean) {
                    updateWaitingRoomSwitch(isEnableWaitingRoomEnabled)
                }

                override fun updateSwitchForForceMuteOnEntry(isForceMuteParticipantsEnabled: Boolean) {
                    updateForceMuteOnEntrySwitch(isForceMuteParticipantsEnabled)
                }

                override fun updateSwitchForGuestUser(isDontAllowGuestUsersEnabled: Boolean) {
                    updateGuestSwitch(isDontAllowGuestUsersEnabled)
                }

                override fun updateSwitchForHostVideoSwitch(isHostVideoOn: Boolean) {
                    // Host video has no excluding counterpart, so it updates directly without a
                    // tracking event; participant video below works the same way.
                    pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(isHostVideoOn = isHostVideoOn, isAllowSave = true))
                }

                override fun updateSwitchForJoinBeforeHost(isAllowJoinBeforeHostEnabled: Boolean) {
                    updateJoinBeforeHostSwitch(isAllowJoinBeforeHostEnabled)
                }

                override fun updateSwitchForParticipantVideoSwitch(getParticipantVideoSwitch: Boolean) {
                    pmiSettingViewModel.updatePMISettingValues(pmiSettingViewModel.uiState.value.copy(participantVideoSwitch = getParticipantVideoSwitch, isAllowSave = true))
                }

                override fun updateSwitchForSoftMuteOnEntry(isSoftMuteParticipantsOnEntryEnabled: Boolean) {
                    updateSoftMuteOnEntrySwitch(isSoftMuteParticipantsOnEntryEnabled)
                }
            })
        }
    }
}
