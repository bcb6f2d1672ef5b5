/*
 * Polls the repository for webinar stats and republishes each successful, non-null result through
 * webinarStatsLiveData. initialize starts one loop in viewModelScope on the IO dispatcher that
 * fetches, then waits 5 seconds, until the scope is cancelled when the ViewModel is cleared. Later
 * initialize calls are ignored, so the first meetingId is the one polled.
 */
package org.galsavik.meet.webinar.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.webinar.data.repository.WebinarRepository
import org.galsavik.meet.webinar.model.stats.WebinarStats
import org.galsavik.meet.webinar.util.WebinarHelper

class WebinarViewModel @Inject constructor(
    private val webinarRepository: WebinarRepository
) : ViewModel() {

    private var initialized = false

    val webinarStatsLiveData: MutableLiveData<WebinarStats> = MutableLiveData()

    private suspend fun refreshWebinarStats(meetingId: String) {
        val result = webinarRepository.getWebinarStats(meetingId, WebinarHelper.isGuest())

        when (result) {
            is Result.Success -> {
                val webinarStats = result.data

                webinarStats?.run {
                    // postValue is used because this runs on an IO thread; observers may receive
                    // only the latest of several quick posts.
                    webinarStatsLiveData.postValue(this)
                }
            }

            is Result.Failure -> {
                // Failures are only logged, so observers keep the last stats and the next tick
                // retries.
                Log.i(TAG, "refreshWebinarStats Failure :: ${result.networkError.errorMessage}")
            }

            else -> {}
        }
    }

    fun initialize(meetingId: String) {
        if (initialized) return
        initialized = true

        // Poll the webinar stats every 5 seconds while the scope is active
        viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                refreshWebinarStats(meetingId)
                delay(5_000L)
            }
        }
    }

    companion object {
        const val TAG = "WebinarViewModel"
    }
}
