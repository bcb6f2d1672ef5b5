/*
 * Describes a subscription record that Gson reads from JSON, where nullable strings default to
 * empty and isActive defaults to false.
 */
package org.galsavik.meet.network.data.model

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(
    @SerializedName("cOn")
    val cOn: String? = "",
    @SerializedName("expiresOn")
    val expiresOn: String? = "",
    @SerializedName("_id")
    val id: String? = "",
    @SerializedName("isActive")
    val isActive: Boolean = false,
    @SerializedName("planId")
    val planId: String? = "",
    @SerializedName("reSeller")
    val reSeller: String? = ""
)
