/*
 * Gson fills status from the JSON "status" key; it stays null when the key is absent.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class DisconnectVCModel(
    @SerializedName("status")
    val status: String? = null
)
