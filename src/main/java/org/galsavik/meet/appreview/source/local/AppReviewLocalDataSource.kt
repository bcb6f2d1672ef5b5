/*
 * Reads and writes the in-app review state as preferences entries, each under its own
 * SharedPreferencesKeys key. Every save function and its getter share one key. Getters fall back
 * to fixed defaults while a key is unset: false for both flags, 15 days, 10 meetings and 5
 * consecutive ratings. The install timestamp is written only when its key is absent, and
 * numberOfDaysAppInstalledFrom measures whole days from it against the current clock.
 */
package org.galsavik.meet.appreview.source.local

import java.util.concurrent.TimeUnit

import org.galsavik.meet.appreview.source.AppReviewDataSource
import org.galsavik.meet.libraries.preferences.Preferences
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.utility.SharedPreferencesKeys
import org.galsavik.meet.rating.FeedbackRatingReviewInfo
import org.galsavik.meet.rating.ReviewInformation

/**
 * Keeps the in-app review flags and thresholds in the preferences. The review figures come from the
 * server, so the two fetches belong to the remote source only.
 */
class AppReviewLocalDataSource(private val preferences: Preferences) : AppReviewDataSource {

    override suspend fun fetchReviewInformation(
        callCount: Int,
        consecutiveRatingCount: Int,
        days: Int
    ): Result<ReviewInformation> {
        TODO("No implementation needed!")
    }

    override suspend fun getFeedbackReviewInformation(): Result<FeedbackRatingReviewInfo> {
        TODO("No implementation needed!")
    }

    override fun saveAppInstalledTimestamp(timestamp: Long) {
        // The first install time is kept; InAppReview removes it after a review flow ends.
        if (!preferences.contains(SharedPreferencesKeys.APP_INSTALLED_ON)) {
            preferences.saveLong(SharedPreferencesKeys.APP_INSTALLED_ON, timestamp)
        }
    }

    /** Whole days since the stored install time; 0 when none is stored. */
    override fun numberOfDaysAppInstalledFrom(): Int {
        // A missing key reads as 0L, which the next check treats as no install time.
        val installedOn = preferences.getLong(SharedPreferencesKeys.APP_INSTALLED_ON, 0L)
        // Without this guard an unset time of 0 would count days from the epoch instead of
        // returning 0.
        if (installedOn <= 0L) return 0
        // toDays truncates the millisecond gap, so 2 days and 23 hours gives 2, and a gap under 24
        // hours gives 0.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installedOn).toInt()
    }

    /**
     * No function in this class writes HAS_USER_RATED_APP, so this stays false until another
     * writer sets it.
     */
    override fun hasUserRatedOurApp(): Boolean =
        preferences.getBoolean(SharedPreferencesKeys.HAS_USER_RATED_APP, false)

    override fun saveInAppReviewFeatureEnabled(enabled: Boolean) {
        preferences.saveBoolean(SharedPreferencesKeys.IS_IN_APP_REVIEW_FEATURE_ENABLED, enabled)
    }

    /**
     * The feature counts as off until saveInAppReviewFeatureEnabled(true) has written the key.
     */
    override fun isInAppReviewFeatureEnabled(): Boolean =
        preferences.getBoolean(SharedPreferencesKeys.IS_IN_APP_REVIEW_FEATURE_ENABLED, false)

    override fun saveAppInstallationDaysCountThreshold(threshold: Int) {
        preferences.saveInt(SharedPreferencesKeys.INSTALLATION_DAYS_COUNT_THRESHOLD, threshold)
    }

    /**
     * The threshold is 15 days until a value is saved; once saved, the stored value replaces the
     * default.
     */
    override fun appInstallationDaysCountThreshold(): Int =
        preferences.getInt(SharedPreferencesKeys.INSTALLATION_DAYS_COUNT_THRESHOLD, 15)

    override fun saveAppReviewMeetingCountThreshold(threshold: Int) {
        preferences.saveInt(SharedPreferencesKeys.APP_REVIEW_MEETING_COUNT_THRESHOLD, threshold)
    }

    /**
     * The threshold is 10 meetings until saveAppReviewMeetingCountThreshold writes a value.
     */
    override fun inAppReviewMeetingCountThreshold(): Int =
        preferences.getInt(SharedPreferencesKeys.APP_REVIEW_MEETING_COUNT_THRESHOLD, 10)

    override fun saveAppReviewConsecutiveRatingThreshold(threshold: Int) {
        preferences.saveInt(SharedPreferencesKeys.APP_REVIEW_CONSECUTIVE_RATING_THRESHOLD, threshold)
    }

    /**
     * The threshold is 5 consecutive ratings until saveAppReviewConsecutiveRatingThreshold writes
     * a value.
     */
    override fun appReviewConsecutiveRatingThreshold(): Int =
        preferences.getInt(SharedPreferencesKeys.APP_REVIEW_CONSECUTIVE_RATING_THRESHOLD, 5)
}
