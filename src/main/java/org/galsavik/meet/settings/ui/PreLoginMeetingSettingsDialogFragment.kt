/*
 * Shows meeting preferences in a full-screen dialog whose Compose screen reads and writes a
 * PreLoginMeetingSettingUiState held by ProfileViewModel. On first composition it applies tenant
 * configuration flags and then loads the switch values. With a valid stored JWT it first fetches
 * the remote profile and copies it into SharedPreferencesManager; without one it reads local
 * preferences directly, in both cases through setSwitchStates. Most callbacks change one field in
 * a copy of the UI state and set isSettingsAltered. On dismiss, if the network is up and something
 * changed, the values are written to preferences and, with a token, packed into a JSONObject and
 * handed to an activity-scoped shared view model. The video resolution, phone contact sync and
 * show-name default are instead stored as soon as they are chosen.
 */
package org.galsavik.meet.settings.ui

import android.annotation.SuppressLint
import android.app.Dialog
import databinding.PreLoginVideoResolutionBinding
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.ScreenShotCaptureManager
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse
import org.galsavik.meet.profile.model.ProfileUpdateModel
import org.galsavik.meet.profile.persenter.intractor.GlobalMeetingSettingsSharedViewModel
import org.galsavik.meet.profile.utils.ProfileExtensions
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.Utils.trackMeetingSettingsSuccessGAEvent
import org.galsavik.meet.settings.Utils.trackPreLoginMeetingSettingGAEvent
import org.galsavik.meet.settings.compose.listener.PreLoginMeetingSettingDialogScreenListener
import org.galsavik.meet.settings.compose.screen.LaunchPreLoginMeetingSettingsDialogScreen
import org.galsavik.meet.settings.model.PreLoginMeetingSettingUiState
import org.json.JSONObject

/**
 * The listener is optional, and every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. A fragment recreated through that constructor starts with a
 * null listener.
 */
@AndroidEntryPoint
class PreLoginMeetingSettingsDialogFragment(private var meetingSettingUpdateListener: MeetingSettingUpdateListener? = null) : Hilt_PreLoginMeetingSettingsDialogFragment() {

    companion object {
        /**
         * Used as the log tag in onProfileUpdateModel.
         */
        const val TAG = "PreLoginMeetingSettingsDialogFragment"

        /**
         * Opens the dialog without a listener, so the onUpdateSettings call in saveInPreference
         * does nothing on this path. The fragment is added under the tag "dialog".
         */
        @JvmStatic
        fun show(
            context: AppCompatActivity,
        ) {
            val dialogFragment =
                PreLoginMeetingSettingsDialogFragment(null)
            // onCreate applies the same style again, so the theme holds even when the fragment is
            // created some other way.
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
            val ft = context.supportFragmentManager.beginTransaction()
            dialogFragment.show(ft, "dialog")
        }

        /**
         * The confirm button of the video resolution picker: the picked index is mapped to its
         * profile (anything outside 0..3 falls back to HIGH), saved at once, shown, and the
         * dialog closes.
         */
        @JvmStatic
        fun confirmVideoResolutionSelection(
            binding: PreLoginVideoResolutionBinding,
            fragment: PreLoginMeetingSettingsDialogFragment,
            dialog: Dialog,
            view: View?
        ) {
            // Companion members can reach the private cpuProfile and
            // displayCpuProfileSelectedValue of the given fragment. The index order here must
            // match the labels set in showSelectCpuProfilePopup: High, Medium, Low, Auto.
            fragment.cpuProfile = when (binding.videoResolutionPicker.value) {
                0 -> SharedPreferencesManager.CpuProfile.HIGH
                1 -> SharedPreferencesManager.CpuProfile.MEDIUM
                2 -> SharedPreferencesManager.CpuProfile.LOW
                3 -> SharedPreferencesManager.CpuProfile.AUTO
                else -> SharedPreferencesManager.CpuProfile.HIGH
            }
            fragment.preferences.setCpuProfile(fragment.cpuProfile)
            // The label is re-derived from the new cpuProfile. If no activity is attached, the
            // null string result becomes the text "null" through toString.
            fragment.profileViewModel.updatePreLoginMeetingSettingsValues((fragment.profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(displayCpuProfileSelectedValue = fragment.displayCpuProfileSelectedValue().toString()))
            dialog.dismiss()
            // The event carries the lower-cased string form of the chosen profile.
            trackMeetingSettingsSuccessGAEvent(fragment.diagnosticsRepository, fragment.cpuProfile.toString().lowercase(), "select_video_resolution")
        }

        /**
         * Closes the picker without touching cpuProfile or preferences, so cancelling keeps the
         * earlier choice.
         */
        @JvmStatic
        fun dismissVideoResolutionDialog(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Scoped to this fragment. Every read of uiState below is cast to
     * PreLoginMeetingSettingUiState and throws ClassCastException if the value has any other type.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Holds HIGH only until setSwitchStates loads the stored profile. After that the picker writes
     * it and reads it for pre-selection.
     */
    private var cpuProfile: SharedPreferencesManager.CpuProfile =
        SharedPreferencesManager.CpuProfile.HIGH
    /**
     * Rebuilt by createObject on each qualifying dismiss and read only by postValues.
     */
    private var updateGlobalMeetingSettings: JSONObject? = null
    /**
     * Scoped to the activity. It is set in onCreate and cleared in onDestroyView, and postValues
     * skips the hand-off while it is null.
     */
    private var mGlobalMeetingSettingsSharedViewModel: GlobalMeetingSettingsSharedViewModel? = null
    /**
     * Sent as a label in some tracking events. It stays empty unless a caller assigns it.
     */
    var classType: String = ""
    /**
     * Set by each settings callback and reset to false by setSwitchStates. onDismiss saves nothing
     * while it is false, so a reload discards the pending-save flag.
     */
    private var isSettingsAltered = false
    /**
     * Derived in the profile success handler from the profile's media engine preference.
     * setSwitchStates checks the media engine stored in preferences instead.
     */
    private var isAgoraMediaEnabled = true

    /**
     * Hilt injects this field and preferences when the fragment attaches, so they must not be read
     * before onAttach.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var preferences: SharedPreferencesManager

    /**
     * Becomes true once setSwitchStates has filled the switches. updateUIBasedOnConfig does that
     * on first composition, so onDismiss cannot write a blank default state over stored
     * preferences.
     */
    private var isSetSwitchStatesCalled: Boolean = false

    /**
     * Builds the Compose screen and passes a listener whose callbacks follow one pattern. Each
     * reads the current UI state, pushes a copy with the toggled field changed, and marks the
     * settings as altered.
     */
    @Composable
    private fun LoadMeetingSettingsUI() {
        LaunchPreLoginMeetingSettingsDialogScreen(object :
            PreLoginMeetingSettingDialogScreenListener {
            // Only the UI state changes here. Preferences receive this value in saveInPreference
            // when the dialog is dismissed.
            override fun updateAlwaysMuteMicrophoneSwitch(checked: Boolean) {
                trackPreLoginMeetingSettingGAEvent(diagnosticsRepository,classType, if (checked) " Off" else " On", "Always Mute My Microphone")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(muteMicroPhoneSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateTurnOffVideoSwitch(checked: Boolean) {
                trackPreLoginMeetingSettingGAEvent(diagnosticsRepository,classType, if (checked) " Off" else " On", "Always Turn Off My Video")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(turnOffVideoSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateAutoCopyMeetingLinkSwitch(checked: Boolean) {
                trackMeetingSettingsSuccessGAEvent(diagnosticsRepository,if (checked) "enabled" else "disabled", "safe_driving_mode")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(autoCopyMeetingLinkSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateSafeDrivingModeSwitch(checked: Boolean) {
                trackMeetingSettingsSuccessGAEvent(diagnosticsRepository,if (checked) "enabled" else "disabled", "safe_driving_mode")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(safeDrivingModeSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateFitScreenSwitch(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(fitScreenSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateNoiseCancellationSwitch(checked: Boolean) {
                trackMeetingSettingsSuccessGAEvent(diagnosticsRepository,if (checked) "enabled" else "disabled", "safe_driving_mode")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(noiseCancellationSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateShowNameWhenJoinSwitch(checked: Boolean) {
                trackPreLoginMeetingSettingGAEvent(diagnosticsRepository,classType, if (checked) " Off" else " On", "Always Turn Off My Video")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(showNameWhenJoinSwitch = checked))
                // The default-value flag is stored at once whatever checked is. From then on
                // setSwitchStates reads the stored show-name value instead of forcing true.
                preferences.setShowNameOnJoinMeetingGlobalDefaultValue(
                    true
                )
                isSettingsAltered = true
            }

            override fun updateShowConnectedTimeSwitch(checked: Boolean) {
                trackMeetingSettingsSuccessGAEvent(diagnosticsRepository,if (checked) "enabled" else "disabled", "safe_driving_mode")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(showConnectedTimeSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateAlwaysShowVideoPreviewSwitch(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(alwaysShowVideoPreviewSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateClosedCaptioningLayout(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(closedCaptioningSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateExperimentLayoutSwitch(checked: Boolean) {
                trackMeetingSettingsSuccessGAEvent(diagnosticsRepository,if (checked) "enabled" else "disabled", "safe_driving_mode")
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(experimentLayoutSwitch = checked))
                isSettingsAltered = true
                // Both branches hide the try-experiment row. The active speaker row is shown only
                // when the experimental layout is off.
                if ((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).experimentLayoutSwitch) {
                    onExperimentalLayoutApplied()
                } else {
                    onExperimentalLayoutDisabled()
                }
            }

            override fun updateUseOriginalSoundLayout(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(useOriginalSoundSwitch = checked))
                isSettingsAltered = true
            }

            // Opens the resolution picker. The altered flag is set even if the picker is later
            // cancelled.
            override fun updateCpuProfileLayout() {
                showSelectCpuProfilePopup()
                isSettingsAltered = true

            }

            override fun updateEnableConfirmationPopupSwitch(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(enableConfirmationPopupSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateNonVideoParticipantLayout(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(showNonVideoParticipantSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateActiveSpeakerSwitch(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(activeSpeakerSwitch = checked))
                isSettingsAltered = true
            }

            override fun updateAccessPhoneContactSwitch(checked: Boolean) {
                profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(accessPhoneContactSwitch = checked))
                // Unlike most switches, contact sync is stored immediately. It is then posted to
                // the dashboard LiveData, and postValue delivers it on the main thread.
                preferences.setPhoneContactsSync(checked)
                DashboardTabsRefreshStatus.getInstance().accessPhoneContactsMutableLiveData.postValue(checked)
                isSettingsAltered = true
            }

            // Offline, a network toast is shown and the dialog closes after 1.5 seconds. The
            // delayed close runs in lifecycleScope and is cancelled if the fragment is destroyed
            // first. dismissAllowingStateLoss avoids an exception if state has already been saved.
            override fun navigationBackPressed() {
                if (!Extensions.isInternetAvailable(requireContext())) {
                    CustomView.showNetworkErrorToast(requireContext())
                    lifecycleScope.launch {
                        delay(1500L)
                        this@PreLoginMeetingSettingsDialogFragment.dismissAllowingStateLoss()
                    }
                } else {
                    // Online, the current schedule-on-behalf flag is sent before closing. The
                    // dismiss then reaches onDismiss, where the save conditions are checked again.
                    profileViewModel.enableScheduleOnBehalf((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).isScheduleOnBehalfSwitchEnabled)
                    dismissAllowingStateLoss()
                }

            }
        })
    }

    /**
     * This function returns current selected Cpu Profile mode
    */
    private fun displayCpuProfileSelectedValue(): String? {
        // The when is an exhaustive expression over the four CpuProfile constants, so adding a
        // constant fails to compile until it gets a label here. Each branch yields null when the
        // fragment has no activity.
        return when (cpuProfile) {
            SharedPreferencesManager.CpuProfile.HIGH -> this.activity?.getString(R.string.video_resolution_high)
            SharedPreferencesManager.CpuProfile.LOW -> this.activity?.getString(R.string.video_resolution_low)
            SharedPreferencesManager.CpuProfile.MEDIUM -> this.activity?.getString(R.string.video_resolution_medium)
            SharedPreferencesManager.CpuProfile.AUTO ->  this.activity?.getString(R.string.video_resolution_auto)
        }
    }


    /**
     * With a valid token, the remote profile is fetched and setSwitchStates runs only after a
     * successful, non-null response. Otherwise the switches come straight from local preferences.
     */
    private fun getProfileDetails() {
        if(preferences.getGetJwtToken().isValidAndNotEmpty()) {
            getUserProfileDetails()
        }else{
            setSwitchStates()
        }
    }


    private fun getUserProfileDetails() {
        // The fragment itself is the lifecycle owner, so the observer stays active until the
        // fragment is destroyed, not just its view.
        profileViewModel.getProfileData(false).observe(this) {
            when (it) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    // A null payload stores nothing and leaves the switches as they are.
                    val data: ProfileResponse? = it.data
                    data?.let { profileResponse ->
                        preferences.setShowNameOnJoinMeetingGlobal(profileResponse.participantName)
                        preferences.setAutoCopyMeetingLink(profileResponse.autoCopyLink)
                        preferences.setSafeDrivingMode(profileResponse.safeDrivingMode)
                        preferences.setAlwaysMuteMicrophone(profileResponse.microphoneOff)
                        preferences.setAlwaysTurnOffVideo(profileResponse.videoOff)
                        preferences.setLocation(profileResponse.location ?: "")
                        preferences.setDepartment(profileResponse.department ?: "")
                        // Falls back to level 0 when either the feature flags or their debug
                        // logging level is null.
                        preferences.setProfileDebugLoggingLevel(if(profileResponse.clientFeatureFlags != null && profileResponse.clientFeatureFlags!!.debugLoggingLevel != null) profileResponse.clientFeatureFlags!!.debugLoggingLevel!! else 0)
                        preferences.setWhatsAppNotificationBannerEnabled(ProfileExtensions.isWhatsAppBannerEnabled(profileResponse))
                        // True only when the preference string contains the engine name with exact
                        // case. A null preference gives false.
                        isAgoraMediaEnabled = profileResponse.mediaEnginePreference?.contains(other = "agora", ignoreCase = false) == true
                        // Both layout flags are forced to true here, whatever the profile says.
                        preferences.setIsCustomVideoLayout(true)
                        preferences.setIsCustomLayoutMadeAsPrimaryLayout(true)
                        // Runs after the remote values are stored, so the switches show the
                        // profile rather than older local values.
                        setSwitchStates()
                    }
                }
                is Result.Failure -> {
                    // For example, 503 shows the server-down message and 403 the tenant message,
                    // while 500 shows nothing. In each failure case the switches keep the local
                    // values loaded at first composition.
                    when (it.networkError.errorCode) {
                        502, 503 -> {
                            CustomView.ShowToast(
                                requireContext(),
                                this.getString(R.string.server_down)
                            )
                        }
                        403 -> {
                            CustomView.ShowToast(
                                requireContext(),
                                this.getString(R.string.tenant_delete)
                            )
                        }
                        else -> {

                        }

                    }
                }
            }
        }
    }

    /**
     * The new layout hides both the try-experiment row and the active speaker row.
     */
    private fun onExperimentalLayoutApplied() {
        profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(tryExperimentLayout = false, activeSpeakerLayout = false))
    }

    /**
     * Without the new layout, the active speaker row is visible again.
     */
    private fun onExperimentalLayoutDisabled() {
        profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(tryExperimentLayout = false, activeSpeakerLayout = true))
    }

    /**
     * Only ProfileUpdateModel events trigger a reload. Every event is still passed to the base
     * class first.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is ProfileUpdateModel) {
            onProfileUpdateModel(event)
        }
    }

    /**
     * Reloads the profile details after the profile has been updated
     */
    private fun onProfileUpdateModel(event: ProfileUpdateModel) {
        Log.d(TAG, "onProfileUpdateModel")
        getProfileDetails()
    }

    /**
     * Does nothing while the shared view model is null. It has to run after createObject so the
     * fresh object is the one sent.
     */
    private fun postValues() {
        mGlobalMeetingSettingsSharedViewModel?.setGlobalSettingsJSONObject(updateGlobalMeetingSettings)
    }

    /**
     * Copies the UI state into preferences. CPU profile and contact sync are not written here
     * because their callbacks store them directly.
     */
    private fun saveInPreference() {
        // Turning the switch off marks the default as set. For example, with the switch off, the
        // flag is set and false is stored, so the next setSwitchStates shows false instead of
        // defaulting to true.
        if(!(profileViewModel.uiState.value as PreLoginMeetingSettingUiState).showNameWhenJoinSwitch){
            preferences.setShowNameOnJoinMeetingGlobalDefaultValue(true)
        }
        preferences.setShowNameOnJoinMeetingGlobal((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).showNameWhenJoinSwitch)
        preferences.setAutoCopyMeetingLink((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).autoCopyMeetingLinkSwitch)
        preferences.setShowConnectedTime((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).showConnectedTimeSwitch)
        preferences.setSafeDrivingMode((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).safeDrivingModeSwitch)
        preferences.setAlwaysMuteMicrophone((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).muteMicroPhoneSwitch)
        preferences.setAlwaysTurnOffVideo((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).turnOffVideoSwitch)
        preferences.setFitToScreen((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).fitScreenSwitch)
        preferences.setNoiseCancellation((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).noiseCancellationSwitch)
        preferences.setIsCustomVideoLayout((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).experimentLayoutSwitch)
        preferences.setActiveSpeakerFromSettings((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).activeSpeakerSwitch)
        preferences.setConfirmationPopupStatus((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).enableConfirmationPopupSwitch)
        // Null when opened through show(), and cleared in onDestroyView, so the callback then does
        // nothing.
        meetingSettingUpdateListener?.onUpdateSettings()
    }

    /**
     * Fills the switches from preferences through several successive copies of the UI state. Each
     * copy starts from the latest uiState value, so a later update overrides an earlier one. It
     * resets isSettingsAltered last so loading itself never counts as a user change.
     */
    private fun setSwitchStates() {
        profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(safeDrivingModeSwitch = preferences.getGetSafeDrivingMode(),
            turnOffVideoSwitch = preferences.getGetAlwaysTurnOffVideo(),
            muteMicroPhoneSwitch = preferences.getGetAlwaysMuteMicrophone()))

        // If no default has been recorded yet, the show-name switch starts on.
        if (preferences.isShowNameOnJoinMeetingGlobalDefaultValueSet()) {
            profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(showNameWhenJoinSwitch = preferences.getGetShowNameOnJoinMeetingGlobal()))
        } else {
            profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(showNameWhenJoinSwitch = true))
        }
        // The stored value is read above before this write, and the switch value is written
        // back, so the earlier setting is kept.
        preferences.setShowNameOnJoinMeetingGlobal((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).showNameWhenJoinSwitch)

        // The experimental layout switch is forced to true here regardless of any stored value.
        // Schedule-on-behalf is copied from the current state, so the loaded preferences leave it
        // unchanged.
        profileViewModel.updatePreLoginMeetingSettingsValues(
            (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(
                showConnectedTimeSwitch = preferences.getGetShowConnectedTime(),
                autoCopyMeetingLinkSwitch = preferences.getGetAutoCopyMeetingLink(),
                experimentLayoutSwitch = true,
                closedCaptioningSwitch = preferences.getGetClosedCaptioning(),
                showNonVideoParticipantSwitch = preferences.getGetShowNonVideoParticipantGlobal(),
                useOriginalSoundSwitch = preferences.getGetUseOriginalSound(),
                noiseCancellationSwitch = preferences.getGetIsNoiseCancellation(),
                fitScreenSwitch = preferences.isFitToScreen(),
                isScheduleOnBehalfSwitchEnabled = (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).isScheduleOnBehalfSwitchEnabled,
                enableConfirmationPopupSwitch = preferences.getGetConfirmationPopupStatus(),
            )
        )
        profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(activeSpeakerSwitch = preferences.getGetActiveSpeakerFromSettings(), accessPhoneContactSwitch = preferences.getGetPhoneContactsSync()))
        // The profile must be loaded before the next line derives its display label from it.
        cpuProfile = preferences.getGetCpuProfile()
        profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(displayCpuProfileSelectedValue = displayCpuProfileSelectedValue().toString()))
        isSettingsAltered = false
        isSetSwitchStatesCalled = true

        //Check for custom layout feature is enabled or disabled
        if (!preferences.isCustomLayoutFeatureEnabled()) {
            // When the custom layout feature is off, hideLayout is set to false, overriding the
            // tenant value set in updateUIBasedOnConfig.
            profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(hideLayout = false))
        }
        //Check for noise cancellation feature is enabled or disabled
        if (!(preferences.getGetIsNoiseCancellationEnabled() && (preferences.getGetMediaEngine()?.contains(other = "agora", ignoreCase = false) == true))) {
            // The noise cancellation row stays only when the feature is enabled and the stored
            // media engine contains the engine name with exact case. Otherwise it is hidden, even
            // if the tenant allows it.
            profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(noiseCancellationLayout = false))
        }
        //Sync the fit to screen and noise cancellation switches with the stored preferences
        profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(fitScreenSwitch = preferences.isFitToScreen(), noiseCancellationSwitch = preferences.getGetIsNoiseCancellation()))
        //check for new layout is enabled
        if ((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).experimentLayoutSwitch) {
            onExperimentalLayoutApplied()
        } else {
            onExperimentalLayoutDisabled()
        }
        // The resolution row follows this preference and replaces the tenant value set earlier in
        // updateUIBasedOnConfig.
        if (preferences.isVideoResolutionEnabled()) {
            profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(cpuProfileLayout = true))
        }else{
            profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(cpuProfileLayout = false))
        }
    }

    /**
     * Returns early when the fragment is detached, because requireContext would throw.
     */
    private fun showSelectCpuProfilePopup() {
        if (!isAdded) {
            return
        }
        // A separate plain dialog without a title. Touching outside does not close it, but back
        // still cancels it.
        val videoResolutionDialog = Dialog(requireContext())
        videoResolutionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        videoResolutionDialog.setCanceledOnTouchOutside(false)
        val layoutView = LayoutInflater.from(requireContext()).inflate(R.layout.video_resolution_alert_dialog, null, false)
        // Every view of the layout is required; a missing one fails with its resource name
        val btnNo = ViewBindings.findChildViewById<Button>(layoutView, R.id.btn_no)
            ?: throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(R.id.btn_no))
        val btnYes = ViewBindings.findChildViewById<Button>(layoutView, R.id.btn_yes)
            ?: throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(R.id.btn_yes))
        // The title and divider are looked up only to confirm they exist. Their views are not
        // used.
        ViewBindings.findChildViewById<TextView>(layoutView, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(R.id.title))
        val videoResolutionPicker = ViewBindings.findChildViewById<NumberPicker>(layoutView, R.id.video_resolution_picker)
            ?: throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(R.id.video_resolution_picker))
        ViewBindings.findChildViewById<View>(layoutView, R.id.view)
            ?: throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(R.id.view))
        // Assumes the inflated root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        videoResolutionDialog.setContentView(layoutView as ConstraintLayout)
        videoResolutionDialog.show()

        // Set the main metrics according to the actual values in CpuProfile
        val minMetrics = 0
        // With four CpuProfile constants, the range is 0..3. NumberPicker requires at least
        // maxValue minus minValue plus one displayed values, which the four labels below provide.
        val maxMetrics = SharedPreferencesManager.CpuProfile.values().size - 1

        videoResolutionPicker.minValue = minMetrics
        videoResolutionPicker.maxValue = maxMetrics
        // Pre-selects by enum ordinal, so the enum order must match the label order and the index
        // mapping in the confirm handler.
        videoResolutionPicker.value = cpuProfile.ordinal
        // Keeps the picker's inner text field from taking focus, so values can only be scrolled,
        // not typed.
        videoResolutionPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        videoResolutionPicker.displayedValues = arrayOf(
            this.getString(R.string.video_resolution_high),
            this.getString(R.string.video_resolution_medium),
            this.getString(R.string.video_resolution_low),
            this.getString(R.string.video_resolution_auto)
        )

        // Maps the index as confirmVideoResolutionSelection does. Changes to the mapping must be
        // made in both places.
        btnYes.setOnClickListener {
            val positorSelectedResolution = videoResolutionPicker.value
            cpuProfile = when(positorSelectedResolution) {
                0 -> SharedPreferencesManager.CpuProfile.HIGH
                1 -> SharedPreferencesManager.CpuProfile.MEDIUM
                2 -> SharedPreferencesManager.CpuProfile.LOW
                3 -> SharedPreferencesManager.CpuProfile.AUTO
                else -> SharedPreferencesManager.CpuProfile.HIGH
            }
            preferences.setCpuProfile(cpuProfile)
            profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(displayCpuProfileSelectedValue = this.displayCpuProfileSelectedValue().toString()))
            videoResolutionDialog.dismiss()
            trackMeetingSettingsSuccessGAEvent(diagnosticsRepository, cpuProfile.toString().lowercase(),"select_video_resolution")
        }
        // Cancelling leaves cpuProfile and the stored preference untouched.
        btnNo.setOnClickListener {
            dismissVideoResolutionDialog(videoResolutionDialog, it)
        }
        videoResolutionDialog.show()
    }

    /**
     * Sets row visibility from the tenant configuration, then loads the switches. setSwitchStates
     * afterwards overrides cpuProfileLayout, tryExperimentLayout and activeSpeakerLayout, and may
     * turn off noiseCancellationLayout and hideLayout. The show-name row is always hidden.
     */
    private fun updateUIBasedOnConfig() {
        val config = TenantConfig.tenantConfig
        profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(
                showNameWhenJoinLayout = false,
                autoCopyMeetingLinkLayout = config.setting.canShowAutoCopyLink,
                showConnectedTimeLayout = config.setting.canShowMyConnectedTime,
                safeDrivingModeLayout = config.setting.canShowSafeDrivingMode,
                tryExperimentLayout = false,
                noiseCancellationLayout = config.setting.canShowNoiseCancellation,
                activeSpeakerLayout = config.setting.canShowActiveSpeakerMode,
                hideLayout = config.setting.canShowNewMeetingLayout,
                cpuProfileLayout = config.setting.canShowVideoResolution,
                enableConfirmationPopupLayout = config.setting.canShowEndMeetingBottomSheet)
        )
        setSwitchStates()
    }

    /**
     * The screenshot handling runs on every composition, while the loading block below runs only
     * once.
     */
    @Composable
    override fun ComposeContentView() {
        ScreenShotCaptureManager(preferences.isDataProtectionEnabledForTenant())
        Extensions.disableScreenShot(dialog?.window)
        // Run once when the content enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            updateUIBasedOnConfig() // Show the settings according to the tenant configuration
            getProfileDetails()
        }
        // The screen is always drawn with the light theme.
        AppTheme(darkTheme = false) {
            LoadMeetingSettingsUI()
        }
    }

    /**
     * Replaces any earlier object with one holding seven switch values under the keys the shared
     * view model receives. If put throws, the exception is printed and the object keeps only the
     * keys added before the failure.
     */
    @SuppressLint("CheckResult")
    fun createObject() {
        updateGlobalMeetingSettings = JSONObject()
        try {
            updateGlobalMeetingSettings?.put(
                "microphoneOff",
                (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).muteMicroPhoneSwitch
            )
            updateGlobalMeetingSettings?.put(
                "videoOff",
                (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).turnOffVideoSwitch
            )
            updateGlobalMeetingSettings?.put(
                "participantName",
                (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).showNameWhenJoinSwitch
            )
            updateGlobalMeetingSettings?.put(
                "autoCopyLink",
                (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).autoCopyMeetingLinkSwitch
            )
            updateGlobalMeetingSettings?.put(
                "showConnectedTime",
                (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).showConnectedTimeSwitch
            )
            updateGlobalMeetingSettings?.put(
                "safeDrivingMode",
                (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).safeDrivingModeSwitch
            )
            updateGlobalMeetingSettings?.put(
                "experimentalLayoutEnabled",
                (profileViewModel.uiState.value as PreLoginMeetingSettingUiState).experimentLayoutSwitch
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looked up from the activity's ViewModelProvider, so other screens of the same activity share
     * this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGlobalMeetingSettingsSharedViewModel =
            ViewModelProvider(requireActivity())[GlobalMeetingSettingsSharedViewModel::class.java]
        setStyle(STYLE_NORMAL,R.style.Theme_App_NewUi)
    }


    /**
     * Back first collapses the host chip group if it is open. Only a second back press dismisses,
     * which then runs the save path in onDismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if ((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).isHostChipGroupClicked) {
                    profileViewModel.updatePreLoginMeetingSettingsValues((profileViewModel.uiState.value as PreLoginMeetingSettingUiState).copy(isHostChipGroupClicked = false))
                } else {
                    dismiss()
                }

            }
        }
    }

    /**
     * Drops the shared view model and the listener before the base class tears down the view, so
     * neither is used after this point.
     */
    override fun onDestroyView() {
        mGlobalMeetingSettingsSharedViewModel = null
        meetingSettingUpdateListener = null
        super.onDestroyView()
    }

    /**
     * For example, a change made offline is not saved. Online without a token it goes only to
     * preferences. Online with a token it also goes to the shared view model.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // call the API only if settings have been altered
        if(Extensions.isInternetAvailable(requireContext()) && isSettingsAltered && isSetSwitchStatesCalled){
            saveInPreference()
            if (isSettingsAltered && preferences.getGetJwtToken().isValidAndNotEmpty()) {
                createObject()
                postValues()
            }
        }
        // The base dismissal runs only after saving, so the UI state is still available while it
        // is read.
        super.onDismiss(dialog)
    }
}
