/*
 * Runs as a WorkManager job that downloads queued entries from the app database one at a time and
 * reports how each went. doWork checks connectivity on the IO dispatcher, then performWork takes
 * the pending entry and fetches it in downloadFile. downloadFile saves the body through MediaStore
 * or writes it to a plain file. performWork repeats while a different entry is pending. Every step
 * is logged and, when the entry asks for it, shown as a notification. The job then succeeds with
 * the local path and URL of the first completed entry, or else fails.
 */
package org.galsavik.meet.worker

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.galsavik.meet.MainApplication
import org.galsavik.meet.chat.model.DownloadDetail
import org.galsavik.meet.chat.util.FileUtil
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.db.AppDatabase
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.socket.socketutils.WebSocketClientUtils

class DownloadWorker(
    private val ctx: Context, params: WorkerParameters
) : CoroutineWorker(ctx, params) {
    /**
     * Taken from the application singleton, so this worker uses the same database as the rest of
     * the app.
     */
    private val myDatabase: AppDatabase = MainApplication.instance().appDatabase

    /**
     * Copies in 8 * 1024 = 8192-byte chunks. Errors are printed and rethrown to the caller.
     */
    private fun copyInputStreamToFile(file: File, stream: InputStream) {

        try {
            FileOutputStream(file).use { out ->
                stream.copyTo(out, 8 * 1024)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private suspend fun downloadFile(task: DownloadDetail) {

        try {
            val okHttpClient = WebSocketClientUtils.getSafeOkHttpClient()
            Logger.debug(TAG, "Api calling ${task.url}")
            val request = Request.Builder()
                .url(task.url)
                .addHeader("Content-Type", "application/json").build()

            // The response is closed by use once the body has been consumed, whether or not saving
            // succeeds.
            FirebasePerfOkHttpClient.execute(okHttpClient.build().newCall(request)).use { response ->
            if (response.isSuccessful && response.body != null) {
                // Deletes any existing file at the target location so that the new download does
                // not land beside or on top of an old copy.
                if (task.filePath.isNotEmpty()) {
                    val file = FileUtil.createFile(ctx, task)
                    if (file != null && file.exists()) {
                        file.delete()
                    }
                }

                val inputStream = response.body?.byteStream()
                // From Android Q onward, downloads that notify go through MediaStore, which then
                // reports its own result through showFeedback. All other cases write to a file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (task.isNotify)
                        FileUtil.downloadUsingMediaStore(
                            context = ctx, downloadDetail = task, byteArrayInputStream = inputStream,
                            database = myDatabase, showSuccessFailureNotification = ::showFeedback
                        )
                    else
                        downloadUsingFile(task, inputStream)
                } else {
                    downloadUsingFile(task, inputStream)
                }


            } else {
                Logger.debug(TAG, "${task.fileName} - Download failed")
                updateDownloadFailed(task)
            }
            }
        } catch (t: Exception) {
            Logger.error(TAG, t.localizedMessage, t)
            updateDownloadFailed(task)
            t.printStackTrace()
        }
    }


    private suspend fun downloadUsingFile(task: DownloadDetail, inputStream: InputStream?) {
        val file: File? = FileUtil.createFile(ctx, task)
        var isSaved = false
        file?.apply {
            // The absolute path is stored on the task before the copy starts, so the database row
            // written below points at the saved file.
            task.filePath = this.absolutePath
            inputStream?.run {
                this@DownloadWorker.copyInputStreamToFile(file, this)
                close()
                task.downloadStatus = DownloadStatus.Completed
                myDatabase.downloadDao()?.updateDownloadDetail(task)
                showFeedback(
                    "${task.fileName} - Download success",
                    isNotify = task.isNotify,
                    notificationId = task.downloadId
                )
                isSaved = true
            }
        }

        // This is reached with isSaved false when createFile returned null or the response gave no
        // stream.
        if (!isSaved) {
            Logger.debug(TAG, "${task.fileName} - Download failed")
            updateDownloadFailed(task)
        }
    }


    private suspend fun getActiveDownload() =
        myDatabase.downloadDao()?.getPendingDownload()


    private suspend fun getCompletedDownload() =
        myDatabase.downloadDao()!!.getCompletedDownloads()


    /**
     * Returns failure straight away when there is no network.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            if (!applicationContext.isInternetAvailable()) {
                return@withContext Result.failure()
            }
            Logger.debug(TAG, "work started")
            performWork()
            Logger.debug(TAG, "work ended")
            // Only the first completed entry is checked. A null DAO makes the !! in
            // getCompletedDownload throw, and the catch below turns that into failure.
            return@withContext getCompletedDownload().run {
                if (isNotEmpty() && first().downloadStatus == DownloadStatus.Completed) {
                    val item = first()
                    val filePath = first().filePath
                    val url = first().url
                    Logger.debug(TAG, "Success ${item.url}")
                    val outputData = workDataOf(KEY_LOCAL_PATH to filePath, KEY_REMOTE_URL to url)
                    Result.success(outputData)
                } else {
                    Result.failure()
                }
            }
        } catch (t: Throwable) {
            Logger.debug(TAG, "work failed")
            Logger.error(TAG, t.localizedMessage, t)
            return@withContext Result.failure()
        }
    }


    // Downloads pending entries one after another until none is left
    private suspend fun performWork() {

        // Entries that are already Completed are skipped, and the loop stops there.
        getActiveDownload()?.apply {
            if (this.downloadStatus != DownloadStatus.Completed) {
                showFeedback(
                    "${this.fileName} - download started",
                    isNotify = this.isNotify,
                    notificationId = this.downloadId
                )
                downloadFile(this)
                // The worker only recurses when the next pending entry has a different id. A
                // failed download leaves its stored status unchanged and is still pending, so
                // without this check the same entry would be retried forever.
                if (getActiveDownload()?.downloadId != this.downloadId) performWork()
            }
        }
    }


    /**
     * Logs every message, but posts a notification only when isNotify is set. The download's id is
     * used as the notification id, so the started, success and failed messages for one download
     * share one id.
     */
    private fun showFeedback(content: String, isNotify: Boolean, notificationId: Int) {
        Logger.debug(TAG, content)
        if (isNotify) {
            NotificationHelper.sendStatusNotification(content, applicationContext, notificationId)
        }
    }

    /**
     * Only reports the failure. The database row is not changed here.
     */
    private fun updateDownloadFailed(
        task: DownloadDetail,
    ) {
        showFeedback(
            "${task.fileName} - download failed",
            isNotify = task.isNotify,
            notificationId = task.downloadId
        )
    }

    companion object {
        const val TAG = "DownloadWorker"
        /**
         * Keys of the output Data returned by doWork on success.
         */
        const val KEY_LOCAL_PATH = "KEY_LOCAL_PATH"
        const val KEY_REMOTE_URL = "KEY_REMOTE_URL"
    }
}
