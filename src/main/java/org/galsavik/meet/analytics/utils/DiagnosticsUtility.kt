/*
 * Reports app activity to two analytics sinks: Firebase Analytics events carrying a bundle of
 * device details and hashed ids, and Google Analytics tracker hits (screen views, events,
 * exceptions) carrying numbered custom dimensions. The public tracking calls first log the
 * Firebase event. They then send an exception hit when the event type is "app_exception" or
 * "api_failure", and an event hit otherwise. The meeting-aware path sends hits that add dimensions
 * 5 and 7. All values come from SharedPreferencesManager: device id, hashed user id, history id,
 * meeting id, screen-share id and the capture flag. The tracker's "&cd" screen field is set before
 * each hit and stays on the tracker for later ones. Construction stores the device id, reports a
 * crash saved on the previous run, and then installs a handler that saves the next crash.
 */
package org.galsavik.meet.analytics.utils

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.analytics.ExceptionReporter
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.StandardExceptionParser
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton
import org.galsavik.meet.analytics.DiagnosticsRequest
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@Singleton
class DiagnosticsUtility @Inject constructor(
    private val context: Context,
    private val googleAnalyticsTracker: Tracker,
    private val preferences: SharedPreferencesManager,
    private val googleAnalytics: GoogleAnalytics,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Stands in for the user id in every hit whenever the stored hashed user id is null or empty.
     */
    private val guest = "guest"

    /**
     * Google Analytics custom dimension indexes: 2 user id or guest, 6 hashed device id, 8 send
     * time in seconds, 9 and 10 caller flags, 20 screen-share id, 21 failure reason; 5 and 7 are
     * written as literals.
     */
    private val TWO = 2
    private val SIX = 6
    private val EIGHT = 8
    private val NINE = 9
    private val TEN = 10
    private val TWENTY = 20
    private val TWENTY_ONE = 21

    /**
     * The device id is stored first because trackUncaughtExceptions reads it back with a non-null
     * assertion.
     */
    init {
        preferences.setDeviceId(context)
        trackUncaughtExceptions(context)
    }

    /**
     * The getter builds a new Bundle on every access, so trackTagManagerEvent can add keys without
     * changing values shared with other calls.
     */
    private val deviceDetails: Bundle
        get() = bundleOf(
            Pair("env", if ("prod".equals("prod", ignoreCase = true)) "prod" else "dev"),
            Pair("platform", "application"),
            Pair("device", "smartphone"),
            Pair("os", "android"),
            Pair("app_version", "4.26.3.2"),
            Pair("os_version", android.os.Build.VERSION.RELEASE),
            Pair("jio_platform", "lorlania"),
            Pair("device_id", HelperUtility.getDeviceId(context))
        )

    fun prepareAnalytics(strEventName: String?, strParam: String?, strStatus: String?) {
        Log.i(TAG, "Analytics")
        val request = DiagnosticsRequest()
        request.strEventName = strEventName
        request.strParam = strParam
        request.strStatus = strStatus
    }

    /**
     * This logs a bare Firebase event with only the name, and the chosen path below logs another
     * with the same name plus details. Each call therefore produces two Firebase events. The
     * in-call branch passes an empty meeting id and goes through the history-id path.
     */
    fun sendAnalyticsEvent(
        eventName: String,
        endpoint: String?,
        insideCall: Boolean,
        status: String,
        eventType: String
    ) {
        trackTagManagerEvent(event = eventName) // Tag Manager
        if (insideCall)
            trackSMEvent(
                "Inside Call Chat attachment",
                event = eventName,
                status,
                eventType,
                "",
                endpoint ?: "", "", emptyArray()
            )
        else
            trackEvent("Outside call chat attachment", eventName, status, eventType, endpoint ?: "", "", emptyArray())
    }

    /**
     * "&cd" and "&an" stay set on the tracker, so later hits reuse them. The stored screen name
     * later labels a crash that is reported on the next start.
     */
    fun trackScreenView(screenName: String?, emailId: String?) {
        googleAnalyticsTracker.set("&cd", screenName ?: "")
        googleAnalyticsTracker.set("&an", "LorlaNia")
        preferences.setScreenName(screenName)
        // Nothing is sent in the background or when capture is off, but the tracker fields and
        // stored screen name above are still updated.
        if (preferences.getIsForegroundApp && preferences.isGAEventsCaptureEnabled) {
            val deviceId = preferences.getDeviceId
            // Requires the device id that init stored; a null value here throws.
            val hashedDeviceId: String = HelperUtility.getHashedDeviceId(deviceId!!)
            val hashedUserId = preferences.getHashedUserId
            val userId = if (hashedUserId.isNullOrEmpty()) guest else hashedUserId
            trackTagManagerEvent(screenName)
            googleAnalyticsTracker.send(
                HitBuilders.ScreenViewBuilder().setCustomDimension(
                    TWO,
                    userId
                ).setCustomDimension(
                    SIX,
                    hashedDeviceId
                ).setCustomDimension(
                    EIGHT,
                    date
                )
                    .build()
            )
            // Pushes queued hits out now instead of waiting for the tracker's dispatch schedule.
            googleAnalytics.dispatchLocalHits()
        }
    }

    /**
     * Meeting-aware form of trackEvent: the meeting id is hashed and dimension 5 is added, and
     * non-exception events always go through trackWithHistoryId.
     */
    fun trackSMEvent(
        category: String?, event: String, status: String, eventType: String,
        endpoint: String, statusCode: String, meetingId: String?, diagnosticData: Array<String>, currentPage: String = "", clickedText: String = ""
    ) {

        // With capture disabled, neither the Firebase event nor the Google Analytics hit is sent.
        if (!preferences.isGAEventsCaptureEnabled) {
            return
        }
        val deviceId =
            preferences.getDeviceId
        val hashedDeviceId: String =
            HelperUtility.getHashedDeviceId(deviceId ?: "")
        val hashedMeetingId: String =
            HelperUtility.getHashedString(
                meetingId ?: ""
            )
        val hashedUserId: String? = preferences.getHashedUserId
        val googleAnalyticsScreenId: String? = preferences.getHistoryId
        // The stored id is an Int?, so a missing value becomes the text "null" rather than an
        // empty string.
        val agoraScreenShareUserId: String = preferences.getAgoraScreenShareUserId.toString()
        val uniqueId = if (hashedUserId.isNullOrEmpty()) guest else hashedUserId
        trackTagManagerEvent(
            event,
            category,
            status,
            eventType,
            agoraScreenShareUserId,
            currentPage,
            clickedText
        )
        // For example, eventType "api_failure", statusCode "500" and endpoint "join" give the
        // description "api_failure 500 join".
        if ((eventType == "app_exception" || eventType == "api_failure")) {
            trackException(
                category,
                hashedDeviceId,
                uniqueId,
                hashedMeetingId,
                "$eventType $statusCode $endpoint", agoraScreenShareUserId
            )
        } else {
            // Labels the event hit with its category as the screen; the value stays on the tracker
            // afterwards.
            googleAnalyticsTracker.set("&cd", category ?: "")

            // The history id must be non-null in preferences; an empty one is allowed and just
            // omits dimension 7.
            trackWithHistoryId(
                uniqueId, hashedMeetingId, hashedDeviceId,
                googleAnalyticsScreenId!!, category, event, status, agoraScreenShareUserId
            )
        }
    }

    /**
     * The in-call button form AnalyticsEventUtility uses: the event goes under [strEventCategory]
     * with the clicked text as its source; [failureReason] is the seventh value.
     */
    fun trackEvent(
        category: String?, event: String?, status: String?, eventType: String,
        endpoint: String, statusCode: String, failureReason: String,
        strEventCategory: String, intentSource: String
    ) = trackEvent(
        strEventCategory.ifEmpty { category }, event, status, eventType, endpoint, statusCode, emptyArray(),
        failureReason = failureReason, clickedText = intentSource
    )

    /**
     * No-meeting form: exceptions go out without dimensions 5 and 7. A null customDimensionTen
     * leaves dimension 10 off the event hit.
     */
    fun trackEvent(
        category: String?, event: String?, status: String?, eventType: String,
        endpoint: String, statusCode: String, diagnosticData: Array<String> = emptyArray(),
        customDimensionNine: Boolean = false, customDimensionTen: Int? = null, failureReason: String = "", currentPage: String = "", clickedText: String = ""
    ) {
        if (!preferences.isGAEventsCaptureEnabled) {
            return
        }
        // Throws if the device id was never stored.
        val deviceId = preferences.getDeviceId!!
        val hashedDeviceId: String = HelperUtility.getHashedDeviceId(deviceId)
        val hashedUserId = preferences.getHashedUserId
        val agoraScreenShareUserId: String = preferences.getAgoraScreenShareUserId.toString()
        val uniqueId = if (hashedUserId.isNullOrEmpty()) guest else hashedUserId
        trackTagManagerEvent(event, category, status, eventType, agoraScreenShareUserId, currentPage, clickedText)
        if (eventType == "app_exception" || eventType == "api_failure") {
            trackException(
                category,
                hashedDeviceId,
                uniqueId,
                "",
                "$eventType $statusCode $endpoint",
                agoraScreenShareUserId, failureReason
            )
        } else {
            googleAnalyticsTracker.set("&cd", category ?: "")
            // Resolves to the private eight-argument trackEvent below, not to this public
            // overload.
            trackEvent(uniqueId, hashedDeviceId, category, event, status, customDimensionNine, customDimensionTen, agoraScreenShareUserId)
        }
    }

    /**
     * The hit is skipped for an empty description. The descriptions both callers build contain two
     * spaces, so for them this check always passes.
     */
    private fun trackException(
        category: String?, deviceId: String, uniqueId: String, meetingId: String,
        errDescription: String, agoraScreenShareUserId: String, failureReason: String = ""
    ) {
        if (errDescription.length > 0) {
            // Read before branching but asserted non-null only on the meeting branch.
            val googleAnalyticsScreenId = preferences.getHistoryId
            googleAnalyticsTracker.set("&cd", category ?: "")
            // An empty meeting id selects the plain hit. A non-empty one adds meeting and history
            // dimensions through trackExceptionWithHistoryId.
            if (meetingId.isEmpty()) {
                googleAnalyticsTracker.send(
                    HitBuilders.ExceptionBuilder()
                        .set("&exd", errDescription)
                        .setFatal(false)
                        .setCustomDimension(TWO, uniqueId)
                        .setCustomDimension(SIX, deviceId)
                        .setCustomDimension(EIGHT, date)
                        .setCustomDimension(TWENTY, agoraScreenShareUserId)
                        .setCustomDimension(TWENTY_ONE, failureReason)
                        .build()
                )
            } else {
                trackExceptionWithHistoryId(
                    uniqueId, meetingId, deviceId, googleAnalyticsScreenId!!,
                    errDescription,
                    agoraScreenShareUserId,
                    failureReason
                )
            }
        }
    }

    /**
     * The two sends differ only in dimension 10, which is set when customDimensionTen is non-null;
     * dimension 9 is sent as "true" or "false" in both.
     */
    private fun trackEvent(
        uniqueId: String, deviceId: String, category: String?, event: String?, status: String?,
        customDimensionNine: Boolean = false, customDimensionTen: Int?, agoraScreenShareUserId: String
    ) {
        if (customDimensionTen != null) {
            googleAnalyticsTracker.send(
                HitBuilders.EventBuilder()
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(EIGHT, date)
                    .setCustomDimension(NINE, customDimensionNine.toString())
                    .setCustomDimension(TEN, customDimensionTen.toString())
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .set("&ec", category ?: "")
                    .set("&el", status ?: "")
                    .set("&ea", event ?: "")
                    .build()
            )
        } else {
            googleAnalyticsTracker.send(
                HitBuilders.EventBuilder()
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(EIGHT, date)
                    .setCustomDimension(NINE, customDimensionNine.toString())
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .set("&ec", category ?: "")
                    .set("&el", status ?: "")
                    .set("&ea", event ?: "")
                    .build()
            )
        }
    }

    /**
     * An empty history id omits dimension 7; every other dimension is the same in both hits.
     */
    private fun trackExceptionWithHistoryId(
        uniqueId: String, meetingId: String, deviceId: String,
        googleAnalyticsScreenId: String, errDescription: String, agoraScreenShareUserId: String, failureReason: String = ""
    ) {
        if (googleAnalyticsScreenId.isEmpty())
            googleAnalyticsTracker.send(
                HitBuilders.ExceptionBuilder()
                    .set("&exd", errDescription)
                    .setFatal(false)
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(5, meetingId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(EIGHT, date)
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .setCustomDimension(TWENTY_ONE, failureReason)
                    .build()
            )
        else
            googleAnalyticsTracker.send(
                HitBuilders.ExceptionBuilder()
                    .set("&exd", errDescription)
                    .setFatal(false)
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(5, meetingId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(7, googleAnalyticsScreenId)
                    .setCustomDimension(EIGHT, date)
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .setCustomDimension(TWENTY_ONE, failureReason)
                    .build()
            )
    }

    /**
     * Builds the Firebase event from the device details plus ids read from preferences. The
     * meeting id comes from storage, not from the caller, so it can differ from the one a
     * trackSMEvent caller passed.
     */
    private fun trackTagManagerEvent(
        event: String?,
        category: String? = "",
        status: String? = "",
        eventType: String = "",
        agoraScreenShareUserId: String = "",
        currentPageEvent: String = "",
        clickEventName: String = ""
    ) {
        // Same guest fallback as the other paths, so Firebase and Google Analytics report the same
        // user id.
        var uniqueId: String = preferences.getHashedUserId ?: ""
        if (uniqueId.isEmpty()) {
            uniqueId = "guest"
        }
        val bundle = deviceDetails
        bundle.putString("user_Id", uniqueId)
        val meetingId: String = preferences.getMeetingId ?: ""
        val hashedMeetingId: String = HelperUtility.getHashedString(meetingId)
        bundle.putString("meeting_Id", hashedMeetingId)
        val clientId: String = preferences.getHistoryId ?: ""
        bundle.putString("client_Id", clientId)
        // Stored as the text "true" or "false" because every value in this bundle is a string.
        bundle.putString("loggedin_status", if (preferences.isLoggedIn()) "true" else "false")
        bundle.putString("screenshare_Id", agoraScreenShareUserId)
        bundle.putString("_sc", eventType)
        bundle.putString("_si", agoraScreenShareUserId)
        bundle.putString("event", event)
        bundle.putString("category", category)
        bundle.putString("outcome", status)
        bundle.putString("current_page", currentPageEvent)
        bundle.putString("clicked_text", clickEventName)
        // Spaces, hyphens and dots are removed: "Join Call - v2.0" becomes "JoinCallv20". A null
        // event gives an empty name.
        val eventName =
            (event?.replace(" ", "")?.replace("-", "")?.replace(".", "") ?: "").toString()
        firebaseAnalytics.logEvent(
            eventName,
            bundle
        )
    }

    /**
     * Event-hit counterpart of trackExceptionWithHistoryId: an empty history id drops dimension 7,
     * and status and event go into the label and action fields.
     */
    private fun trackWithHistoryId(
        uniqueId: String, meetingId: String, deviceId: String,
        googleAnalyticsScreenId: String, category: String?, event: String, status: String, agoraScreenShareUserId: String
    ) {
        if (googleAnalyticsScreenId.isEmpty())
            googleAnalyticsTracker.send(
                HitBuilders.EventBuilder()
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(5, meetingId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(EIGHT, date)
                    .set("&ec", category ?: "")
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .set("&el", status)
                    .set("&ea", event)
                    .build()
            )
        else
            googleAnalyticsTracker.send(
                HitBuilders.EventBuilder()
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(5, meetingId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(7, googleAnalyticsScreenId)
                    .setCustomDimension(EIGHT, date)
                    .set("&ec", category ?: "")
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .set("&el", status)
                    .set("&ea", event)
                    .build()
            )
    }

    /**
     * Runs once from init. It reports the crash description saved by the previous run, and only
     * then replaces the default handler so the next crash gets saved.
     */
    private fun trackUncaughtExceptions(context: Context) {
        // Captures the handler that is current before the replacement below, so a crash is
        // reported to the tracker and then handed to that earlier handler.
        val myHandler = ExceptionReporter(
            googleAnalyticsTracker,
            Thread.getDefaultUncaughtExceptionHandler(),
            (context)
        )
        val uniqueId: String? = preferences.getHashedUserId
        // Relies on init having stored the device id just before this call.
        val hashedDeviceId: String = HelperUtility.getHashedDeviceId(preferences.getDeviceId!!)
        val meetingId: String? = preferences.getMeetingId
        val hashedMeetingId: String = HelperUtility.getHashedString(meetingId ?: "")
        val googleAnalyticsScreenId: String? = preferences.getHistoryId
        val agoraScreenShareUserId: Int? = preferences.getAgoraScreenShareUserId
        val userId = if (uniqueId.isNullOrEmpty()) guest else uniqueId
        val errString = preferences.getLastErrorString
        val screen = preferences.getScreenName
        // The saved description is cleared before sending, so a crash is reported at most once
        // even if this start crashes again.
        if (errString.isValidAndNotEmpty()) {
            preferences.clearLastErrorString()
            googleAnalyticsTracker.set("&cd", screen ?: "")
            // The Firebase event is named after the screen stored when the crash happened.
            trackTagManagerEvent(screen, agoraScreenShareUserId = agoraScreenShareUserId.toString())
            // The check is on the hashed meeting id, so the outcome depends on what HelperUtility
            // returns for an empty stored meeting id.
            if (hashedMeetingId.isEmpty()) {
                googleAnalyticsTracker.send(
                    HitBuilders.ExceptionBuilder()
                        .setCustomDimension(TWO, userId)
                        .setCustomDimension(SIX, hashedDeviceId)
                        .setCustomDimension(EIGHT, date)
                        .set("&exd", errString ?: "")
                        .setFatal(true)
                        .build()
                )
            } else {
                // Requires a non-null stored history id whenever this branch runs.
                trackUncaughtExceptionWithHistoryId(
                    userId, hashedMeetingId,
                    hashedDeviceId, googleAnalyticsScreenId!!, errString!!, agoraScreenShareUserId.toString()
                )
            }
        }
        // Stores the crash description so it is reported on the next start, then passes the crash on
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            preferences.setLastErrorString(
                StandardExceptionParser(context, ArrayList<String>()).getDescription(
                    thread.name, throwable
                )
            )
            myHandler.uncaughtException(thread, throwable)
        }
    }

    /**
     * Fatal counterpart of trackExceptionWithHistoryId; unlike that method it sends no failure
     * reason in dimension 21.
     */
    private fun trackUncaughtExceptionWithHistoryId(
        uniqueId: String, meetingId: String, deviceId: String, googleAnalyticsScreenId: String,
        errDescription: String, agoraScreenShareUserId: String
    ) {
        if (googleAnalyticsScreenId.isEmpty())
            googleAnalyticsTracker.send(
                HitBuilders.ExceptionBuilder()
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(5, meetingId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(EIGHT, date)
                    .set("&exd", errDescription)
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .setFatal(true)
                    .build()
            )
        else
            googleAnalyticsTracker.send(
                HitBuilders.ExceptionBuilder()
                    .setCustomDimension(TWO, uniqueId)
                    .setCustomDimension(5, meetingId)
                    .setCustomDimension(SIX, deviceId)
                    .setCustomDimension(7, googleAnalyticsScreenId)
                    .setCustomDimension(EIGHT, date)
                    .set("&exd", errDescription)
                    .setCustomDimension(TWENTY, agoraScreenShareUserId)
                    .setFatal(true)
                    .build()
            )
    }

    companion object {

        private const val ONE_MILLI_SECOND = 1000
        private const val TAG = "DiagnosticsUtility"

        /**
         * Recomputed on every access as whole Unix seconds, so each hit carries its own send time:
         * 12,345,678 ms gives "12345".
         */
        private val date: String
            get() {
                try {
                    val seconds: String =
                        (System.currentTimeMillis() / 1000).toString()
                    return seconds
                } catch (e: Exception) {
                    Logger.error(
                        "DiagnosticsUtility",
                        e.message,
                        e
                    )
                }
                // Reached only when the try block throws, and the hit then carries an empty
                // dimension 8.
                return ""
            }
    }
}
