/*
 * One nullable, mutable target string that Gson maps to key target.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class WebinarAnswerLiveRequest(
    @SerializedName("target")
    var target: String?
)
