/*
 * Shows a modal bottom sheet with two actions for a meeting recording: copying its link and saving
 * the recording to a file the user picks. The copy action, and the save step that follows the file
 * picker, both run through the event wrapper, which hides the sheet and clears the view model's
 * dialog state before running the action. On API 30 and lower, saving first requests read and
 * write storage permissions if they are not yet held, then opens a create-document picker whose
 * returned URI is passed to the download manager. Copying chooses the streaming or direct URL from
 * a preference, puts it on the clipboard, shows a toast and records an analytics event.
 */
package org.galsavik.meet.planmeeting.ui.screens

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.viewModel.MeetingInfoViewModel
import com.galsavik.meet.lite.R
import java.io.FileNotFoundException

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeetingRecordOptionBottomSheet(
    meetingRecording: MeetingRecording,
    recordingDownloadManager: MeetingRecordingDownloadManager?,
    meetingInfoViewModel: MeetingInfoViewModel?,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = { meetingInfoViewModel?.setRecordMeetingDialog(null) },
        sheetState = sheetState,
        shape = BottomSheetDefaults.HiddenShape,
        containerColor = Color.White,
        content = {
            MeetingRecordOptionBottomSheetContent(
                meetingRecording,
                recordingDownloadManager,
                meetingInfoViewModel,
                event = { event ->
                    // Hide the sheet first, then run the requested action once hiding completes
                    scope.launch {
                        sheetState.hide()
                        // The dialog state is cleared only after hide() returns, so the sheet
                        // finishes animating out before it leaves composition.
                        meetingInfoViewModel?.setRecordMeetingDialog(null)
                    }.invokeOnCompletion {
                        // invokeOnCompletion also fires if the job is cancelled, for example when
                        // the composition's scope ends, so the wrapped action still runs in that
                        // case.
                        event()
                    }
                },
            )
        },
    )
}

@Composable
@Suppress("LongMethod")
private fun MeetingRecordOptionBottomSheetContent(
    meetingRecording: MeetingRecording,
    recordingDownloadManager: MeetingRecordingDownloadManager?,
    meetingInfoViewModel: MeetingInfoViewModel?,
    event: (() -> Unit) -> Unit,
) {
    val context = LocalContext.current
    // The launcher's input is the suggested file name, and its result is the URI the user created,
    // or null if the picker was cancelled.
    val videoLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.CreateDocument("video/mp4"),
            onResult = {
                event {
                    try {
                        // A null URI means the user backed out of the picker, so nothing is
                        // downloaded.
                        if (it != null) {
                            recordingDownloadManager?.downloadMeetingRecording(
                                meetingRecording.url,
                                it,
                                meetingRecording.name,
                                false,
                            )
                        }
                    } catch (e: FileNotFoundException) {
                        // The failure is only logged, and the user gets no feedback.
                        e.printStackTrace()
                    }
                }
            },
        )
    // The result map holds one Boolean per requested permission.
    val readWritePermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { permissionMap ->
                val permissionGranted = permissionMap.values.reduceOrNull { acc, next ->
                    acc && next
                } ?: false
                if (permissionGranted) {
                    // orEmpty keeps the launch input non-null when no download manager is given.
                    videoLauncher.launch(
                        recordingDownloadManager?.getSafeFileExtension(
                            meetingRecording.name,
                        ).orEmpty(),
                    )
                }
            },
        )
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MeetingInfoBottomSheetText(
            Modifier.testId("labelCopyLink"),
            textResId = R.string.copy_link,
            onClick = {
                event {
                    onCopyMeetingRecordingLink(
                        context,
                        meetingInfoViewModel,
                        recordingDownloadManager,
                        meetingRecording,
                    )
                }
            },
        )
        MeetingInfoBottomSheetText(
            Modifier.testId("labelDownload"),
            textResId = R.string.download_file,
            onClick = {
                if (isRequiredStoragePermission(context)) {
                    readWritePermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ),
                    )
                } else {
                    videoLauncher.launch(
                        recordingDownloadManager?.getSafeFileExtension(
                            meetingRecording.name,
                        ).orEmpty(),
                    )
                }
            },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // With a null manager and view model, the preview draws the sheet, but every action skips its
    // manager and view model calls.
    MeetingRecordOptionBottomSheet(MeetingRecording(), null, null)
}

private fun isRequiredStoragePermission(context: Context): Boolean {
    // Build.VERSION_CODES.R is API 30, so newer versions never require these permissions here.
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.R &&
        !PermissionUtil.checkReadWriteExternalStoragePermission(context)
}

@Suppress("LongParameterList")
private fun onCopyMeetingRecordingLink(
    context: Context,
    meetingInfoViewModel: MeetingInfoViewModel?,
    recordingDownloadManager: MeetingRecordingDownloadManager?,
    meetingRecording: MeetingRecording,
) {
    // A null view model or preferences manager makes the comparison false, so the direct URL is
    // used.
    val copyURL: String? =
        if (meetingInfoViewModel?.sharedPreferencesManager?.isRecordingPlayEnabled == true) {
            // A missing streaming URL is copied as an empty string rather than falling back to the
            // direct URL.
            meetingRecording.streamingURL ?: ""
        } else {
            meetingRecording.url
        }
    HelperUtility.copyTextToClipboardOnly(context, copyURL)
    // The toast and the tracked event below follow the clipboard call without checking whether it
    // succeeded.
    recordingDownloadManager?.showMeetingRecordingToast(R.string.recorded_meeting_copied)
    meetingInfoViewModel?.diagnosticsRepository?.trackEvent(
        "meetings",
        "copy_recording_link",
        "succeeded",
        "app_event",
        "",
        "",
    )
}
