/*
 * Gson model for a webinar rating: a star count, a reason, a free-text description and whether to
 * submit it anonymously.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class WebinarFeedback(
    @SerializedName("star")
    var star: Int? = 0,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("rateAsAnonymous")
    var rateAsAnonymous: Boolean = false
)
