/*
 * Gson response model holding a success flag and the users listed under "usersOnBehalf".
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class UpdateUserOnBehalfInfoList(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("usersOnBehalf")
    val usersOnBehalfList: List<UserInfo>
)
