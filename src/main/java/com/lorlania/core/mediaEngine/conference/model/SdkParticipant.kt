/*
 * Converts a participant record to and from JSON text using Gson.
 */
package com.lorlania.core.mediaEngine.conference.model

import com.google.gson.Gson

data class SdkParticipant(
  val uri: String,
  val id: String,
  var name: String = "",
  val type: Type = Type.NONE,
) {
  fun toJsonString(): String = Gson().toJson(this, SdkParticipant::class.java)

  companion object {
    // Gson returns null here for empty input, so callers must handle null.
    fun fromJson(json: String): SdkParticipant? = Gson().fromJson(json, SdkParticipant::class.java)
  }
}
