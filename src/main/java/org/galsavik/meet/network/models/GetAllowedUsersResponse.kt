package org.galsavik.meet.network.models

import sa.b

/**
 * The success and isEnabled flags are separate, and neither has a default.
 */
data class GetAllowedUsersResponse(@b("success") val success:Boolean,
                                   @b("usersOnBehalf") val usersOnBehalf:List<UserInfo>,
                                   @b("isEnabled")val isEnabled:Boolean)
