/*
 * Holds the pre-login settings dialog state in a private mutable flow and exposes it read-only.
 * Each update method copies the current state with one field changed. canShowMultilingualOption
 * derives the language option's visibility from a resource flag and stored preferences.
 */
package org.galsavik.meet.authentication.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel

import com.galsavik.meet.lite.R

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/*
    ViewModel class for the Pre Login Setting Dialog
*/
class PreLoginSettingDialogViewModel @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val context: Context,
) : ViewModel() {
    /**
     * Only this class writes this flow; collectors get the read-only view below.
     */
    private val _preLoginSettingUiStateFlow: MutableStateFlow<PreLoginSettingDialogUiState> =
        MutableStateFlow(PreLoginSettingDialogUiState())
    val preLoginSettingUiStateFlow: StateFlow<PreLoginSettingDialogUiState> =
        _preLoginSettingUiStateFlow.asStateFlow()

    fun canShowMultilingualOption(): Boolean {
        // When the resource flag is true, only the multilingual preference decides; otherwise a
        // corporate user also qualifies, so multilingual false plus corporate true gives true.
        return if(context.resources.getBoolean(R.bool.show_welcome_client_ui)) {
            return sharedPreferencesManager.isMultilingualEnabled()
        } else {
            sharedPreferencesManager.isMultilingualEnabled() || sharedPreferencesManager.getIsCorporateUser
        }
    }

    fun updateMultiLingualOptionVisibility(visible: Boolean) {
        _preLoginSettingUiStateFlow.update { preLoginSettingsUiState ->
            preLoginSettingUiStateFlow.value.copy(isLanguageLayoutVisible = visible)
        }
    }

    fun updateRateLayoutVisibility(visible: Boolean) {
        _preLoginSettingUiStateFlow.update { preLoginSettingsUiState ->
            preLoginSettingUiStateFlow.value.copy(isRateLayoutVisible = visible)
        }
    }

    fun updateVersionName(versionName: String?) {
        _preLoginSettingUiStateFlow.update { preLoginSettingsUiState ->
            preLoginSettingUiStateFlow.value.copy(versionName?: preLoginSettingsUiState.versionName)
        }
    }
}
