package org.galsavik.meet.planmeeting.util

import org.galsavik.meet.analytics.utils.DiagnosticsUtility

fun trackGAEvent(diagnosticsRepository: DiagnosticsUtility, status: String, clickedText: String) {
    // Every plan-a-meeting click uses the fixed "button_click" event; the clicked label travels as
    // clickedText.
    diagnosticsRepository.trackEvent("plan_a_meeting", "button_click", status, "", "", "", arrayOf(""), clickedText = clickedText)
}

fun trackMenuButtonGAEvent(
    diagnosticsRepository: DiagnosticsUtility,
    event: String,
    status: String
) {
    diagnosticsRepository.trackEvent("plan_a_meeting", event, status, "", "", "", arrayOf(""))
}
