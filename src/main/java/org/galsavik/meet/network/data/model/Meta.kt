/*
 * Holds two strings that Gson fills from the JSON keys featureInfo and gifurl.
 */
package org.galsavik.meet.network.data.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("featureInfo")
    val featureInfo: String,
    @SerializedName("gifurl")
    val gifurl: String
)
