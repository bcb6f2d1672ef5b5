/*
 * A content string and its type string, both nullable, mutable, Gson-mapped.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class WebinarComponents(
    @SerializedName("content")
    var content: String?,
    @SerializedName("type")
    var type: String?
)
