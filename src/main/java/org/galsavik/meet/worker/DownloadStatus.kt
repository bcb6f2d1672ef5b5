package org.galsavik.meet.worker

/**
 * The state of a queued file download: Enqueued when CustomDownloadManager records it,
 * Completed once DownloadWorker has saved the file.
 */
enum class DownloadStatus {
    Enqueued,
    Completed
}
