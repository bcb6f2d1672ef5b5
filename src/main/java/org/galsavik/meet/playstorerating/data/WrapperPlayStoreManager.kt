/*
 * Asks the in-app review API for review info and, when the request succeeds, opens the review flow
 * over the injected activity. Results come back through task listeners: the completion listener
 * stores the info and launches the dialog, and a separate failure listener on the main thread only
 * logs the error.
 */
package org.galsavik.meet.playstorerating.data

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject
import org.galsavik.meet.libraries.logs.Logger

class WrapperPlayStoreManager @Inject constructor(
    private val applicationContext: Context,
    private val reviewManager: ReviewManager,
    private val activity: AppCompatActivity
) : PlayStoreReviewManager {
    /**
     * Does nothing when there is no review info to launch with.
     */
    private fun showReviewDialog(reviewInfo: ReviewInfo?) {
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(activity, reviewInfo)
        }
    }

    override fun initReviewInfo(): ReviewInfo? {
        val manager = reviewManager
        val requestReviewFlow = manager.requestReviewFlow()
        var reviewInfo: ReviewInfo? = null
        // The request finishes asynchronously, and this listener is where the stored info and the
        // dialog launch happen.
        requestReviewFlow.addOnCompleteListener {
            if (it.isSuccessful) {
                Logger.error(TAG, "Successfully to get the App review info.")
                reviewInfo = it.result
                showReviewDialog(reviewInfo)
            } else {
                Logger.error(
                    TAG, "Failed to get the App review info in OnCompleteListener. " +
                            it.exception?.printStackTrace()
                )
                reviewInfo = null
            }
        }
        // Failures are also reported to the completion listener above, so this listener only adds
        // a second log entry.
        requestReviewFlow.addOnFailureListener(TaskExecutors.MAIN_THREAD) { error ->
            Logger.error(TAG, "Failed to get the App review info in OnFailureListener. $error")
        }
        // Returns whatever the local variable holds at the moment the method exits.
        return reviewInfo
    }

    private val TAG = "WrapperPlayStoreManager"
}
