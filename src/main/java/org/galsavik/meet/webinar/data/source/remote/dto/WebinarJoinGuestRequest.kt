package org.galsavik.meet.webinar.data.source.remote.dto

import sa.b

/**
 * Every field defaults to null, so the no-argument constructor is valid.
 */
data class WebinarJoinGuestRequest(
    @b("hash") var hash: String? = null,
    @b("firstName") var firstName: String? = null,
    @b("lastName") var lastName: String? = null,
    @b("emailId") var emailId: String? = null,
    @b("phoneNo") var phoneNo: String? = null
)
