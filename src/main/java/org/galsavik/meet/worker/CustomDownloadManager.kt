/*
 * Saves one download request to the local database and schedules a DownloadWorker for it through
 * WorkManager. enqueueDownload builds the DownloadDetail and starts an IO coroutine that clears
 * the download table and inserts the request. startWorker then enqueues unique work only after
 * that insert job finishes. The caller gets the work request's id at once, possibly before the
 * work is enqueued.
 */
package org.galsavik.meet.worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.vallelia.jio.jiosdk.util.JioUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.galsavik.meet.MainApplication
import org.galsavik.meet.chat.model.DownloadDetail
import org.galsavik.meet.db.AppDatabase
import java.sql.Timestamp
import java.util.Date
import java.util.UUID

class CustomDownloadManager(
    private var downloadId: Int,
    private var fileName: String,
    private var url: String,
    private var priority: Int,
    private var isNotifyDownload: Boolean = false,
    context: Context

) {
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private var database: AppDatabase = MainApplication.instance().appDatabase
    private val workManager = WorkManager.getInstance(context)
    private var insertJob: Job? = null

    private fun addDownloadRequestToDatabase(downloadRequest: DownloadDetail) {
        insertJob = coroutineScope.launch {
            // Existing records are removed first, so after this job the table holds only this
            // request.
            database.downloadDao()?.deleteAll()
            database.downloadDao()?.insertDownloadRecord(downloadRequest)
        }
    }


    private fun startWorker(): UUID {
        val downloadWorker = OneTimeWorkRequestBuilder<DownloadWorker>()
            .addTag("downloadWorker")
            .build()

        // Captured before launching so the enqueue waits for this insert; REPLACE means a newer
        // request cancels pending downloadWorker work.
        val pendingInsert = insertJob
        coroutineScope.launch {
            pendingInsert?.join()
            workManager.enqueueUniqueWork(
                "downloadWorker",
                ExistingWorkPolicy.REPLACE,
                downloadWorker
            )
        }
        return downloadWorker.id
    }

    fun enqueueDownload(): UUID {
        addDownloadRequestToDatabase(
            DownloadDetail(
                downloadId,
                fileName,
                JioUtils.getMimeType(fileName), // File Type
                url,
                Timestamp(Date().time).nanos,
                priority,
                DownloadStatus.Enqueued,
                isNotifyDownload
            )
        )

        return startWorker()


    }
}
