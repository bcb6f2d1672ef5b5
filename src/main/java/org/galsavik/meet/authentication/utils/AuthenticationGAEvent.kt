/*
 * Sends sign-in and sign-up analytics events through DiagnosticsUtility.trackEvent. Each helper
 * fixes the event type, the page and the unused fields, so callers pass only what varies. Every
 * helper sends an empty category and an empty statusCode. The four sign-in helpers set currentPage
 * to sign_in, and the two sign-up helpers set it to sign_up.
 */
package org.galsavik.meet.authentication.utils

import org.galsavik.meet.analytics.utils.DiagnosticsUtility

object AuthenticationGAEvent {

/**
 * Reports a failed sign-in API call as api_failure. The event fills the event field, and
 * category and statusCode go out empty.
 */
fun trackLoginFailuerGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, status: String, endpoint: String) {
    diagnosticsRepository.trackEvent(
        category = "",
        event = event,
        status = status,
        eventType = "api_failure",
        endpoint = endpoint,
        statusCode = "",
        arrayOf(""),
        currentPage = "sign_in"
    )
}

/**
 * Sends the same fields as the failure helper but with eventType app_event. The caller's status is
 * passed through unchanged.
 */
fun trackLoginSuccessGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, status: String, endpoint: String) {
    diagnosticsRepository.trackEvent(
        category = "",
        event = event,
        status = status,
        eventType = "app_event",
        endpoint = endpoint,
        statusCode = "",
        arrayOf(""),
        currentPage = "sign_in"
    )
}

/**
 * The isVerifyOpt flag picks the status: true sends succeeded and false sends failed. No endpoint
 * is sent, and clickText fills clickedText.
 */
fun trackOTPLoginGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, clickText: String, isVerifyOpt: Boolean) {
    diagnosticsRepository.trackEvent(
        category = "",
        event = event,
        status = if (isVerifyOpt) "succeeded" else "failed",
        eventType = "app_event",
        endpoint = "",
        statusCode = "",
        arrayOf(""),
        currentPage = "sign_in",
        clickedText = clickText
    )
}

/**
 * The event name, the /api/verifyotp endpoint and the clicked text verify_otp are fixed. Only
 * status and eventType come from the caller.
 */
fun trackOTPSignInGAEvent(diagnosticsRepository: DiagnosticsUtility, status: String, eventType: String) {
    diagnosticsRepository.trackEvent(
        category = "",
        event = "sign_in_with_mobile",
        status = status,
        eventType = eventType,
        endpoint = "/api/verifyotp",
        statusCode = "",
        arrayOf(""),
        currentPage = "sign_in",
        clickedText = "verify_otp"
    )
}

/**
 * Always reports status succeeded as an app_event on the sign_up page.
 */
fun trackSignUpGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, clickText: String) {
    diagnosticsRepository.trackEvent(
        category = "",
        event = event,
        status = "succeeded",
        eventType = "app_event",
        endpoint = "",
        statusCode = "",
        arrayOf(""),
        currentPage = "sign_up",
        clickedText = clickText
    )
}

/**
 * Reports status failed with eventType app_exception. Unlike the other helpers, the unnamed array
 * argument is empty rather than holding one empty string.
 */
fun trackSignUpWithFailGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, clickedText: String) {
    diagnosticsRepository.trackEvent(
        category = "",
        event = event,
        status = "failed",
        eventType = "app_exception",
        endpoint = "",
        statusCode = "",
        arrayOf<String>(),
        currentPage = "sign_up",
        clickedText = clickedText
    )
}
}
