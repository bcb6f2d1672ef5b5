/*
 * Holds a Gson-mapped event message: the JSON "event" and "data" keys fill two nullable fields.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class DropExistingCallModel(
    @SerializedName("event")
    var event_name: String? = "",
    @SerializedName("data")
    var data: DropExistingCallDataModel? = null
)
