/*
 * Declares the storage and lookup contract behind the in-app review prompt. Two suspend calls
 * return review and feedback information wrapped in Result, so callers must handle both outcomes.
 * Most synchronous methods pair a save with a read for the feature flag and the
 * consecutive-rating, installation-days and meeting-count thresholds, alongside a saved install
 * timestamp, an installed-days count and a has-rated check.
 */
package org.galsavik.meet.appreview.repository

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.rating.FeedbackRatingReviewInfo
import org.galsavik.meet.rating.ReviewInformation

interface AppReviewRepository {

    suspend fun fetchReviewInformation(
        defaultInstallationDaysCount: Int = 10,
        defaultConsecutiveRatings: Int = 5,
        defaultMeetingCount: Int = 15
    ): Result<ReviewInformation>

    suspend fun getFeedbackReviewInformation(
    ): Result<FeedbackRatingReviewInfo>

    fun isInAppReviewFeatureEnabled(): Boolean

    fun saveInAppReviewFeatureEnabled(isFeatureEnabled: Boolean)

    fun hasUserRatedOurApp(): Boolean

    fun saveAppReviewConsecutiveRatingThreshold(consecutiveRatingThresholdValue: Int)

    fun saveAppInstallationDaysCountThreshold(appInstallationDaysCountThresholdValue: Int)

    fun appReviewConsecutiveRatingThreshold(): Int

    fun saveAppInstalledTimestamp(timestamp: Long)

    fun numberOfDaysAppInstalledFrom(): Int

    fun appInstallationDaysCountThreshold(): Int

    fun saveAppReviewMeetingCountThreshold(meetingCountThresholdValue: Int)

    fun inAppReviewMeetingCountThreshold(): Int
}
