/*
 * Download manager state that reports whether a download has finished.
 */
package com.lorlania.core.downloadmanager.model

data class SuccessDownloaded(val isDownloaded: Boolean):  DownloadManagerState
