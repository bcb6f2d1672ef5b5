/*
 * Gson model for an event message whose "data" object is parsed into AddRemoveCoHostData.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class AddRemoveCoHost(

    @SerializedName("event")

    var eventName: String? = "",

    @SerializedName("data")

    var data: AddRemoveCoHostData? = null

)
