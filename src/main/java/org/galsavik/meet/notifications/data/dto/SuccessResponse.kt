package org.galsavik.meet.notifications.data.dto

import sa.b

/**
 * Property names isSuccess and isVerified differ from the strings "success" and "verification" in
 * their annotations.
 */
data class SuccessResponse(
    @b("success")
    var isSuccess: Boolean? = false,
    @b("message")
    var message: String? = "",
    @b("verification")
    var isVerified: Boolean? = false,
    @b("errors")
    var errors: String? = ""
)
