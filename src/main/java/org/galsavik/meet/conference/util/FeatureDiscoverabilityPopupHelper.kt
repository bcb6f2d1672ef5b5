/*
 * Chooses which feature popup (VB or REC) to count next by reading usage flags and display counts
 * from preferences, and writes that choice into the caller's ToolTipUtils. It also formats badge
 * counts, sends tooltip events to DiagnosticsUtility and saves an incremented meeting count.
 */
package org.galsavik.meet.conference.util

import android.content.Context
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class FeatureDiscoverabilityPopupHelper @Inject constructor(
    private val context: Context,
    private val preferences: SharedPreferencesManager,
    private val diagnosticsRepository: DiagnosticsUtility,
) {

    /**
     * this method will get the number format.
     * 9+
     */
    fun getCount(count: Int): String {
        // Counts above 9, such as 10, become the nine_plus string resource. Values of 9 or less,
        // including zero and negatives, are returned as plain digits.
        return if (count > 9) context.getString(
            R.string.nine_plus
        ) else count.toString()
    }

    /**
     * this method will get the tooltip total count.
     */
    fun totalToolTipCount(
        lastPopShown: String, toolTipUtils: ToolTipUtils,
        handRaiseFeatureEnabled: Boolean,
    ): Int? {
        var count = toolTipUtils.totalToolTipShownCount
        // The checks run in order and the first match wins. After a VB popup, REC is picked if it
        // is unused and hand raise is enabled; otherwise an unused VB comes next. If nothing
        // matches, totalToolTipShownCount is kept and isVbDisplayed is left unchanged.
        if ((lastPopShown == "VB" && !preferences.isRecFeatureUsed && handRaiseFeatureEnabled)) {
            count = preferences.getListOfPopDisplayed("REC")
            toolTipUtils.isVbDisplayed = false
        } else if (!preferences.isVBFeatureUsed) {
            count = preferences.getListOfPopDisplayed("VB")
            toolTipUtils.isVbDisplayed = true
        } else if (!preferences.isRecFeatureUsed && handRaiseFeatureEnabled) {
            count = preferences.getListOfPopDisplayed("REC")
            toolTipUtils.isVbDisplayed = false
        }
        return count
    }

    /**
     * this method will track the Tooltip popup events.
     */
    fun trackGAEvents(
        screenName: String,
        event: String,
        status: String,
        endpoint: String = "",
    ) {
        // Every event uses the fixed "app_event" category, an empty string and an empty array, so
        // callers set only the first three fields and an optional endpoint.
        diagnosticsRepository.trackEvent(
            screenName,
            event,
            status,
            "app_event",
            endpoint,
            "",
            emptyArray()
        )
    }

    fun updateMeetingCount(toolTipUtils: ToolTipUtils) {
        // This only writes to preferences; toolTipUtils.meetingCount itself is not changed here.
        preferences.setNoOfMeetingsAfterPopupDisplayed(toolTipUtils.meetingCount + 1)
    }
}
