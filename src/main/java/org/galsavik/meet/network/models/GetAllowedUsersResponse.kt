/*
 * Gson-mapped response with a success flag, a list of UserInfo entries under the key
 * usersOnBehalf, and a separate isEnabled flag.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class GetAllowedUsersResponse(@SerializedName("success") val success:Boolean,
                                   @SerializedName("usersOnBehalf") val usersOnBehalf:List<UserInfo>,
                                   @SerializedName("isEnabled")val isEnabled:Boolean)
