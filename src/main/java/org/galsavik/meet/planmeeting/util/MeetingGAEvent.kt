package org.galsavik.meet.planmeeting.util

import org.galsavik.meet.analytics.utils.DiagnosticsUtility

fun trackGAEvent(diagnosticsRepository: DiagnosticsUtility, status: String, clickedText: String) {
    // Every plan-a-meeting click uses the fixed "button_click" event; the clicked label travels as
    // subName.
    diagnosticsRepository.trackEvent("", "button_click", status, "", "", "", arrayOf(""), category="plan_a_meeting", subName=clickedText)
}

fun trackMenuButtonGAEvent(
    diagnosticsRepository: DiagnosticsUtility,
    event: String,
    status: String
) {
    diagnosticsRepository.trackEvent("", event, status, "", "", "", arrayOf(""), category = "plan_a_meeting")
}
