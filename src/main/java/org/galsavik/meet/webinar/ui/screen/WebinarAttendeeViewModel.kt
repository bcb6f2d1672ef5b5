/*
 * Backs a screen that shows a webinar attendee page in a web view and decides where the user goes
 * next. initialize reads the attendee link from the launching Intent, derives the meeting id and
 * hash from it, and publishes the web view URL; it must run before goToWebinarVideo, whose network
 * calls use meetingId. goToWebinarVideo either checks whether the webinar is broadcasting and then
 * fetches a stream link, or sends the user to the introduction screen. All screen state lives in
 * one MutableStateFlow, and navigation is modelled as triggered events that the UI resets through
 * the matching onConsumed method.
 */
package org.galsavik.meet.webinar.ui.screen

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEvent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEventWithContent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.libraries.compose_core_ui.compose.event.triggered
import org.galsavik.meet.libraries.compose_core_ui.compose.model.AlertMessage
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.data.WebViewEvent
import org.galsavik.meet.webinar.data.repository.WebinarRepository
import com.google.gson.Gson
class WebinarAttendeeViewModel @Inject constructor(
    private val repository: WebinarRepository, val preferencesManager: SharedPreferencesManager
) : ViewModel() {

    /**
     * Single mutable source of screen state; every change goes through update, so each copy is
     * built from the latest value even when coroutines on the IO dispatcher write to it.
     */
    private val uiStateFlow = MutableStateFlow(WebinarAttendeeUiState())

    val uiState = uiStateFlow.asStateFlow()

    var attendeeLink: String = ""

    var meetingId: String = ""
    var meetingHash: String = ""

    val TAG = "WebinarAttendeeViewModel"

    /**
     * Set by setHasUserLeftWebinar from the page URL; while true, asking to show the leave dialog
     * leaves the webinar at once instead.
     */
    var hasUserLeftWebinar = false

    var isWebinarRegistration = false

    // The meeting hash is the last path segment of the attendee link
    private fun extractMeetingHash() {
        meetingHash = if (attendeeLink.contains("/")) {
            // Example: for "a/sm-1/b" the last "/" is at index 6, so the hash is "b"; a link
            // ending in "/" gives an empty hash.
            val index = attendeeLink.lastIndexOf("/") + 1
            attendeeLink.substring(index, attendeeLink.length)
        } else ""
    }

    // The meeting id is the "sm-..." segment of the attendee link, up to the next "/"
    private fun extractMeetingId() {
        Logger.info(TAG, "Extracting meeting id from attendee link = $attendeeLink")
        var string = ""
        // Example: for "a/sm-1/b" afterPrefix is "sm-1/b" and the id is "sm-1"; with no "/" after
        // the first "sm-", or no "sm-" at all, meetingId becomes empty.
        if (attendeeLink.isNotEmpty() && attendeeLink.contains("sm-")) {
            val smIndex = attendeeLink.indexOf("sm-")
            val afterPrefix = attendeeLink.substring(smIndex)
            if (afterPrefix.isNotEmpty() && afterPrefix.contains("/")) {
                val endIndex = afterPrefix.indexOf("/")
                string = afterPrefix.substring(0, endIndex)
            }
        }
        meetingId = string
    }

    private fun isWebinarBroadcasting() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.webinarIsBroadcasting(meetingId)
            when (result) {
                is Result.Failure -> {
                    uiStateFlow.update {
                        it.copy(
                            alertMessage = AlertMessage(result.networkError.errorMessage)
                        )
                    }
                }

                // A Loading result changes nothing.
                Result.Loading -> Unit

                is Result.Success -> {
                    // Null data on success leaves the state untouched; only an explicit
                    // broadcasting == true goes on to fetch the stream.
                    result.data?.apply {
                        if (this.broadcasting == true) {
                            // Starts its own coroutine, so this one finishes without waiting for
                            // the stream link.
                            fetchStreamLink()
                        } else {
                            uiStateFlow.update {
                                it.copy(
                                    alertMessage = AlertMessage(
                                        "",
                                        R.string.broadcast_will_begin_shortly
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun fetchStreamLink() {
        viewModelScope.launch(Dispatchers.IO) {

            val token: String? = preferencesManager.getJwtToken

            // A null or empty JWT selects the guest endpoint; any stored token selects the
            // signed-in one.
            val result = if (token.isNullOrEmpty()) {
                repository.getStreamGuestUrl(meetingId)
            } else {
                repository.getStreamUrl(meetingId)
            }

            when (result) {
                is Result.Failure -> {
                    uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            alertMessage = AlertMessage(result.networkError.errorMessage)
                        )
                    }
                }

                Result.Loading -> Unit

                is Result.Success -> {
                    result.data?.apply {
                        uiStateFlow.update {
                            // Navigation needs both success == true and a non-empty url; the
                            // bundle carries the meeting id and the url under the keys "meetingId"
                            // and "streamLink".
                            if (this.success == true && !TextUtils.isEmpty(this.url)) {
                                it.copy(
                                    isLoading = false, launchWebinarVideoScreen = triggered(
                                        bundleOf(
                                            "meetingId" to this@WebinarAttendeeViewModel.meetingId,
                                            "streamLink" to this.url
                                        )
                                    )
                                )

                            } else if (this.errors != null) {
                                it.copy(
                                    isLoading = false,
                                    alertMessage = AlertMessage(this.errors.toString())
                                )
                            } else {
                                // A success with no url and no errors just stops the loading
                                // state, with no message.
                                it.copy(isLoading = false)
                            }
                        }

                    }
                }
            }
        }
    }

    fun goToWebinarVideo() {
        // The direct-dashboard preference picks the path: live stream check, or the introduction
        // screen.
        if (preferencesManager.getDirectDashBoard) {
            isWebinarBroadcasting()
        } else {
            uiStateFlow.update { it.copy(launchIntroductionScreen = triggered) }
        }
    }

    fun initialize(intent: Intent, language: String) {
        attendeeLink = intent.getStringExtra("webUrl") ?: ""
        isWebinarRegistration = intent.getBooleanExtra("isWebinarRegistration", false)
        // A missing or blank "webUrl" extra leaves straight away, so meetingId and meetingHash
        // keep their earlier values.
        if (attendeeLink.isBlank()) {
            leaveWebinar()
        } else {
            extractMeetingId()
            extractMeetingHash()
            uiStateFlow.update {
                it.copy(
                    webViewUrl = "$attendeeLink?hideJoinOption=true&lan=$language&isEmbedInMobile=true"
                )
            }
        }
    }

    fun isVisibleLeaveWebinarDialog(isVisible: Boolean) {
        // Only a request to show the dialog is redirected; hiding it always just clears
        // isShowLeaveDialog.
        if (isVisible && hasUserLeftWebinar) {
            leaveWebinar()
        } else {
            uiStateFlow.update { it.copy(isShowLeaveDialog = isVisible) }
        }
    }

    fun leaveWebinar() {
        uiStateFlow.update {
            // Goes to the dashboard when the direct-dashboard flag is set or a valid JWT exists,
            // otherwise to the introduction screen; either way the dialog is closed.
            if (preferencesManager.getDirectDashBoard || preferencesManager.getJwtToken.isValidAndNotEmpty()) {
                it.copy(isShowLeaveDialog = false, launchDashboard = triggered)
            } else {
                it.copy(
                    isShowLeaveDialog = false,
                    launchIntroductionScreen = triggered
                )
            }
        }
    }

    fun loadAttendeeLinkWithoutExtraParams() {
        // Reloads the bare attendee link, without the parameters added in initialize.
        uiStateFlow.update { it.copy(webViewUrl = attendeeLink) }
    }

    fun onConsumedDashboard() {
        uiStateFlow.update { it.copy(launchDashboard = consumed) }
    }

    fun onConsumedIntroductionScreen() {
        uiStateFlow.update { it.copy(launchIntroductionScreen = consumed) }
    }

    fun onConsumedShareInvite() {
        // Content-carrying events are reset with consumed(), while plain StateEvents use the
        // consumed value.
        uiStateFlow.update { it.copy(shareInvite = consumed()) }
    }

    fun onConsumedWebinarVideoScreen() {
        uiStateFlow.update { it.copy(launchWebinarVideoScreen = consumed()) }
    }

    fun onWebViewEventReceived(newEvent: String) {
        // The event string is parsed as JSON into WebViewEvent with a new Gson each time.
        val webViewEvent = Gson().fromJson(newEvent, WebViewEvent::class.java)
        // The type is matched case-insensitively against "share"; any other type is ignored.
        if (webViewEvent.type.lowercase(Locale.ROOT) == "share".lowercase(Locale.ROOT)) {
            // The event's data string is handed to the UI as the content to share.
            uiStateFlow.update { it.copy(shareInvite = triggered(webViewEvent.data)) }
        }
    }

    fun setHasUserLeftWebinar(url: String?) {
        // A null URL counts as not having left.
        hasUserLeftWebinar = url != null && url.contains("mobile-exit")
    }

    fun setIsLoading(isLoading: Boolean) {
        uiStateFlow.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Defaults describe an idle screen: not loading, no URL, no alert, no dialog and every
     * navigation event consumed.
     */
    data class WebinarAttendeeUiState(
        var isLoading: Boolean = false,
        var webViewUrl: String = "",
        var alertMessage: AlertMessage? = null,
        val isShowLeaveDialog: Boolean = false,
        val launchDashboard: StateEvent = consumed,
        val launchIntroductionScreen: StateEvent = consumed,
        var launchWebinarVideoScreen: StateEventWithContent<Bundle> = consumed(),
        var shareInvite: StateEventWithContent<String> = consumed()
    )

}
