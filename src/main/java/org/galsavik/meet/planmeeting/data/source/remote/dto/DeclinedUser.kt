package org.galsavik.meet.planmeeting.data.source.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * A participant who declined a meeting: their user id and, for a series, the instance declined.
 */
data class DeclinedUser(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("declinedOn")
    var declinedOn: String? = null
)
