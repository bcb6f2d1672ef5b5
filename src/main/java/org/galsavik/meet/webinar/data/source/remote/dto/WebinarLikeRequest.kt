/*
 * One nullable, mutable type string, mapped by Gson to key type.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class WebinarLikeRequest(
    @SerializedName("type")
    var type: String?
)
