package org.galsavik.meet.authentication.source.dto

import sa.b

/**
 * Every field is nullable with no default, so callers must null-check each one, success included.
 * Both expiry times are kept as unparsed strings.
 */
data class VerifyOtpResponse(@b("jwt")
                             val jwt: String?,
                             @b("jwt_expires_on")
                             val jwtExpiresOn: String?,
                             @b("reftoken_expires_on")
                             val reftokenExpiresOn: String?,
                             @b("refToken")
                             val refToken: String?,
                             @b("success")
                             val success: Boolean?,
                             @b("message")
                             val message: String?,
                             @b("status")
                             val status: String?,
                             @b("token")
                             val token: String?,
                             @b("errors")
                             val errors: String?)
