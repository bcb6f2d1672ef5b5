/*
 * Each AppReviewRepository call is passed straight to one of the two AppReviewDataSource instances
 * given at construction. Nothing is cached, merged or retried, and a failing source is not covered
 * by the other. The two suspend fetches go only to remote. The synchronous flag, threshold and
 * install-time calls go only to local, so results and defaults are whatever those sources return.
 */
package org.galsavik.meet.appreview.repository

import org.galsavik.meet.appreview.source.AppReviewDataSource
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.rating.FeedbackRatingReviewInfo
import org.galsavik.meet.rating.ReviewInformation

/** Review figures from the server (remote); flags and thresholds from the preferences (local). */
class DefaultAppReviewRepository(
    private val local: AppReviewDataSource,
    private val remote: AppReviewDataSource,
) : AppReviewRepository {

    /**
     * The three defaults reach the remote source unchanged; the thresholds saved through local are
     * not read or substituted here.
     */
    override suspend fun fetchReviewInformation(
        defaultInstallationDaysCount: Int,
        defaultConsecutiveRatings: Int,
        defaultMeetingCount: Int
    ): Result<ReviewInformation> =
        remote.fetchReviewInformation(defaultInstallationDaysCount, defaultConsecutiveRatings, defaultMeetingCount)

    override suspend fun getFeedbackReviewInformation(): Result<FeedbackRatingReviewInfo> =
        remote.getFeedbackReviewInformation()

    /**
     * This is a synchronous preferences read, so it can be called off a coroutine, unlike the two
     * remote fetches above.
     */
    override fun isInAppReviewFeatureEnabled(): Boolean = local.isInAppReviewFeatureEnabled()

    override fun saveInAppReviewFeatureEnabled(isFeatureEnabled: Boolean) =
        local.saveInAppReviewFeatureEnabled(isFeatureEnabled)

    override fun hasUserRatedOurApp(): Boolean = local.hasUserRatedOurApp()

    override fun saveAppReviewConsecutiveRatingThreshold(consecutiveRatingThresholdValue: Int) =
        local.saveAppReviewConsecutiveRatingThreshold(consecutiveRatingThresholdValue)

    override fun saveAppInstallationDaysCountThreshold(appInstallationDaysCountThresholdValue: Int) =
        local.saveAppInstallationDaysCountThreshold(appInstallationDaysCountThresholdValue)

    override fun appReviewConsecutiveRatingThreshold(): Int = local.appReviewConsecutiveRatingThreshold()

    /**
     * The repository adds no check for repeated saves, so any keep-first rule is the local
     * source's own.
     */
    override fun saveAppInstalledTimestamp(timestamp: Long) = local.saveAppInstalledTimestamp(timestamp)

    /**
     * The elapsed-day figure comes from local as well, so it pairs with the timestamp saved
     * through saveAppInstalledTimestamp.
     */
    override fun numberOfDaysAppInstalledFrom(): Int = local.numberOfDaysAppInstalledFrom()

    override fun appInstallationDaysCountThreshold(): Int = local.appInstallationDaysCountThreshold()

    override fun saveAppReviewMeetingCountThreshold(meetingCountThresholdValue: Int) =
        local.saveAppReviewMeetingCountThreshold(meetingCountThresholdValue)

    override fun inAppReviewMeetingCountThreshold(): Int = local.inAppReviewMeetingCountThreshold()
}
