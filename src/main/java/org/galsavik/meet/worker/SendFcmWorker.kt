/*
 * Runs background work that registers the device's FCM token through the repository once the
 * network is available. doWork checks connectivity, reads a token from the work's input data, then
 * calls the repository. A Success response ends the work as successful, while no network or a
 * non-Success response asks WorkManager to retry. An empty token or any thrown error ends the work
 * as failed.
 */
package org.galsavik.meet.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.fcm.repository.FCMRepository
import org.galsavik.meet.libraries.logs.Logger

@HiltWorker
class SendFcmWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val fcmRepository: FCMRepository
) :
    CoroutineWorker(context, workerParams) {

    companion object {
        const val WORKER_UNIQUE_NAME = "org.galsavik.meet.sendfcmworker"
        /**
         * Key into the work's input data; its value is only checked for being non-empty before
         * registration.
         */
        const val FCM_ID_KEY = "org.galsavik.meet.worker.FCM_ID_KEY"
    }

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val context = applicationContext
            if (Extensions.isInternetAvailable(context)) {
                val localFcm = inputData.getString(FCM_ID_KEY) ?: ""
                Logger.debug(this.javaClass.simpleName, "Fcm token from store ${localFcm.take(5)}")
                if (localFcm.isNotEmpty()) {
                    // The token read from input is not passed on, since registerFCMToken takes no
                    // arguments.
                    val response = fcmRepository.registerFCMToken()
                    if (response is org.galsavik.meet.network.data.Result.Success) {
                        return@coroutineScope Result.success()
                    }
                } else {
                    // Input data does not change between attempts, so an empty token cannot succeed.
                    return@coroutineScope Result.failure()
                }
            } else {
                return@coroutineScope Result.retry()
            }
        } catch (exception: Throwable) {
            Logger.error(this.javaClass.simpleName, exception.message, exception)
            return@coroutineScope Result.failure()
        }
        // Reached when the response is not Success; this case retries rather
        // than fail.
        return@coroutineScope Result.retry()
    }
}
