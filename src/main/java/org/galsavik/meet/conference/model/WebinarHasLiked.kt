/*
 * Gson-mapped like status: a nullable liked flag plus a type string.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class WebinarHasLiked (
    @SerializedName("liked")
    var liked: Boolean? = null,

    @SerializedName("type")
    var type: String? = null
)
