/*
 * Gson model pairing a mutable likes count with the id of the meeting it belongs to.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class LikeCountSocketModel(
    @SerializedName("likesCount")
    var likesCount: Int? = 0,

    @SerializedName("meetingId")
    var meetingId: String? = null
)
