/*
 * Thin wrappers that forward settings-screen analytics to DiagnosticsUtility.trackEvent. Each one
 * fills in fixed positional values and passes the caller's clicked text through.
 */
package org.galsavik.meet.settings.Utils

import org.galsavik.meet.analytics.utils.DiagnosticsUtility

fun trackEvent(
    diagnosticsRepository: DiagnosticsUtility,
    event: String,
    status: String,
    clickedText: String
) {
    // Unlike the other wrappers, this one passes an empty fourth argument and a one-element array
    // holding an empty string instead of an empty array. The page is fixed to inside_call.
    diagnosticsRepository.trackEvent("", event, status, "", "", "", arrayOf(""), currentPage = "inside_call", clickedText = clickedText)
}

//event for meeting setting screen language widget
fun trackLanguageEvent(
    diagnosticsRepository: DiagnosticsUtility,
    clickedText: String
) {
    return diagnosticsRepository.trackEvent(
        "",
        "language",
        "succeeded",
        "app_event",
        "",
        "",
        arrayOf(),
        currentPage = "settings",
        clickedText = clickedText
    )
}

// **Live stream details widget**
fun trackLiveStreamGAEvent(
    diagnosticsRepository: DiagnosticsUtility,
    status: String, // Using the parameter for status
    clickedText: String
) {
    // The event name and page are fixed. Only the status and clicked text vary with the caller.
    return diagnosticsRepository.trackEvent(
        "",
        "live_stream",
        status,
        "app_event",
        "",
        "",
        arrayOf(),
        currentPage = "settings",
        clickedText = clickedText
    )
}

fun trackMeetingSettingsSuccessGAEvent(
    diagnosticsRepository: DiagnosticsUtility,
    status: String, // Using the parameter for status
    clickedText: String
) {
    // Same shape as the live stream wrapper, but under the event name button_click.
    return diagnosticsRepository.trackEvent(
        "",
        "button_click",
        status,
        "app_event",
        "",
        "",
        arrayOf(),
        currentPage = "settings",
        clickedText = clickedText
    )
}

fun trackPreLoginMeetingSettingGAEvent(
        diagnosticsRepository: DiagnosticsUtility,
        classType: String,
        currentPage: String,
        clickedText: String
) {
    // The only wrapper whose first argument and page come from the caller. The status is always
    // succeeded.
    return diagnosticsRepository.trackEvent(
        classType,
        "Meeting Settings Updated",
        "succeeded",
        "app_event",
        "",
        "",
        arrayOf(),
        currentPage = currentPage,
        clickedText = clickedText
    )
}
