package org.galsavik.meet.libraries.logs

import android.content.Context
import java.io.File

/**
 * Where the app keeps its log files: the current log ([CURRENT_LOG_FILE_NAME]) and the copies
 * waiting for upload in [getLogDirectory], and the Agora SDK's own log in [getAgoraLogDirectory].
 */
object LogUtils {
    private const val TAG = "LogUtils"
    private const val LOG_DIRECTORY = "logs"
    private const val AGORA_LOG_DIRECTORY = "agora_logs"
    private const val AGORA_LOG_FILE_NAME = "agora_sdk.log"

    /**
     * The file the log tree appends to. Uploads skip it; [copyAndDeleteCurrentLogFile] moves its
     * contents to a time-stamped file first.
     */
    const val CURRENT_LOG_FILE_NAME = "jio_meet_logs.txt"

    @JvmStatic
    fun getLogDirectory(context: Context): File {
        val directory = File(context.filesDir, LOG_DIRECTORY)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    @JvmStatic
    fun getCurrentLogFile(context: Context): File = File(getLogDirectory(context), CURRENT_LOG_FILE_NAME)

    @JvmStatic
    fun getAgoraLogDirectory(context: Context): File {
        val directory = File(context.filesDir, AGORA_LOG_DIRECTORY)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * The Agora SDK's log file, created empty when absent; null when it cannot be created, so the
     * SDK keeps its own default location.
     */
    @JvmStatic
    fun getAgoraLogFile(context: Context): File? {
        return try {
            val file = File(getAgoraLogDirectory(context), AGORA_LOG_FILE_NAME)
            if (!file.exists()) {
                file.createNewFile()
            }
            file
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to create agora log file", e)
            null
        }
    }

    /**
     * Moves what the current log holds to "jio_meet_logs_<time>.txt" beside it and starts the
     * current log afresh, so the copy can be uploaded while logging goes on.
     */
    @JvmStatic
    @Synchronized
    fun copyAndDeleteCurrentLogFile(context: Context) {
        val currentLogFile = getCurrentLogFile(context)
        if (!currentLogFile.exists() || currentLogFile.length() == 0L) {
            return
        }
        try {
            val copy = File(getLogDirectory(context), "jio_meet_logs_${System.currentTimeMillis()}.txt")
            if (!currentLogFile.renameTo(copy)) {
                currentLogFile.copyTo(copy, overwrite = true)
                currentLogFile.writeText("")
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to copy the current log file", e)
        }
    }
}
