package org.galsavik.meet.authentication.source.dto

import sa.b

/**
 * Only phoneNo and otp are required; the other five fields default to null when omitted.
 */
data class VerifyOTPRequestBody(
    @b("phoneNo")
    val phoneNo: String,
    @b("otp")
    val otp: String,
    @b("code")
    val code: String? = null,
    @b("username")
    val username: String? = null,
    @b("lname")
    val lname: String? = null,
    @b("dualLogin")
    val dualLogin: Boolean? = null,
    @b("token")
    val token: String? = null
)
