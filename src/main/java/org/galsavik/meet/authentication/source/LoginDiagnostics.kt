/*
 * Reports sign-in outcomes to DiagnosticsUtility as tracked events. Both methods first split on
 * resendOtp. They then tell email sign-in from mobile sign-in by comparing localKey with the
 * localized signup_email_id string. Finally they map the status code and exception flag onto fixed
 * event, status and event-type labels.
 */
package org.galsavik.meet.authentication.source

import android.content.Context
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility

class LoginDiagnostics @Inject constructor(
    private val context: Context,
    private val diagnosticsRepository: DiagnosticsUtility
    ) {

    /**
     * Logs an app_exception failure with an empty endpoint and status code. The event is
     * resend_otp when resending, verify_password for the email key, and sign_in_with_mobile for
     * any other key.
     */
    fun sendExceptionEvent(resendOtp: Boolean, localKey: String) {
        if (!resendOtp) {
            if (localKey == context.getString(R.string.signup_email_id)) {
                diagnosticsRepository.trackEvent(
                    category = "sign_in",
                    event = "verify_password",
                    status = "failure",
                    eventType = "app_exception",
                    endpoint = "",
                    statusCode = "",
                    diagnosticData = emptyArray(),
                )
            } else {
                diagnosticsRepository.trackEvent(
                    category = "sign_in",
                    event = "sign_in_with_mobile",
                    status = "failure",
                    eventType = "app_exception",
                    endpoint = "",
                    statusCode = "",
                    diagnosticData = emptyArray(),
                )
            }
        } else {
            diagnosticsRepository.trackEvent(
                category = "sign_in",
                event = "resend_otp",
                status = "failure",
                eventType = "app_exception",
                endpoint = "",
                statusCode = "",
                diagnosticData = emptyArray(),
            )
        }
    }

    fun sendEvent(statusCode: Int, resendOtp: Boolean, isException: Boolean, localKey: String, localValue: String) {
        // Declared without a value and assigned exactly once in each branch below, which Kotlin
        // checks before the value is read.
        val message_type: String
        if (!resendOtp) {
            val submethod = if (localKey == context.getString(R.string.signup_email_id)) {
                "sign_in_with_email"
            } else {
                "sign_in_with_mobile"
            }

            // A 200 always counts as success; a 201 only when no exception occurred
            val result = when {
                statusCode == 200 || statusCode == 201 && !isException -> {
                    "succeeded"
                }
                else -> {
                    // Reached for any code other than 200, or for 201 with an exception. For
                    // example, 201 with isException gives "failed", and 500 without it gives
                    // "failure".
                    if (isException) "failed" else "failure"
                }
            }
            val api_call = if (localKey == context.getString(R.string.signup_email_id)) {
                "/api/user/login/v1"
            } else {
                "/api/getotp"
            }
            when {
                // Uses the same test as above, so the event type follows the result. A 200 yields
                // app_event even when isException is true, while a 404 without an exception yields
                // api_failure.
                statusCode == 200 || statusCode == 201 && !isException -> {
                    message_type = "app_event"
                }
                else -> {
                    message_type = if (isException) "app_exception" else "api_failure"
                }
            }
            val submethod1 = if (localKey == context.getString(R.string.signup_email_id)) {
                "verify_password"
            } else {
                "verify_otp"
            }
            // The raw status code is sent as text, and diagnosticData carries localValue before
            // localKey.
            diagnosticsRepository.trackEvent(
                category = "",
                event = submethod,
                status = result,
                eventType = message_type,
                endpoint = api_call,
                statusCode = statusCode.toString(),
                diagnosticData = arrayOf(
                    localValue,
                    localKey
                ),
                currentPage = "sign_in",
                clickedText = submethod1
            )
        } else {

            val submethod11 = "sign_in_with_mobile"
            // On resend the outcome depends only on isException. statusCode is reported but not
            // checked, so a 500 without an exception is logged as succeeded.
            val result1 = if (isException) "failed" else "succeeded"

            message_type = if (isException) "app_exception" else "app_event"

            diagnosticsRepository.trackEvent(
                category = "",
                event = submethod11,
                status = result1,
                eventType = message_type,
                endpoint = "/api/getotp",
                statusCode = statusCode.toString(),
                diagnosticData = arrayOf(
                    localValue,
                    localKey
                ),
                currentPage = "sign_in",
                clickedText = "resend_otp"
            )
        }
    }
}
