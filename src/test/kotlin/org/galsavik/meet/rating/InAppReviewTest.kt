package org.galsavik.meet.rating

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.feedback.Feedback
import org.galsavik.meet.feedback.FeedbackViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 83, the in-app rating: with the feature on (as the app configuration saves it), the dashboard's
 * ReviewViewModel asks the server for the user's recent ratings and offers the Play review only when
 * the last ones are all four or five stars.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest : SignedInTest(signsIn = false) {

    private fun rate(vararg stars: Int) {
        val feedback = AppUnderTest.viewModel(FeedbackViewModel::class.java)
        for (s in stars) assertTrue(await(feedback.submitFeedback(Feedback(s))) is Result.Success)
    }

    private fun reviewModel(): ReviewViewModel {
        val review = AppUnderTest.viewModel(ReviewViewModel::class.java)
        review.saveInAppReviewFeatureEnabled(true)
        review.saveAppReviewConsecutiveRatingThreshold(3)
        review.saveAppReviewMeetingCountThreshold(null)
        review.saveAppInstallationDaysCountThreshold(null)
        review.saveAppInstalledDate()
        return review
    }

    @Test
    fun job83_reviewIsOfferedAfterGoodRatingsOnly() {
        AppUnderTest.signInApp("9876500831", "Rohan")
        rate(5, 4, 5)
        val offered = reviewModel().showInAppReviewDialog()
        var shown: Boolean? = null
        offered.observeForever { shown = it }
        until(what = "the review offered") { shown == true }

        // One poor rating among the last three: the fetch of the ratings ends and nothing is offered.
        rate(2)
        val review = reviewModel()
        val later = review.showInAppReviewDialog()
        val fetch = review.viewModelScope.coroutineContext.job.children.single()
        var again: Boolean? = null
        later.observeForever { again = it }
        until(what = "the ratings fetched") { fetch.isCompleted }
        assertFalse(fetch.isCancelled)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, again)
    }
}
