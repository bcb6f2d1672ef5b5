package org.galsavik.meet.rating

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.preferences.Preferences
import com.google.android.gms.tasks.TaskExecutors

class InAppReview @Inject constructor(private val preferences: Preferences) {

    private companion object {
        /**
         * The TAG used to identify the review process flow logs.
         */
        private const val TAG = "AppRatingManager"
    }

    /**
     * This method is used to create a ReviewManager instance.
     * This will be used to start the In-App review flow further.
     *
     * @param activity current activity
     * @return ReviewManager instance
     */
    private fun createReviewManager(activity: Activity): ReviewManager {
        // Prefers the application context and falls back to the activity itself when that is null.
        val context: Context = if (activity.applicationContext != null) {
            activity.applicationContext
        } else {
            activity
        }
        return ReviewManagerFactory.create(context)
    }

    private fun launchInAppReviewFlow(
        activity: Activity,
        manager: ReviewManager,
        info: ReviewInfo
    ) {
        val flow = manager.launchReviewFlow(activity, info)
        flow.addOnCompleteListener { task ->
            Log.i(TAG, "debug: Is in-app review success? ${task.isSuccessful}")
            // This runs whether or not the task succeeded, so hasUserRatedApp is overwritten with
            // the outcome every time.
            preferences.saveBoolean("hasUserRatedApp", task.isSuccessful)
            // The install timestamp is removed after every completed flow, successful or not.
            preferences.delete("appInstalledOn")
        }
    }

    /**
     * This method is used to request for the review Information.
     *
     * @param activity current activity
     */
    private fun requestAReviewInfo(activity: Activity) {
        val manager: ReviewManager = createReviewManager(activity)
        val request = manager.requestReviewFlow()
        request.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { reviewInfo: ReviewInfo? ->
            Log.d(TAG, "debug: Able to get the review info instance. $reviewInfo")
            // The flow is launched with the same manager that produced reviewInfo.
            launchInAppReviewFlow(activity, manager, reviewInfo!!)
        }
        // A failure is only logged and no preference changes, so a later show() requests again.
        request.addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception: Exception ->
            Log.e(TAG, "debug: Failed to get the review info instance. $exception")
            exception.printStackTrace()
        }
    }

    /**
     * this method to start review flow of app
     */
    fun show(activity: Activity) {
        // Each call builds a new manager and requests fresh review info.
        requestAReviewInfo(activity)
    }
}
