/*
 * Gson model for a reply carrying one history id, null when absent.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class HistoryIdResponse(
    @SerializedName("historyId")
    val historyId: String? = null
)
