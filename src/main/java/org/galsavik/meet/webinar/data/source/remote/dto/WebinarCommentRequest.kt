/*
 * Message type plus a list of WebinarComponents; both nullable, mutable and Gson-mapped.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class WebinarCommentRequest(
    @SerializedName("messageType")
    var messageType: String?,
    @SerializedName("components")
    var components: List<WebinarComponents>?
)
