/*
 * Holds a view count and meeting id read from JSON by Gson; either field stays null when absent.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class ViewCountSocketModel(
    @SerializedName("viewsCount")
    var viewsCount: Int? = null,
    @SerializedName("meetingId")
    var meetingId: String? = null,
)
