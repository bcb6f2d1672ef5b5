/*
 * Buffers log messages in memory and sends them in batches in the Elasticsearch bulk format.
 * addLog reads the cloud logging config from preferences on an IO coroutine, filters each message
 * by level and appends it to logList. Once the batch size is reached it calls uploadLogs, which
 * builds the request body from the buffer, clears it, and posts the body through the repository.
 * The monitor of logList guards both the buffer and the isUploading flag, so at most one upload is
 * in flight at a time.
 */
package org.galsavik.meet.libraries.logger.elkLogUploader

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.libraries.logger.elkLogUploader.model.CloudLoggingConfig
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.libraries.logs.data.LogRepository
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.json.JSONObject
import com.google.gson.Gson
/**
 * One shared instance, so every caller feeds the same buffer and upload flag.
 */
@Singleton
class ElkLogUploader @Inject constructor(
    private val preferences: SharedPreferencesManager,
    private val repository: LogRepository
) {
    companion object {
        private const val TAG = "ELK Log Uploader"
        /**
         * Longer messages are cut to this many characters before upload.
         */
        private const val MAX_MESSAGE_LENGTH = 100
        private const val MaskingLength = 6
    }

    /**
     * Read and changed only under its own lock; entries leave it only when an upload builds its
     * body.
     */
    private val logList = arrayListOf<LogEntry>()

    data class LogEntry(val level: Int, val message: String)

    private fun clearLogs() = synchronized(logList) {
        logList.clear()
    }

    /**
     * While true, further batch triggers return at once and entries keep piling up in logList.
     */
    private var isUploading: Boolean = false

    /**
     * Set to wall-clock milliseconds after a successful upload.
     */
    private var lastUploadTime = 0L

    private fun uploadLogs(config: CloudLoggingConfig): Unit = synchronized(logList) {

        if (isUploading) return@synchronized
        isUploading = true

        // The coroutine runs after the caller releases the lock, so entries added in the meantime
        // also go into this batch.
        GlobalScope.launch(Dispatchers.Default) {
            val createdAt = DateTimeUtility.getCurrentTimeInUTC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            // Uses the login email when it is valid, and otherwise falls back to the mobile
            // number.
            val userName = if (preferences.getLoginEmail.isValidAndNotEmpty()) {
                preferences.getLoginEmail
            } else {
                preferences.getMobileNumber
            }

            // With a JWT the owner id is used, otherwise the guest id, and each is asserted
            // non-null.
            val userId = if (preferences.getJwtToken.isValidAndNotEmpty()) {
                preferences.getOwnerId!!
            } else {
                preferences.getGuestUserId!!
            }

            val meetingId = preferences.getMeetingId ?: ""
            val firstName = preferences.getName
            val lastName = preferences.getLastName
            // The first MaskingLength characters of the identity are replaced by "X"
            val identity = "X".repeat(MaskingLength) + (userName?.drop(MaskingLength) ?: "")

            // Each entry adds two lines, an index action and its document, so two entries with
            // index "logs" give four lines, each ending in a newline.
            val requestBody = buildString {
                synchronized(logList) {
                    logList.forEach {
                        it?.let {
                            val level = it.level
                            var message = it.message

                            // For example, a 250-character message keeps only characters 0 to 99.
                            if (message.length > MAX_MESSAGE_LENGTH) {
                                message = message.substring(0, MAX_MESSAGE_LENGTH)
                            }

                            val logJsonObject =
                                JSONObject().apply {
                                    put("timeStamp", createdAt)
                                    put("level", level)
                                    put("identity", "$identity")
                                    put("userId", "$userId")
                                    put("meetingId", meetingId)
                                    put("build_version", "4.26.3.2")
                                    put("message", message)
                                }

                            append("""{"index":{"_index":"${config.index}"}}""" + "\n")
                            append(logJsonObject.toString())
                            append('\n')
                        }
                    }
                    // Clearing under the same lock that read the list means that no entry is sent
                    // twice, and none added between the read and the clear is lost.
                    clearLogs()
                }
            }.toRequestBody("application/json".toMediaTypeOrNull())

            withContext(Dispatchers.IO) {
                try {
                    // If the URL or key is invalid, the buffer has already been cleared, so this
                    // batch is dropped without sending.
                    if (config.url.isValidAndNotEmpty() && config.apiKey.isValidAndNotEmpty()) {
                        uploadLogsELK(
                            url = config.url,
                            logsRequestBody = requestBody,
                            apiKey = "ApiKey ${config.apiKey}"
                        )
                    }
                } catch (ex: Exception) {
                    Logger.error(TAG, "Failed to uploaded Elk log with error")
                } finally {
                    // Resetting the flag under the lock lets the next addLog that reaches the
                    // batch size start a new upload.
                    synchronized(logList) { isUploading = false }
                }
            }
        }
    }

    private suspend fun uploadLogsELK(
        url: String,
        logsRequestBody: RequestBody,
        apiKey: String
    ) {
        try {
            // On success the time is recorded, on failure the network error is logged, and any
            // other result is ignored.
            when (val result = repository.uploadLogsELK(
                url = url,
                logsRequestBody = logsRequestBody,
                apiKey = apiKey
            )) {
                is Result.Success -> lastUploadTime = System.currentTimeMillis()
                is Result.Failure -> Logger.error(
                    TAG,
                    "Failed to uploaded Elk log with error = ${result.networkError}"
                )
                else -> {}
            }
        } catch (ex: Exception) {
            // Upload failures are ignored
        }
    }

    fun addLog(message: String, priority: Int) {
        GlobalScope.launch(Dispatchers.IO) {

            // The config is parsed from its stored JSON on every call, so changes take effect for
            // the next message.
            val elkConfig = if (preferences.getCloudLoggingConfig != null) {
                Gson().fromJson(
                    preferences.getCloudLoggingConfig,
                    CloudLoggingConfig::class.java
                )
            } else {
                null
            }

            // A missing or disabled config drops the message.
            if (elkConfig?.elkLoggingEnable == true) {
                synchronized(logList) {
                    val level = mapPriorityToLogLevel(priority)
                    // Priority 5 maps to level 3, so it is kept when the config level is 2 and
                    // dropped when it is 4.
                    if (message.isValidAndNotEmpty() && level >= elkConfig.level) {
                        logList.add(LogEntry(level, message))
                        // While an upload is running, each later add that finds the size at or
                        // above batchSize calls uploadLogs again, and that call returns at once.
                        if (logList.size >= elkConfig.batchSize) {
                            uploadLogs(elkConfig)
                        }
                    }
                }
            }
        }
    }

    // Maps Android log priorities (DEBUG = 3 .. ERROR = 6) to ELK levels
    private fun mapPriorityToLogLevel(priority: Int): Int {
        // Other priorities, such as VERBOSE (2) or ASSERT (7), fall to level 1.
        return when (priority) {
            3 -> 1
            4 -> 2
            5 -> 3
            6 -> 4
            else -> 1
        }
    }
}
