/*
 * Uploads log files from the app's log directories through a remote LogDataSource, one file at a
 * time. uploadLogs first calls LogUtils.copyAndDeleteCurrentLogFile. It then sends every non-empty
 * file in name order, except those whose name up to the first dot is the excluded base name.
 * uploadAgoraLogs sends each non-empty SDK log file, first renaming any file that does not start
 * with the live SDK log name to a timestamped name. After a successful upload the file is deleted,
 * the live SDK file is recreated empty, and the returned id is reported through
 * updateLogFileStatus; failures are only logged.
 */
package org.galsavik.meet.libraries.logs.data

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.RequestBody
import org.galsavik.meet.libraries.logs.LogUtils
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.libraries.logs.data.source.LogDataSource
import org.galsavik.meet.libraries.logs.data.source.remote.LogResponseBody
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusRequestBody
import org.galsavik.meet.libraries.logs.data.source.remote.LogUploadStatusResponseBody
import org.galsavik.meet.network.data.Result

class DefaultLogRepository(
    private val applicationContext: Context,
    private val remoteSource: LogDataSource,
) : LogRepository {
    /**
     * Missing and zero-length files both count as empty, so neither is uploaded.
     */
    private fun isFileHasContents(file: File): Boolean {
        return (file.exists() && file.length() > 0L)
    }

    /**
     * isAgoraLog marks the live SDK log file, which is recreated empty after its deletion so the
     * SDK can keep writing to the same path.
     */
    private suspend fun uploadLogFile(
        file: File,
        userId: String?,
        isAgoraLog: Boolean = false,
        logParameters: Map<String, String>? = null
    ) {
        val uploadResult = remoteSource.uploadLogs(file, userId, logParameters)
        when (uploadResult) {
            is Result.Success -> {
                Logger.info(TAG, "Uploaded log ${file.name}")
                // Exceptions from deleting, recreating or reporting status are caught here, so one
                // file's cleanup cannot abort the caller's loop over the remaining files.
                try {
                    file.delete()
                    if (isAgoraLog) {
                        // A failure to recreate the agora log file is ignored
                        runCatching { file.createNewFile() }
                    }
                    (uploadResult.data as LogResponseBody?)?.id?.let { logId ->
                        if (logId.isNotBlank()) {
                            // Only a non-blank id is reported; a null body or a missing id skips
                            // the status update.
                            updateLogFileStatus(
                                LogUploadStatusRequestBody(
                                    fileId = logId,
                                )
                            )
                        }
                    }
                } catch (throwable: Exception) {
                    Logger.error(TAG, "error while handling log file upload response", throwable)
                }

            }

            is Result.Failure -> {
                // The file is not deleted on failure, so a later call lists it again if it still
                // has contents.
                Logger.error(
                    TAG,
                    "Failed to uploaded log ${file.name} with error = ${uploadResult.networkError}"
                )
            }

            else -> {
                //nothing to do
            }
        }
    }

    override suspend fun updateLogFileStatus(requestBody: LogUploadStatusRequestBody)= remoteSource.updateLogFileStatus(requestBody)

    override suspend fun uploadAgoraLogs(userId: String?, logParameters: Map<String, String>?) {
        val logDirectory = LogUtils.getAgoraLogDirectory(applicationContext)
        logDirectory.listFiles()
            ?.filter { isFileHasContents(it) }
            ?.map { file ->
                if (!file.name.startsWith("agora_sdk.log", ignoreCase = true)) {
                    // Each rotated file gets a millisecond-stamped name, and its flag is false, so
                    // it is deleted after upload without being recreated.
                    val freshDirectory =
                        File(logDirectory, "agorasdk_${System.currentTimeMillis()}.log")
                    file.renameTo(freshDirectory)
                    freshDirectory to false
                } else {
                    file to true
                }
            }?.forEach { (fileName, isAgoraLogFile) ->
                uploadLogFile(fileName, userId, isAgoraLogFile, logParameters)
            }
    }

    @Throws(IOException::class)
    override suspend fun uploadLogs(userId: String?) {
        // Any IOException from this step propagates out, as declared, before anything is uploaded.
        LogUtils.copyAndDeleteCurrentLogFile(applicationContext)
        val fileWithoutSdkFiles =
            LogUtils.getLogDirectory(applicationContext).listFiles()?.filter {
                // Only the part of the name before the first dot is compared, so that base name is
                // excluded whatever its extension.
                isFileHasContents(it) && it.name.substringBefore(".") != "jio_meet_logs"
            }
        fileWithoutSdkFiles?.sortedBy { it.name }?.forEach { fileName ->
            uploadLogFile(fileName, userId)
        }
    }

    /**
     * Passes the request straight to the remote source, with no file handling or deletion.
     */
    override suspend fun uploadLogsELK(url: String, logsRequestBody: RequestBody, apiKey: String): Result<LogUploadStatusResponseBody> {
        return remoteSource.uploadLogsELK(url, logsRequestBody, apiKey)
    }


    companion object {
        private const val TAG = "DefaultLogRepository"
    }
}
