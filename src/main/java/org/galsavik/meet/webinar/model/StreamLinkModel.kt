/*
 * Maps the JSON keys success, url, message and errors through Gson; every field is nullable and
 * defaults to null.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class StreamLinkModel(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("errors") var errors: String? = null
)
