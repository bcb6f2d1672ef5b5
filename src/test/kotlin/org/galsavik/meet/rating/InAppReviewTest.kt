package org.galsavik.meet.rating

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.introduction.views.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The in-app rating: with the feature on in the configuration (the splash saves its
 * switch), the dashboard the launcher opens for a signed-in user asks the server for the user's
 * recent ratings and asks Play for the review only when the last ones (five, the default) are all
 * four or five stars. The emulated phone has no Play Store, so the review library answers at once;
 * its log ("PlayCore") tells that the review was asked for.
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest : SignedInTest() {

    /** Ratings as the after-call feedback sends them. */
    private fun rate(vararg stars: Int) = stars.forEach { call("POST", "/api/feedback/capture/v1", """{"star":$it}""", me.jwt) }

    /**
     * The launcher started (made visible, not resumed: the device-security check) and the dashboard
     * its splash opens, once the dashboard's review check is done: whether it asked Play for the review.
     */
    private fun dashboardAsksForTheReview(): Boolean {
        ShadowLog.clear()
        val app = AppUnderTest.app
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create().start().visible()
        val started = mutableListOf<Intent>()
        AppUnderTest.pump(app, started) { started.any { it.isFor(DashboardActivity::class.java) } }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, started.first { it.isFor(DashboardActivity::class.java) })
            .create().start().visible().get()
        val check = ViewModelProvider(dashboard)[ReviewViewModel::class.java].viewModelScope.coroutineContext.job
        until("the dashboard's review check done") { check.children.none() }
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg }
    }

    @Test
    fun reviewIsOfferedAfterGoodRatingsOnly() {
        AppUnderTest.server.appConfig().addProperty("isInAppReviewFeatureEnabled", true)
        try {
            rate(5, 4, 5, 5, 4)
            assertTrue(dashboardAsksForTheReview())

            // One poor rating among the last five: the ratings are fetched and nothing is offered.
            rate(2)
            assertFalse(dashboardAsksForTheReview())
        } finally {
            AppUnderTest.server.appConfig().remove("isInAppReviewFeatureEnabled")
        }
    }
}
