package org.galsavik.meet.notifications.data.dto

import sa.b

/**
 * phoneNo is nullable but defaults to "", not null, when omitted.
 */
data class ChangeWhatsAppNumberRequest(
    @b("phoneNo")
    var phoneNo: String? = ""
)
