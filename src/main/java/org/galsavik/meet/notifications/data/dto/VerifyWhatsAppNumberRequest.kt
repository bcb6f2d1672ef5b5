package org.galsavik.meet.notifications.data.dto

import sa.b

/**
 * Both fields accept null but default to "" when not passed.
 */
data class VerifyWhatsAppNumberRequest(
    @b("phoneNo")
    var phoneNo: String?= "",
    @b("otp")
    var otp: String? = ""
)
