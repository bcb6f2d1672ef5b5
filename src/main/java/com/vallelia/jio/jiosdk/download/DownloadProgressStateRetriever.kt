/*
 * Polls the platform DownloadManager for one download's progress about once a second and passes
 * each percentage to every registered listener. Each poll queries the download's row, computes a
 * percentage and clears a shared AtomicBoolean once the status is successful or failed.
 * FinishedCondition reads that flag to end the repeating. Errors go to ErrorLogger, and the
 * returned Disposable cancels the polling.
 */
package com.vallelia.jio.jiosdk.download

import android.app.DownloadManager
import android.database.Cursor

import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class DownloadProgressStateRetriever(
    private val downloadManager: DownloadManager,
    private val downloadListeners: CopyOnWriteArrayList<FileDownloadManager.DownloadFileListener>
) {
    fun retrieve(downloadId: Long): Disposable {
        // Starts true and is cleared when the download ends; FinishedCondition negates it, so
        // repeating stops after that poll.
        val finished = AtomicBoolean(true)

        val source = Observable.fromCallable(Callable<Int> {
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            try {
                cursor.moveToFirst()
                val downloadedBytes = cursor.intValue(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalBytes = cursor.intValue(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                if (cursor.isSuccessful || cursor.isFailed)
                    finished.set(false)

                // For example, 512 of 2048 bytes gives 25. A zero total, as when the size is not
                // yet known, gives 0 instead of dividing by zero.
                return@Callable if (totalBytes != 0) ((downloadedBytes * 100.0f) / totalBytes).toInt() else 0
            } finally {
                cursor.close()
            }
        })
            .subscribeOn(Schedulers.io())
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.single()
        if (scheduler == null)
            throw NullPointerException("scheduler is null")

        // The query runs and its result is emitted one second later. On completion, repeatUntil
        // resubscribes unless the flag was cleared, so the final percentage still reaches the
        // listeners.
        return source.delay(1, unit, scheduler).repeatUntil(FinishedCondition(finished))
            .subscribe(Consumer<Int> { downloadListeners.forEach { listener -> listener?.onDownloadProgress(it) } }, ErrorLogger)
    }

    private fun Cursor.readStatus() = intValue(DownloadManager.COLUMN_STATUS)

    private val Cursor.isSuccessful: Boolean
        get() = readStatus() == DownloadManager.STATUS_SUCCESSFUL

    private val Cursor.isFailed: Boolean
        get() = readStatus() == DownloadManager.STATUS_FAILED
}
