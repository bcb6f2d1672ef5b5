/*
 * Download manager state that reports whether loading is in progress.
 */
package com.lorlania.core.downloadmanager.model

data class LoadingState(val isLoading:Boolean): DownloadManagerState
