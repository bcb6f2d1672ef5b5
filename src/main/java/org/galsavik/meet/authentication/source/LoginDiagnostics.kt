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
     * Resend attempts always log as resend_otp. Otherwise the key decides between password and
     * mobile sign-in.
     */
    fun sendExceptionEvent(resendOtp: Boolean, localKey: String) {
        if (!resendOtp) {
            if (localKey == context.getString(R.string.signup_email_id)) {
                diagnosticsRepository.trackEvent(
                    page = "sign_in",
                    submethod = "verify_password",
                    action = "failure",
                    message_type = "app_exception",
                    endpoint = "",
                    response_code = "",
                    entity = emptyArray(),
                )
            } else {
                diagnosticsRepository.trackEvent(
                    page = "sign_in",
                    submethod = "sign_in_with_mobile",
                    action = "failure",
                    message_type = "app_exception",
                    endpoint = "",
                    response_code = "",
                    entity = emptyArray(),
                )
            }
        } else {
            diagnosticsRepository.trackEvent(
                page = "sign_in",
                submethod = "resend_otp",
                action = "failure",
                message_type = "app_exception",
                endpoint = "",
                response_code = "",
                entity = emptyArray(),
            )
        }
    }

    /**
     * localKey is compared with the signup_email_id string to pick the email or mobile labels.
     * localValue and localKey are logged together in entity, in that order.
     */
    fun sendEvent(statusCode: Int, resendOtp: Boolean, isException: Boolean, localKey: String, localValue: String) {
        // Assigned exactly once in each branch below.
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
                    // Exceptions log "failed", non-success responses log "failure". These are two
                    // distinct values.
                    if (isException) "failed" else "failure"
                }
            }
            val api_call = if (localKey == context.getString(R.string.signup_email_id)) {
                "/api/user/login/v1"
            } else {
                "/api/getotp"
            }
            when {
                // Uses the same test as result, so action and message_type always agree. For
                // example, 201 with an exception gives failed and app_exception, while 200 with an
                // exception gives succeeded and app_event.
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
            diagnosticsRepository.trackEvent(
                page = "",
                submethod = submethod,
                action = result,
                message_type = message_type,
                endpoint = api_call,
                response_code = statusCode.toString(),
                entity = arrayOf(
                    localValue,
                    localKey
                ),
                feature = "sign_in",
                operation = submethod1
            )
        } else {

            // On resend, only isException decides the outcome. statusCode is logged but never
            // checked, so 500 without an exception still counts as succeeded.
            val submethod11 = "sign_in_with_mobile"
            val result1 = if (isException) "failed" else "succeeded"

            message_type = if (isException) "app_exception" else "app_event"

            diagnosticsRepository.trackEvent(
                page = "",
                submethod = submethod11,
                action = result1,
                message_type = message_type,
                endpoint = "/api/getotp",
                response_code = statusCode.toString(),
                entity = arrayOf(
                    localValue,
                    localKey
                ),
                feature = "sign_in",
                operation = "resend_otp"
            )
        }
    }
}
