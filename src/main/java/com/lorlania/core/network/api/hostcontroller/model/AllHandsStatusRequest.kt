/*
 * Gson writes this object as a JSON body that sets the allHandsDown flag for a room.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

/**
 * Both co-host lists default to empty, so callers may leave them out and Gson still writes them as
 * empty JSON arrays.
 */
internal data class AllHandsStatusRequest(
    @SerializedName("lorlaniaId")
    private val lorlaNiaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("roomPin")
    private val roomPin: String,
    @SerializedName("allHandsDown")
    private val allHandsDown: Boolean,
    @SerializedName("coHostsRemoved")
    private val coHostsRemoved: List<String> = emptyList(),
    @SerializedName("coHostsAdded")
    private val coHostsAdded: List<String> = emptyList()

)
