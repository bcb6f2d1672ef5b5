/*
 * Runs a background WorkManager job that asks the shared download manager to check or start a
 * download for the installed app version. The worker launches two coroutines in scopes of its own:
 * one runs the download check, and the other collects the manager's state flow and keeps the last
 * configuration it reports. doWork waits for the download coroutine, cancels both, and then
 * chooses between retry and success.
 */
package org.galsavik.meet.introduction

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.lorlania.core.CoreApplication
import com.lorlania.core.downloadmanager.AgoraDownloadManager
import com.lorlania.core.downloadmanager.model.AppConfigurationInfo
import com.lorlania.core.downloadmanager.model.LoadingState
import com.lorlania.core.downloadmanager.model.SuccessDownloaded
import com.lorlania.core.network.api.authentication.model.AppConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltWorker
class AgoraLibDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val agoraDownloadManager: AgoraDownloadManager =
        CoreApplication.agoraModule.agoraDownloadManager

    /**
     * Written only by the state collector on each AppConfigurationInfo emission; it stays null
     * until one arrives.
     */
    var appConfiguration: AppConfiguration? = null

    private var downloadManagerStateJob: Job? = null

    private var downloadJob: Job? = null

    /**
     * Waits for the download job while the state is collected; both jobs are cancelled when the
     * work ends or is stopped.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        checkOrInitDownloadFile()
        collectDownloadManagerState()
        try {
            downloadJob?.join()
        } finally {
            downloadJob?.cancel()
            downloadManagerStateJob?.cancel()
        }
        // Cancelling a job that already completed has no effect, so isCancelled is true only if
        // the download coroutine was cancelled or failed on its own. A stopped worker throws out
        // of join and never reaches this line.
        if (downloadJob?.isCancelled == true) Result.retry() else Result.success()
    }

    fun checkOrInitDownloadFile() {
        val packageManager: PackageManager? = applicationContext.packageManager
        val pInfo: PackageInfo? =
            packageManager?.getPackageInfo(applicationContext.packageName, 0)
        // The version is blank when the package info or its versionName is missing.
        val version: String = pInfo?.versionName ?: ""

        // This runs in a new scope rather than the worker's, so doWork has to join and cancel it
        // explicitly.
        downloadJob = CoroutineScope(Dispatchers.Default).launch {
            agoraDownloadManager?.checkOrInitDownloadFile(version)
        }
    }

    fun collectDownloadManagerState() {
        // A previous collector is cancelled first, so repeated calls leave only one running.
        downloadManagerStateJob?.cancel()
        downloadManagerStateJob = CoroutineScope(Dispatchers.Default).launch {
            agoraDownloadManager?.downloadManagerStateFlow
                ?.collect {
                    when (it) {
                        is AppConfigurationInfo -> {
                            appConfiguration = it.appConfiguration
                        }
                        is LoadingState -> {

                        }
                        is SuccessDownloaded -> {

                        }
                    }
                }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // No constraints are set, so the work can run as soon as WorkManager schedules it.
            val libDownloadWork = OneTimeWorkRequestBuilder<AgoraLibDownloadWorker>()
                .build()

            WorkManager
                .getInstance(context)
                .enqueue(libDownloadWork)
        }
    }


}
