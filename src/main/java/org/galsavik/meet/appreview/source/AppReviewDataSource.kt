/*
 * Declares the app-review data contract: two suspend network reads wrapped in Result, plus plain
 * getters and setters for the install timestamp, a rated flag, a feature switch and three
 * thresholds.
 */
package org.galsavik.meet.appreview.source

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.rating.FeedbackRatingReviewInfo
import org.galsavik.meet.rating.ReviewInformation

interface AppReviewDataSource {
    /**
     * Overrides inherit these defaults, so a call with no arguments asks for 10, 5 and 15.
     */
    suspend fun fetchReviewInformation(callCount: Int = 10, consecutiveRatingCount: Int = 5, days: Int = 15): Result<ReviewInformation>

    suspend fun getFeedbackReviewInformation(): Result<FeedbackRatingReviewInfo>

    fun saveAppInstalledTimestamp(timestamp: Long)
    fun numberOfDaysAppInstalledFrom(): Int
    fun hasUserRatedOurApp(): Boolean

    fun saveInAppReviewFeatureEnabled(enabled: Boolean)
    fun isInAppReviewFeatureEnabled(): Boolean

    fun saveAppInstallationDaysCountThreshold(threshold: Int)
    fun appInstallationDaysCountThreshold(): Int

    fun saveAppReviewMeetingCountThreshold(threshold: Int)
    fun inAppReviewMeetingCountThreshold(): Int

    fun saveAppReviewConsecutiveRatingThreshold(threshold: Int)
    fun appReviewConsecutiveRatingThreshold(): Int
}
