/*
 * Polls the system DownloadManager for one download and forwards its percent complete to every
 * registered listener. retrieve builds an RxJava chain that queries the download's row on the io
 * scheduler, holds each result for a second on the single scheduler, then runs the query again. An
 * AtomicBoolean shared by the query and repeatUntil ends the loop once the status reads successful
 * or failed. The returned Disposable lets the caller stop polling sooner.
 */
package org.galsavik.meet.chat.service

import android.app.DownloadManager
import android.database.Cursor
import com.vallelia.jio.jiosdk.download.intValue
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class LocalDownloadProgressStateRetriever(
    private val downloadManager: DownloadManager,
    private val downloadListeners: CopyOnWriteArrayList<LocalFileDownloadManager.DownloadFileListener>
) {

    private fun isSuccessful(cursor: Cursor) = status(cursor) == DownloadManager.STATUS_SUCCESSFUL

    private fun isFailed(cursor: Cursor) = status(cursor) == DownloadManager.STATUS_FAILED

    private fun status(cursor: Cursor) = cursor.intValue(DownloadManager.COLUMN_STATUS)

    // Polls the download's progress (in percent) once a second until it has succeeded or failed
    fun retrieve(id: Long): Disposable {
        // Written on an io thread and read by repeatUntil on another, so an atomic flag carries
        // the change between threads.
        val isRunning = AtomicBoolean(true)
        return Flowable.fromCallable {
            val cursor = downloadManager.query(DownloadManager.Query().setFilterById(id))
            try {
                cursor.moveToFirst()
                val bytesSoFar = cursor.intValue(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val bytesTotal = cursor.intValue(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                if (isSuccessful(cursor) || isFailed(cursor)) {
                    // The pass that sees the final status still emits its percent, so listeners
                    // get one last value before the repeat stops.
                    isRunning.set(false)
                }
                // Example: 512 of 2048 bytes gives 25. A total not yet known (zero or -1) reports
                // 0 instead of dividing by it.
                if (bytesTotal > 0) {
                    (bytesSoFar * 100F / bytesTotal).toInt()
                } else {
                    0
                }
            } finally {
                cursor.close()
            }
        }.subscribeOn(Schedulers.io())
            .delay(1, TimeUnit.SECONDS, Schedulers.single())
            .repeatUntil { !isRunning.get() }
            .subscribe(
                { status ->
                    downloadListeners.forEach {
                        // The list is copy-on-write, so listeners added or removed meanwhile don't
                        // disturb this loop; null entries are skipped.
                        it?.onDownloadProgress(status)
                    }
                },
                { error -> println("error: $error") }
            )
    }

    companion object {
        // Values handed to their handlers (IndexedCallbackConsumer 0-1).
        @JvmStatic fun acceptUpdate(value: Any?, callback: (Any?) -> Unit) = callback(value)
        /**
         * Like acceptUpdate, it passes the value straight to the callback and returns what the
         * callback returns.
         */
        @JvmStatic fun acceptProgress(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
