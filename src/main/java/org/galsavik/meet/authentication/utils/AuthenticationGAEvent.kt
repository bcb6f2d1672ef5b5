package org.galsavik.meet.authentication.utils

import org.galsavik.meet.analytics.utils.DiagnosticsUtility

object AuthenticationGAEvent {

/**
 * Reports a failed sign-in API call as api_failure. The event fills the screen field, and
 * event_name and mfa_type go out empty.
 */
fun trackLoginFailuerGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, status: String, endpoint: String) {
    diagnosticsRepository.trackEvent(
        event_name = "",
        screen = event,
        event_status = status,
        event_type = "api_failure",
        api_endpoint = endpoint,
        mfa_type = "",
        arrayOf(""),
        page_category = "sign_in"
    )
}

fun trackLoginSuccessGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, status: String, endpoint: String) {
    diagnosticsRepository.trackEvent(
        event_name = "",
        screen = event,
        event_status = status,
        event_type = "app_event",
        api_endpoint = endpoint,
        mfa_type = "",
        arrayOf(""),
        page_category = "sign_in"
    )
}

/**
 * isVerifyOpt sets the status: true sends succeeded and false sends failed. No endpoint is
 * attached.
 */
fun trackOTPLoginGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, clickText: String, isVerifyOpt: Boolean) {
    diagnosticsRepository.trackEvent(
        event_name = "",
        screen = event,
        event_status = if (isVerifyOpt) "succeeded" else "failed",
        event_type = "app_event",
        api_endpoint = "",
        mfa_type = "",
        arrayOf(""),
        page_category = "sign_in",
        click_text = clickText
    )
}

/**
 * Screen, endpoint and click text are fixed to the mobile OTP verify step. The caller picks the
 * status and event type.
 */
fun trackOTPSignInGAEvent(diagnosticsRepository: DiagnosticsUtility, status: String, eventType: String) {
    diagnosticsRepository.trackEvent(
        event_name = "",
        screen = "sign_in_with_mobile",
        event_status = status,
        event_type = eventType,
        api_endpoint = "/api/verifyotp",
        mfa_type = "",
        arrayOf(""),
        page_category = "sign_in",
        click_text = "verify_otp"
    )
}

fun trackSignUpGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, clickText: String) {
    diagnosticsRepository.trackEvent(
        event_name = "",
        screen = event,
        event_status = "succeeded",
        event_type = "app_event",
        api_endpoint = "",
        mfa_type = "",
        arrayOf(""),
        page_category = "sign_up",
        click_text = clickText
    )
}

/**
 * Unlike the other helpers, this passes an empty array rather than one holding an empty string. It
 * always reports failed as app_exception.
 */
fun trackSignUpWithFailGAEvent(diagnosticsRepository: DiagnosticsUtility, event: String, clickedText: String) {
    diagnosticsRepository.trackEvent(
        event_name = "",
        screen = event,
        event_status = "failed",
        event_type = "app_exception",
        api_endpoint = "",
        mfa_type = "",
        arrayOf<String>(),
        page_category = "sign_up",
        click_text = clickedText
    )
}
}
