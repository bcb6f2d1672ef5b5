/*
 * A title and a target string, both nullable, mutable and Gson-mapped.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class WebinarQnARequest(
    @SerializedName("title")
    var title: String?,
    @SerializedName("target")
    var target: String?
)
