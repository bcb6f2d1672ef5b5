/*
 * Gson model with optional hash, extension and pin strings, each null until set.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

data class AddToLorlaNia(
    @SerializedName("hash")
    var hash: String? = null,
    @SerializedName("extension")
    var extension: String? = null,
    @SerializedName("pin")
    var pin: String? = null
)
