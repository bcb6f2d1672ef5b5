/*
 * Shows a Compose dialog for creating a new live stream or editing an existing one, and sends the
 * form to the view model's create or update call. Before the dialog opens, setStreamData sets the
 * stream to edit, or null for a new one, and whether it was opened from a meeting. When composed,
 * setUpView seeds the shared NewStreamUiState flow from that stream, and the screen then renders
 * whatever the flow holds. Each listener callback builds a copy of the flow's current value and
 * hands it to updateLiveStreamDetails. Save runs isFormValid, builds a request and observes the
 * returned result, driving the loader, toasts and error alerts until success calls
 * streamCreatedOrUpdated and dismisses the dialog.
 */
package org.galsavik.meet.settings.ui

import android.content.DialogInterface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.meet.lite.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.disableScreenShot
import org.galsavik.meet.common.extensions.dismissWithDelay
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.network.sharedpreferences.utility.StringExtensionsKt.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.settings.Utils.trackEvent
import org.galsavik.meet.settings.Utils.trackLiveStreamGAEvent
import org.galsavik.meet.settings.compose.listener.NewStreamDialogListener
import org.galsavik.meet.settings.compose.screen.LoadNewStreamScreen
import org.galsavik.meet.settings.model.CreateLiveStreamRequest
import org.galsavik.meet.settings.model.NewStreamUiState
import org.galsavik.meet.settings.model.StreamPlatform
import org.galsavik.meet.settings.model.StreamResponse
import org.galsavik.meet.settings.viewModel.LiveStreamViewModel

@AndroidEntryPoint
class NewStreamDialogFragment : Hilt_NewStreamDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the UI state flow lasts as long as the fragment
     * does.
     */
    private val liveStreamViewModel: LiveStreamViewModel by viewModels()

    /**
     * Null means create mode, non-null means edit mode; this decides the title, the isUpdate flag
     * and whether Save creates or updates.
     */
    private var stream: StreamResponse? = null
    /**
     * Copied into the UI state by setUpView; on a new stream it decides whether the extra go_live
     * event is tracked.
     */
    private var isFromMeeting = false
    /**
     * Called with the server's returned stream after a successful create or update, just before
     * the dialog is dismissed; it does nothing unless a caller assigns it.
     */
    var streamCreatedOrUpdated: (StreamResponse) -> Unit = { }

    companion object {
        /**
         * Substring the URL must contain, ignoring case, when the platform code is "fb".
         */
        const val FACEBOOK = "facebook"
        /**
         * Substring the URL must contain, ignoring case, when the platform code is "yt".
         */
        const val YOUTUBE = "youtube"
        const val TAG = "NewStreamDialogFragment"
        /**
         * Typing rejects an entry once it reaches this length (>=), while isFormValid rejects only
         * a stored value longer than it (>); the URL and key limits below are used the same way.
         */
        const val STREAM_NAME_MAX_LENGTH = 30
        const val STREAM_URL_MAX_LENGTH = 200
        const val STREAM_KEY_MAX_LENGTH = 200

        // The body of the update-error alert's OK lambda; StreamDialogClickListener calls it too.
        @JvmStatic
        fun onDialogClick(di: DialogInterface, which: Int) {
                                // The button index is ignored, so any button wired to this only
                                // closes the dialog.
                                di.dismiss()
        }
    }

    /**
     * Set by Hilt injection and passed to every trackEvent and trackLiveStreamGAEvent call in this
     * class.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    override fun ComposeContentView() {
        // Runs on each composition of this function, on the dialog's window if one exists.
        dialog?.window.disableScreenShot()
        // The listener methods below read this flow's value at call time, so each update copies
        // the latest state rather than a snapshot taken here.
        val liveStreamUiStateFlow = liveStreamViewModel.newStreamDialogUiStateFlow
        // Seeds the flow from stream before the screen reads it; stream and isFromMeeting must
        // already be set by setStreamData.
        setUpView(liveStreamUiStateFlow)
        AppTheme {
            LoadNewStreamScreen(
                uiState = liveStreamViewModel.newStreamDialogUiStateFlow.collectAsStateWithLifecycle().value,
                object : NewStreamDialogListener {

                    override fun onBackPressed() {
                        dismiss()
                    }

                    override fun onSaveButtonClicked() {
                        // This event fires on every Save click, before the connectivity and form
                        // checks, so it is recorded even when nothing is sent.
                        trackEvent(
                            diagnosticsRepository,
                            "live_stream",
                            "succeeded",
                            "save"
                        )
                        val isConnectedToInternet = requireActivity().isInternetAvailable()
                        if (!isConnectedToInternet) {
                            // Offline: only the network toast is shown; the form is not validated
                            // and no request is sent.
                            CustomView.showNetworkErrorToast(requireContext())
                        } else if (isFormValid(liveStreamUiStateFlow)) {
                            // With no stream to edit, Save creates a new one; otherwise it updates
                            // the stream passed to setStreamData.
                            if (stream == null) {
                                // The go_live event is tracked only for a new stream opened from a
                                // meeting.
                                if (liveStreamUiStateFlow.value.isFromMeeting)
                                    trackLiveStreamGAEvent(
                                        diagnosticsRepository,
                                        "succeeded",
                                        "go_live"
                                    )
                                createLiveStream(
                                    getLiveStreamRequest(
                                        liveStreamUiStateFlow
                                    ), liveStreamUiStateFlow
                                )
                            } else {
                                updateLiveStream(
                                    getLiveStreamRequest(
                                        liveStreamUiStateFlow
                                    ),
                                    liveStreamUiStateFlow
                                )
                            }
                        }
                    }

                    override fun onStreamNameEntered(name: String) {
                        // A 30-character name takes this branch because 30 >= 30: the error flag
                        // and message are set and streamName keeps its earlier value.
                        if (name.length >= STREAM_NAME_MAX_LENGTH) {
                            liveStreamViewModel.updateLiveStreamDetails(
                                liveStreamUiStateFlow.value.copy(
                                    isErrorInStreamName = true,
                                    streamNameErrorMessage = getString(R.string.stream_name_length_error)
                                )
                            )
                        } else {
                            // A valid entry both stores the text and clears any earlier name
                            // error.
                            liveStreamViewModel.updateLiveStreamDetails(
                                liveStreamUiStateFlow.value.copy(
                                    streamName = name,
                                    isErrorInStreamName = false
                                )
                            )
                        }
                        // Recomputed after every name change so the button follows the new state.
                        setButtonSaveEnabled(liveStreamUiStateFlow)
                    }

                    override fun onStreamPlatformClicked(platform: StreamPlatform) {
                        // The display name and the code are both stored; the code goes into the
                        // request and the display name is what setButtonSaveEnabled checks.
                        liveStreamViewModel.updateLiveStreamDetails(
                            liveStreamUiStateFlow.value.copy(
                                streamPlatform = platform.platformName,
                                streamPlatformCode = platform.platformCode
                            )
                        )
                        setButtonSaveEnabled(liveStreamUiStateFlow)
                        // The event label is the lowercased display name of the chosen platform.
                        trackLiveStreamGAEvent(
                            diagnosticsRepository,
                            platform.platformName.lowercase(),
                            "platform"
                        )
                    }

                    override fun onStreamURLEntered(url: String) {
                        // Same rule as the name: a 200-character URL (200 >= 200) sets the error
                        // and keeps the old URL.
                        if (url.length >= STREAM_URL_MAX_LENGTH) {
                            liveStreamViewModel.updateLiveStreamDetails(
                                liveStreamUiStateFlow.value.copy(
                                    isErrorInStreamUrl = true,
                                    streamUrlErrorMessage = getString(R.string.stream_url_length_error)
                                )
                            )
                        } else {
                            liveStreamViewModel.updateLiveStreamDetails(
                                liveStreamUiStateFlow.value.copy(
                                    streamUrl = url,
                                    isErrorInStreamUrl = false
                                )
                            )
                        }
                        setButtonSaveEnabled(liveStreamUiStateFlow)
                    }

                    override fun onStreamKeyEntered(key: String) {
                        // Same rule again: a 200-character key sets the error and keeps the old
                        // key.
                        if (key.length >= STREAM_KEY_MAX_LENGTH) {
                            liveStreamViewModel.updateLiveStreamDetails(
                                liveStreamUiStateFlow.value.copy(
                                    isErrorInStreamKey = true,
                                    streamKeyErrorMessage = getString(R.string.stream_key_length_error)
                                )
                            )
                        } else {
                            liveStreamViewModel.updateLiveStreamDetails(
                                liveStreamUiStateFlow.value.copy(
                                    streamKey = key,
                                    isErrorInStreamKey = false
                                )
                            )
                        }
                        setButtonSaveEnabled(liveStreamUiStateFlow)
                    }

                }
            )
        }
    }

    /**
     * set data of the stream being edited to show on UI
     */
    private fun setUpView(liveStreamUiState: StateFlow<NewStreamUiState>) {
        // Read once, so every field that is not overwritten below keeps its current value.
        val uiState = liveStreamUiState.value

        val title = if (stream == null) {
            getString(R.string.new_stream)
        } else {
            getString(R.string.edit_stream)
        }

        // In create mode every field falls back to an empty string, giving a blank form.
        val streamName = stream?.streamName ?: ""
        val streamPlatform = stream?.streamPlatform ?: ""
        // Turns the stored platform code into a display name; an unknown or empty code gives "".
        val platformText = streamPlatform.getPlatform()
        val streamUrl = stream?.streamingUrl ?: ""

        val streamKey = stream?.streamKey ?: ""
        val editMode = stream != null
        // The raw code is kept next to the display name, so a stream with code "yt" stores "yt"
        // here and the YouTube label above.
        val platformCode = stream?.streamPlatform ?: ""
        // The platform list is rebuilt from string resources on every call.
        liveStreamViewModel.updateLiveStreamDetails(
            uiState.copy(
                streamTitle = title,
                streamName = streamName,
                streamPlatform = platformText,
                streamPlatformList = preparePlatformList(),
                streamPlatformCode = platformCode,
                streamUrl = streamUrl,
                streamKey = streamKey,
                isUpdate = editMode,
                isFromMeeting = isFromMeeting
            )
        )

    }


    /**
     * set the stream to edit and whether the dialog is opened from a meeting
     */
    fun setStreamData(stream: StreamResponse?, isFromMeeting: Boolean) {
        // The stream is held as given, and all later reads go through this field.
        this.stream = stream
        this.isFromMeeting = isFromMeeting
    }

    /**
     * generate live stream request on basis of stream information
     */
    private fun getLiveStreamRequest(liveStreamUiState: StateFlow<NewStreamUiState>): CreateLiveStreamRequest {
        // Positional arguments: the first is always null, followed by key, name, platform code and
        // URL taken from the current UI state, in that order.
        return CreateLiveStreamRequest(
            null,
            liveStreamUiState.value.streamKey,
            liveStreamUiState.value.streamName,
            liveStreamUiState.value.streamPlatformCode,
            liveStreamUiState.value.streamUrl
        )
    }

    /**
     * if it is new stream then call api to create live Stream
     */
    private fun createLiveStream(
        createLiveStreamRequest: CreateLiveStreamRequest,
        liveStreamUiState: StateFlow<NewStreamUiState>
    ) {
        // Each Save click makes a new trigger and attaches a new observer, tied to the view
        // lifecycle so it stops when the view is destroyed.
        val createLiveStreamTrigger = liveStreamViewModel.createLiveStream(createLiveStreamRequest)
        createLiveStreamTrigger.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Result.Loading -> {
                    // Loading shows the loader and leaves the dialog open.
                    liveStreamViewModel.updateLiveStreamDetails(
                        liveStreamUiState.value.copy(
                            isShowLoader = true
                        )
                    )
                }

                is Result.Success -> {
                    liveStreamViewModel.updateLiveStreamDetails(
                        liveStreamUiState.value.copy(
                            isShowLoader = false
                        )
                    )
                    // If the call succeeds but returns no data, the loader is hidden and the
                    // dialog stays open with no callback.
                    response.data?.let {
                        streamCreatedOrUpdated(it)
                        // The caller is notified before the dismissal starts.
                        dismissWithDelay()
                    }
                }

                is Result.Failure -> {
                    liveStreamViewModel.updateLiveStreamDetails(
                        liveStreamUiState.value.copy(
                            isShowLoader = false
                        )
                    )
                    // A failure hides the loader, logs the error and shows the server's message;
                    // the form stays as it was so the user can retry.
                    Log.e(TAG, "error = ${response.networkError.errorMessage}")
                    toast(response.networkError.errorMessage, Toast.LENGTH_LONG)
                }

            }
        }
    }

    /**
     * if stream already exist then we need to call update stream API
     */
    private fun updateLiveStream(
        createLiveStreamRequest: CreateLiveStreamRequest,
        liveStreamUiState: StateFlow<NewStreamUiState>
    ) {
        // Reached only when stream is non-null; the id falls back to an empty string if it is
        // missing.
        val createLiveStreamTrigger =
            liveStreamViewModel.updateLiveStream(stream?.id ?: "", createLiveStreamRequest)
        createLiveStreamTrigger.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Result.Loading -> {
                    liveStreamViewModel.updateLiveStreamDetails(
                        liveStreamUiState.value.copy(
                            isShowLoader = true
                        )
                    )
                }

                is Result.Success -> {
                    liveStreamViewModel.updateLiveStreamDetails(
                        liveStreamUiState.value.copy(
                            isShowLoader = false
                        )
                    )
                    response.data?.let {
                        // Only the update path shows this green success toast; the create path
                        // shows none.
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            getString(R.string.stream_updated),
                            Gravity.BOTTOM,
                            false,
                            ContextCompat.getColor(requireContext(), R.color.positive_green)
                        )
                        streamCreatedOrUpdated(it)
                        dismissWithDelay()
                    }
                }

                is Result.Failure -> {
                    liveStreamViewModel.updateLiveStreamDetails(
                        liveStreamUiState.value.copy(
                            isShowLoader = false
                        )
                    )
                    Log.e(TAG, "error = ${response.networkError.errorMessage}")
                    // Only a 400 error gets an alert, titled with the edited stream's name; any
                    // other error is logged and nothing is shown to the user.
                    if (response.networkError.errorCode == 400) {
                        alert(
                            title = getString(R.string.delete_stream_title, stream?.streamName),
                            message = getString(R.string.delete_channel_error_message),
                            positiveText = getString(R.string.ok),
                            positiveListener = { di, which -> onDialogClick(di, which) }
                        )
                    }
                }
            }
        }
    }

    /**
     * check if form is valid to submit
     */
    private fun isFormValid(liveStreamUiState: StateFlow<NewStreamUiState>): Boolean {

        // The checks run in order and the first failure wins, so one call flags at most one field,
        // e.g. an empty name is reported even when the URL is also empty.
        if (!isValidAndNotEmpty(liveStreamUiState.value.streamName)) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamName = true,
                    streamNameErrorMessage = getString(R.string.stream_name_error)
                )
            )
            return false
        } else if (liveStreamUiState.value.streamName.length > STREAM_NAME_MAX_LENGTH) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamName = true,
                    streamNameErrorMessage = getString(R.string.stream_name_length_error)
                )
            )
            return false
        } else if (!isValidAndNotEmpty(liveStreamUiState.value.streamPlatformCode)) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamPlatform = true,
                    streamPlatformErrorMessage = getString(R.string.platform_error)
                )
            )
            return false
        } else if (!isValidAndNotEmpty(liveStreamUiState.value.streamUrl)) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamUrl = true,
                    streamUrlErrorMessage = getString(R.string.stream_url_error)
                )
            )
            return false
        } else if (liveStreamUiState.value.streamUrl.length > STREAM_URL_MAX_LENGTH) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamUrl = true,
                    streamUrlErrorMessage = getString(R.string.stream_url_length_error)
                )
            )
            return false
        } else if (!isValidAndNotEmpty(liveStreamUiState.value.streamKey)) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamKey = true,
                    streamKeyErrorMessage = getString(R.string.stream_key_error)
                )
            )
            return false
        } else if (liveStreamUiState.value.streamKey.length > STREAM_KEY_MAX_LENGTH) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamKey = true,
                    streamKeyErrorMessage = getString(R.string.stream_key_length_error)
                )
            )
            return false
        } else if (liveStreamUiState.value.streamPlatformCode == "fb" && !liveStreamUiState.value.streamUrl.contains(
                FACEBOOK,
                ignoreCase = true
            )
        ) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamUrl = true,
                    streamUrlErrorMessage = getString(R.string.please_check_url)
                )
            )
            return false
        } else if (liveStreamUiState.value.streamPlatformCode == "yt"
            && !liveStreamUiState.value.streamUrl.contains(
                YOUTUBE, ignoreCase = true
            )
        ) {
            liveStreamViewModel.updateLiveStreamDetails(
                liveStreamUiState.value.copy(
                    isErrorInStreamUrl = true,
                    streamUrlErrorMessage = getString(R.string.please_check_url)
                )
            )
            return false
        }
        // Reached only when every check above passed and no error state was written.
        return true
    }

    /**
     * map a platform code to its display name
     */
    private fun String.getPlatform(): String {
        // Uses the same three codes as preparePlatformList; any other code, including empty, maps
        // to "".
        return when (this) {
            "yt" -> getString(R.string.youtube_live)
            "fb" -> getString(R.string.facebook_live)
            "custom" -> getString(R.string.others)
            else -> ""
        }
    }

    /**
     * enable or disable the save button whether the conditions we provided are met or not
     */
    private fun setButtonSaveEnabled(liveStreamUiState: StateFlow<NewStreamUiState>) {
        // Enabled only when the name and URL pass isValidAndNotEmpty and a platform display name
        // is set; the key is not part of this check, so isFormValid still checks it on Save.
        liveStreamViewModel.updateLiveStreamDetails(
            liveStreamUiState.value.copy(
                isSaveButtonEnabled = (isValidAndNotEmpty(liveStreamUiState.value.streamName) &&
                        isValidAndNotEmpty(liveStreamUiState.value.streamUrl)
                        && liveStreamUiState.value.streamPlatform.isNotEmpty())
            )
        )
    }

    /**
     * return the list of selectable stream platforms
     */
    private fun preparePlatformList(): List<StreamPlatform> {
        // The codes here are the values isFormValid compares against ("fb", "yt") and getPlatform
        // maps back to display names.
        return listOf(
            StreamPlatform(getString(R.string.youtube_live), "yt"),
            StreamPlatform(getString(R.string.facebook_live), "fb"),
            StreamPlatform(getString(R.string.others), "custom")
        )
    }
}
