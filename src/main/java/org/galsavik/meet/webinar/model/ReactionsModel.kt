/*
 * Gson-mapped count paired with an _id, both nullable and null by default.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class ReactionsModel(
    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("_id")
    var _id: String? = null
)
