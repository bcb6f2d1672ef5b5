/*
 * Registers the push token with the backend when the user is signed in. It runs at start if
 * already signed in, and again each time the login stream turns true. Each run asks Firebase
 * Messaging for the token, stores it, and queues SendFcmWorker under a unique name with REPLACE.
 * If Firebase is unavailable, a token stored earlier is queued instead.
 */
package org.galsavik.meet.firebase.repository

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.worker.SendFcmWorker

/**
 * Registers the push token with the backend: each time the user signs in (and at start when the
 * user is already signed in), the Firebase Messaging token is stored and SendFcmWorker sends it.
 */
class FirebaseTokenInitializerImpl(
    private val loginNotifier: LoginNotifier,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val workManager: WorkManager
) : FirebaseInitializer {

    /**
     * A SupervisorJob keeps one failed child from cancelling the collector; the scope lives as
     * long as this object.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun initializeToken() {
        if (sharedPreferencesManager.isLoggedIn) {
            fetchAndRegisterToken()
        }
        // A StateFlow hands a new collector its current value, so a true state at launch fetches
        // too; REPLACE keeps only one upload queued.
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            (loginNotifier.loginNotifierStream() as kotlinx.coroutines.flow.StateFlow<Boolean>)
                .filter { isSignedIn -> isSignedIn }
                .collect { fetchAndRegisterToken() }
        }
    }

    private fun fetchAndRegisterToken() {
        try {
            // The token arrives asynchronously; a failed or empty result is only logged, and
            // nothing is stored or queued.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && !task.result.isNullOrEmpty()) {
                    sharedPreferencesManager.setGCMToken(task.result)
                    registerToken(task.result)
                } else {
                    Logger.error(TAG, "Fetching the FCM token failed", task.exception)
                }
            }
        } catch (e: Exception) {
            // No Firebase app in this process: a token stored earlier is still sent.
            Logger.error(TAG, "Firebase messaging not available", e)
            // A stored token is queued instead; with none stored, nothing is sent.
            sharedPreferencesManager.getGCMToken?.let { registerToken(it) }
        }
    }

    private fun registerToken(token: String) {
        val request = OneTimeWorkRequest.Builder(SendFcmWorker::class.java)
            .setInputData(Data.Builder().putString(SendFcmWorker.FCM_ID_KEY, token).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The same unique name is used by MyFirebaseMessagingService.registerToken, so the two
        // paths replace each other's pending upload.
        workManager.enqueueUniqueWork(SendFcmWorker.WORKER_UNIQUE_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    private companion object {
        private const val TAG = "FirebaseTokenInitializer"
    }
}
