package org.galsavik.meet.authentication.source.dto

import sa.b

/**
 * Both fields are private, so callers can build this body but never read its values back.
 */
data class PhoneSignUpRequestBody(
    @b("phoneNo")
    private val phoneNo: String,
    @b("code")
    private val code: String,

)
