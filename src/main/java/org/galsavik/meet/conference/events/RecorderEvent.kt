/*
 * Gson maps JSON keys onto these fields through @field:SerializedName, so renaming a property
 * keeps its JSON key.
 */
package org.galsavik.meet.conference.events

import com.google.gson.annotations.SerializedName

/**
 * Defaults are NOT_ATTACHED and empty strings, yet the strings are nullable, so JSON nulls can
 * replace them.
 */
data class RecorderEvent(
    @field:SerializedName("recorderState")
    var recorderState: RecorderState = RecorderState.NOT_ATTACHED,
    @field:SerializedName("lorlaniaId")
    var lorlaniaId: String? = "",
    @field:SerializedName("historyId")
    var historyId: String? = "",
    @field:SerializedName("message")
    var message: String? = ""
)
