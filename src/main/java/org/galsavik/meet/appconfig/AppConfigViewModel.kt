/*
 * Connects the config repository and shared preferences to the UI. Each fetch method returns a
 * LiveData that first emits Result.Loading and then the repository's outcome. What's-new items are
 * filtered by user type and published through whatsNewFeatureData. Update-banner data lives in a
 * StateFlow that callers set.
 */
package org.galsavik.meet.appconfig

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.galsavik.meet.appconfig.data.repository.AppConfigRepository
import org.galsavik.meet.appconfig.model.UpdateAppData
import org.galsavik.meet.appconfig.model.WhatsNewFeatures.WhatsNewFeatureItem
import org.galsavik.meet.conference.model.FeedbackRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.updateversion.VersionCheck
import javax.inject.Inject

class AppConfigViewModel @Inject constructor(
    private val repository: AppConfigRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    private val _whatsNewLiveData: MutableLiveData<ArrayList<WhatsNewFeatureItem>> =
        MutableLiveData()
    val whatsNewFeatureData: LiveData<ArrayList<WhatsNewFeatureItem>> = _whatsNewLiveData

    private val appUpdateMutableStateFlow: MutableStateFlow<UpdateAppData> =
        MutableStateFlow(UpdateAppData())
    val appUpdateStateFlow: StateFlow<UpdateAppData> = appUpdateMutableStateFlow


    /**
     * Refer to [AppConfigRepository.fetchAppConfig] for more info.
     * */
    fun fetchAppConfiguration(storeLocally: Boolean = true) = liveData {
        emit(Result.Loading)

        val result = repository.fetchAppConfig()

        // The config is saved only for a Success with non-null data when storeLocally is set; the
        // fetched result is emitted unchanged in every case.
        if (storeLocally && result is Result.Success) {
            result.data?.let { repository.saveAppConfig(it) }
        }

        emit(result)
    }

    fun fetchWhatsNewDescription(appVersion: String) = liveData {
        emit(Result.Loading)

        val result = repository.fetchAppConfig(appVersion)

        // On failure or null data, observers see only Loading and no further value.
        if (result !is Result.Success) return@liveData

        val config = result.data ?: return@liveData

        emit(repository.saveWhatsNewDescription(config))
    }

    fun fetchWhatsNewEnabled(appVersion: String) = liveData {
        emit(Result.Loading)

        val result = repository.fetchAppConfig(appVersion)

        // A failed fetch stores what's-new as disabled. A Success with null data emits nothing
        // after Loading.
        if (result !is Result.Success) {
            emit(repository.saveWhatsNewEnabled(false))
            return@liveData
        }

        val config = result.data ?: return@liveData

        emit(repository.saveWhatsNewEnabled(config.isWhatsNewFeatureEnabled()))
    }

    fun getInAppUpdateState(): Boolean {
        val hasVersionChanged = VersionCheck.hasVersionChanged(sharedPreferencesManager.getVersion)
        val isUserClickedCrossToday_ =
            DateUtils.isToday(sharedPreferencesManager.getAppUpdateDismissTime)
        // The banner shows only if the version changed, the bar is enabled, and the stored dismiss
        // time is not today.
        return (hasVersionChanged
                && sharedPreferencesManager.isAppUpdateBottomBarEnable && !isUserClickedCrossToday_)
    }

    fun getWhatsNewData(
        whatsNewFeaturesList: ArrayList<WhatsNewFeatureItem>,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        // The unfiltered list is published first and then replaced at the end, so observers may
        // receive both values.
        _whatsNewLiveData.value = whatsNewFeaturesList
        val list = arrayListOf<WhatsNewFeatureItem>()
        whatsNewFeaturesList.forEach { item ->
            when {
                // Items with neither flag go to everyone, and items with both flags are never
                // added. Otherwise the passed manager's corporate flag decides, not the injected
                // field: a corporate user keeps enterprise-only items and drops OTT-only ones, and
                // other users get the reverse.
                !item.isEnterprise && !item.isOTT -> list.add(item)

                item.isEnterprise && item.isOTT -> list.remove(item)

                sharedPreferencesManager.getIsCorporateUser -> {
                    if (item.isEnterprise && !item.isOTT) {
                        list.add(item)
                    }
                }

                !sharedPreferencesManager.getIsCorporateUser -> {
                    if (item.isOTT && !item.isEnterprise) {
                        list.add(item)
                    }
                }
            }
        }
        _whatsNewLiveData.value = list
    }

    fun setAppUpdateState(updateAppData: UpdateAppData) {
        // A StateFlow ignores a value equal to its current one, so resending identical data does
        // not notify collectors.
        appUpdateMutableStateFlow.value = updateAppData
    }

    fun submitFeedback(feedbackRequest: FeedbackRequest) = liveData {
        // Unlike the fetch methods, this emits no Loading state first.
        emit(repository.submitFeedback(feedbackRequest))
    }
}
