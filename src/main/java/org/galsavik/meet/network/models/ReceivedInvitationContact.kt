package org.galsavik.meet.network.models

import sa.b

/**
 * This will hold the user info.
 */
data class ReceivedInvitationContact(
    @b(value = "_id") val userId: String = "",
    @b(value = "name") val name: String = "",
    @b(value = "email") val email: String = "",
    @b(value = "lname") val lastName: String = ""
)
