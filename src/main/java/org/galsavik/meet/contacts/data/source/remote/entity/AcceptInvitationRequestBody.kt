package org.galsavik.meet.contacts.data.source.remote.entity

import sa.b

/**
 * Request body holding only the id of the user the invitation is for.
 */
data class AcceptInvitationRequestBody(
    @b("userId")
    val userId: String
)
