/*
 * Gson model for an event envelope whose "data" object maps to AddToExistingCallData; the Kotlin
 * property names differ from the JSON keys.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class AddToExistingCall(

    @SerializedName("event")
    var event_name: String? = "",

    @SerializedName("data")

    var data: AddToExistingCallData? = null

)
