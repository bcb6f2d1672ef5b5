/*
 * Uploads the app's log files and then the Agora log files for a meeting as a background job.
 * start packs the meeting id and optional Agora identifiers into WorkManager input data and
 * enqueues a one-time request. doWork later reads them back on the IO dispatcher, skips everything
 * when offline, and calls the two upload helpers in order. Each helper catches and logs its own
 * exception, so a failed first upload does not block the second, and doWork returns success on
 * both of its paths.
 */
package org.galsavik.meet.libraries.logs

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.libraries.logs.data.LogRepository

@HiltWorker // NOTE: Do not remove this.
class LogUploadWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val repository: LogRepository
) : CoroutineWorker(context, workerParams) {

    private suspend fun uploadAgoraLogFiles(
        meetingId: String?,
        extras: Map<String, String?>? = null
    ) {
        try {
            // Null Agora values are dropped before upload, e.g. {channel="c1", callId=null,
            // userId="u9"} becomes {channel="c1", userId="u9"}; a null extras map passes null.
            repository.uploadAgoraLogs(meetingId, logParameters = extras?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap())
        } catch (exc: Exception) {
            Logger.error(TAG, "Failed to upload Agora log files!", exc)
        }
    }

    private suspend fun uploadLogFiles(meetingId: String?) {
        try {
            repository.uploadLogs(meetingId)
        } catch (exc: Exception) {
            Logger.error(TAG, "Failed to upload log file!", exc)
        }
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Terminate if there is no internet connection available.
            if (!Extensions.isInternetAvailable(applicationContext)) {
                // Returning success instead of retry means WorkManager will not rerun this request
                // once connectivity returns.
                return@withContext Result.success()
            }

            // Must use the same key that start writes with, or the id reads back as null.
            val meetingId = inputData.getString(EXTRAS_MEETING_ID)

            val agoraExtras = HashMap<String, String?>()
            agoraExtras[EXTRAS_AGORA_CHANNEL_NAME] = inputData.getString(EXTRAS_AGORA_CHANNEL_NAME)
            agoraExtras[EXTRAS_AGORA_CALL_ID] = inputData.getString(EXTRAS_AGORA_CALL_ID)
            agoraExtras[EXTRAS_AGORA_USER_ID] = inputData.getString(EXTRAS_AGORA_USER_ID)

            // App logs go first; because this helper swallows its failure, the Agora upload still
            // runs.
            uploadLogFiles(meetingId)

            uploadAgoraLogFiles(meetingId, extras = agoraExtras)
            return@withContext Result.success()
        }
    }

    companion object {
        private const val TAG = "LogUploadWorker"
        private const val EXTRAS_MEETING_ID = "lorlaniaId"
        private const val EXTRAS_DEVICE_LOG_BATCH_FILE_NAME = "batchLogFileName"
        private const val EXTRAS_AGORA_CHANNEL_NAME = "agoraChannelName"
        private const val EXTRAS_AGORA_CALL_ID = "agoraCallId"
        private const val EXTRAS_AGORA_USER_ID = "agoraUserId"

        /**
         * meetingId defaults to an empty string rather than null, while the Agora values default
         * to null.
         */
        @JvmStatic
        fun start(
            context: Context,
            meetingId: String? = "",
            agoraChannelName: String? = null,
            agoraCallId: String? = null,
            agoraUserId: String? = null
        ) {
            Logger.debug(TAG, "Request to upload logs!")
            val inputData = Data.Builder()
                .putString(EXTRAS_MEETING_ID, meetingId)
                .putString(EXTRAS_AGORA_CHANNEL_NAME, agoraChannelName)
                .putString(EXTRAS_AGORA_CALL_ID, agoraCallId)
                .putString(EXTRAS_AGORA_USER_ID, agoraUserId)
                .build()
            val uploadLogWorkerRequest = OneTimeWorkRequest.Builder(LogUploadWorker::class.java)
                .setInputData(inputData)
                .build()
            // Plain enqueue, not unique work, so each call adds another independent upload
            // request.
            WorkManager.getInstance(context).enqueue(uploadLogWorkerRequest)
        }
    }
}
