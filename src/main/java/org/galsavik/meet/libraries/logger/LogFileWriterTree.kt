package org.galsavik.meet.libraries.logger

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import org.galsavik.meet.libraries.logger.elkLogUploader.ElkLogUploader
import org.galsavik.meet.libraries.logs.LogUtils
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import timber.log.Timber

/**
 * The Timber tree the app plants at start: every log line goes to logcat, is appended to the
 * current log file (uploaded for support by LogUploadWorker) and is handed to [ElkLogUploader],
 * which streams it to the remote log store when the cloud logging config enables it.
 */
class LogFileWriterTree(
    context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val elkLogUploader: ElkLogUploader
) : Timber.DebugTree() {

    private val applicationContext: Context = context.applicationContext ?: context

    // One writer thread keeps the lines in order and off the caller's thread.
    private val writerExecutor = Executors.newSingleThreadExecutor()

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        val time = System.currentTimeMillis()
        val line = "${priorityName(priority)}/${tag ?: ""}: $message"
        writerExecutor.execute { writeToFile(time, line) }
        elkLogUploader.addLog(line, priority)
    }

    private fun writeToFile(time: Long, line: String) {
        try {
            val logFile: File = LogUtils.getCurrentLogFile(applicationContext)
            if (logFile.length() >= MAX_LOG_FILE_SIZE) {
                // A full file waits beside the current one for the next upload.
                LogUtils.copyAndDeleteCurrentLogFile(applicationContext)
            }
            FileWriter(logFile, true).use { writer ->
                writer.append(timeFormat.format(Date(time))).append(" ").append(line).append("\n")
            }
        } catch (e: Exception) {
            // Never log from here: the line would come back to this tree.
            Log.e(TAG, "Failed to write log file: ${e.message}")
        }
    }

    private fun priorityName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        Log.ASSERT -> "A"
        else -> priority.toString()
    }

    private companion object {
        private const val TAG = "LogFileWriterTree"
        private const val MAX_LOG_FILE_SIZE = 5L * 1024 * 1024
    }
}
