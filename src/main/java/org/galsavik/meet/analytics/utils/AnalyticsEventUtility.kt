/*
 * Turns in-call events into calls on the injected DiagnosticsUtility. Button and bottom-option
 * clicks go through its trackEvent with the inside_call category and the clicked text as the
 * intent source. General events go through trackSMEvent instead. The meeting id saved by
 * trackEventMeetingId is attached only to status-based events, so it must be set before those
 * events are tracked. The two status strings are instance state that every trackEvent call
 * overwrites before it uses them.
 */
package org.galsavik.meet.analytics.utils

import javax.inject.Inject

class AnalyticsEventUtility @Inject constructor(private val diagnosticsUtility: DiagnosticsUtility) {
    var meetingId: String = ""
    private var statusSuccess: String = ""
    private var statusFailure: String = ""

    fun trackBottomOptionEvent(event: String, status: String, clickedText: String) {
        diagnosticsUtility.trackEvent(
            "",
            event,
            status,
            "",
            "",
            "",
            "",
            strEventCategory = "inside_call",
            intentSource = clickedText
        )
    }

    fun trackEvent(
        screenName: String = "inside call",
        eventName: String,
        status: Boolean = true,
        strParam: Boolean = false,
        api: String = "",
        statusCode: String = "",
        value: String = "",
        extras: Array<String> = arrayOf()
    ) {
        // strParam switches the reported status strings to the breakout room variants
        if (strParam) {
            statusSuccess = "Success_BreakoutRoom"
            statusFailure = "Failure_BreakoutRoom"
        } else {
            statusSuccess = "succeeded"
            statusFailure = "failure"
        }
        // A non-empty value replaces the status and is always reported as app_event. That call
        // carries no API, status code or meeting id, and the extras become a single empty string.
        if (value.isNotEmpty())

            diagnosticsUtility.trackSMEvent(
                screenName,
                eventName,
                value,
                "app_event",
                "",
                "",
                "", arrayOf("")

            )
        else
            diagnosticsUtility.trackSMEvent(
                screenName,
                eventName,
                if (status) statusSuccess else statusFailure,
                if (status) "app_event" else "api_failure",
                api,
                statusCode,
                meetingId,
                extras
            )

    }

    /**
     * Same as trackBottomOptionEvent, with the event name fixed to button_click.
     */
    fun trackGAEvent(status: String, clickedText: String) {
        diagnosticsUtility.trackEvent(
            "",
            "button_click",
            status,
            "",
            "",
            "",
            "",
            strEventCategory = "inside_call",
            intentSource = clickedText
        )
    }

    fun trackEventMeetingId(
        meetingId: String
    ) {
        this.meetingId = meetingId
    }
}
