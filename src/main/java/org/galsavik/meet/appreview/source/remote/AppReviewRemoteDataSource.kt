/*
 * Serves the two remote reads of the app-review contract. Each suspend method hands its
 * AppReviewApiService call to getResult from RemoteDataSource as a lambda, along with the
 * application context. It then returns the Result that getResult builds. The class keeps no state
 * beyond the two injected objects.
 */
package org.galsavik.meet.appreview.source.remote

import android.content.Context

import javax.inject.Inject

import org.galsavik.meet.appreview.source.AppReviewDataSource
import org.galsavik.meet.appreview.source.remote.service.AppReviewApiService
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.rating.FeedbackRatingReviewInfo
import org.galsavik.meet.rating.ReviewInformation

/**
 * Both dependencies come through the injecting constructor, and the context is only ever passed on
 * to getResult.
 */
class AppReviewRemoteDataSource @Inject constructor(
    private val applicationContext: Context,
    private val api: AppReviewApiService,
) : AppReviewDataSource, RemoteDataSource {

    /**
     * No defaults appear here because Kotlin overrides take them from AppReviewDataSource, so a
     * bare call still sends 10, 5 and 15.
     */
    override suspend fun fetchReviewInformation(
        callCount: Int,
        consecutiveRatingCount: Int,
        days: Int
    ): Result<ReviewInformation> = getResult(applicationContext) {
        // All three values are passed explicitly, so the service's own defaults never apply on
        // this path, and consecutiveRatingCount goes out under the query name meetings.
        api.fetchReviewInformation(callCount, consecutiveRatingCount, days)
    }

    override suspend fun getFeedbackReviewInformation(): Result<FeedbackRatingReviewInfo> = getResult(applicationContext) {
        // This request carries no query parameters.
        api.getFeedbackReviewInformation()
    }

    override fun saveAppInstalledTimestamp(timestamp: Long) {
        TODO("No implementation needed!")
    }

    override fun numberOfDaysAppInstalledFrom(): Int {
        TODO("No implementation needed!")
    }

    override fun hasUserRatedOurApp(): Boolean {
        TODO("No implementation needed!")
    }

    override fun saveInAppReviewFeatureEnabled(enabled: Boolean) {
        TODO("No implementation needed!")
    }

    override fun isInAppReviewFeatureEnabled(): Boolean {
        TODO("No implementation needed!")
    }

    override fun saveAppInstallationDaysCountThreshold(threshold: Int) {
        TODO("No implementation needed!")
    }

    override fun appInstallationDaysCountThreshold(): Int {
        TODO("No implementation needed!")
    }

    override fun saveAppReviewMeetingCountThreshold(threshold: Int) {
        TODO("No implementation needed!")
    }

    override fun inAppReviewMeetingCountThreshold(): Int {
        TODO("No implementation needed!")
    }

    override fun saveAppReviewConsecutiveRatingThreshold(threshold: Int) {
        TODO("No implementation needed!")
    }

    override fun appReviewConsecutiveRatingThreshold(): Int {
        TODO("No implementation needed!")
    }

}
