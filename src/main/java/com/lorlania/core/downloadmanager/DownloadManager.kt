package com.lorlania.core.downloadmanager

/**
 * Makes sure the native media library for the given app version is downloaded and in place.
 */
interface DownloadManager {
    suspend fun checkOrInitDownloadFile(value: String)
}
