/*
 * Serves as a DisposableEffect cleanup that unregisters the download manager's receiver when the
 * effect leaves composition.
 */
package org.galsavik.meet.planmeeting.ui.screens

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager

class RecordingReceiverDisposable(
    private val recordingDownloadManager: MeetingRecordingDownloadManager?,
    private val context: Context
) : DisposableEffectResult {
    override fun dispose() {
        // Skipped when the manager is null; the cast throws unless context is an Activity.
        recordingDownloadManager?.unregisterReceiver(context as Activity)
    }
}
