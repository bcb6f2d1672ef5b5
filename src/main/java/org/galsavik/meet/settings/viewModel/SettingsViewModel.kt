/*
 * Exposes settings-screen state as StateFlows read from SharedPreferencesManager. Each flow takes
 * its value once, when the view model is built. Only the phone-contacts flag changes afterwards,
 * through toggleAccessPhoneContactsSync. That method records an analytics event, updates the flow,
 * writes preferences and notifies the dashboard refresh holder.
 */
package org.galsavik.meet.settings.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.Utils.trackMeetingSettingsSuccessGAEvent

class SettingsViewModel
@Inject
constructor(
        private val preferences: SharedPreferencesManager,
        private val diagnosticsRepository: DiagnosticsUtility,
        ) : ViewModel() {

    private val _accessPhoneContactsSync = MutableStateFlow(preferences.getPhoneContactsSync)
    val accessPhoneContactsSync: StateFlow<Boolean> get() = _accessPhoneContactsSync

    // Tracking runs at once on the caller's thread. The flow update, both preference writes and
    // the dashboard post run later, in viewModelScope.
    fun toggleAccessPhoneContactsSync(isChecked: Boolean) {
        trackMeetingSettingsSuccessGAEvent(diagnosticsRepository, if (isChecked) "enabled" else "disabled", "access_phone_contacts")
        viewModelScope.launch {
            _accessPhoneContactsSync.value = isChecked
            preferences.setAccessPhoneContact(isChecked)
            // Both the access and the sync preference get the same value. The flow's initial value
            // is read back from the sync preference.
            preferences.setPhoneContactsSync(isChecked)
            // postValue updates the shared LiveData from any thread, so dashboard observers
            // receive the new flag.
            DashboardTabsRefreshStatus.getInstance().accessPhoneContactsMutableLiveData.postValue(isChecked)
        }
    }


    // Each flag below is computed once, at construction. Later preference changes do not reach
    // these flows.
    private val _showMultilingualOption = MutableStateFlow(getCanShowMultilingualOption())
    private val _showSyncWithTvOption = MutableStateFlow(getCanShowSyncWithTvOption())
    private val _showLiveStreamingOption = MutableStateFlow(getCanShowLiveStreamingOption())
    private val _isRegularUser = MutableStateFlow(isRegularUserValue())
    private val _isTempUser = MutableStateFlow(preferences.getIsTempUser)

    val showLiveStreamingOption: StateFlow<Boolean> get() = _showLiveStreamingOption
    val showMultilingualOption: StateFlow<Boolean> get() = _showMultilingualOption
    val showSyncWithTvOption: StateFlow<Boolean> get() = _showSyncWithTvOption
    val isRegularUser: StateFlow<Boolean> get() = _isRegularUser
    val isTempUser: StateFlow<Boolean> get() = _isTempUser

    private fun getCanShowLiveStreamingOption(): Boolean {
        return (
            preferences.getFeaturesEnabledDetails.liveStream
        )
    }

    // Corporate users always see the option, whatever isMultilingualEnabled returns.
    private fun getCanShowMultilingualOption(): Boolean {
        return (
            preferences.isMultilingualEnabled() || preferences.getIsCorporateUser
        )
    }

    // Corporate users depend only on the enterprise flag, and others only on the STB QR flag. For
    // example, a corporate user with isSTBQRScanEnabled true but isSTBQRCodeScanForEnterprise
    // false gets false.
    private fun getCanShowSyncWithTvOption(): Boolean {
        return (
            (preferences.isSTBQRScanEnabled() && !preferences.getIsCorporateUser) ||
                (preferences.isSTBQRCodeScanForEnterprise() && preferences.getIsCorporateUser)
            )
    }

    // True only when the user is neither a temporary user nor an AOR lawyer user.
    private fun isRegularUserValue(): Boolean{
        return (
            !preferences.getIsTempUser && !preferences.getIsAORLawyerUser
        )
    }

}
