package org.galsavik.meet.network.models

import sa.b

/**
 * Response pairing a success flag with the full list of users acting on behalf.
 */
data class UpdateUserOnBehalfInfoList(
    @b("success")
    val success: Boolean,
    @b("usersOnBehalf")
    val usersOnBehalfList: List<UserInfo>
)
