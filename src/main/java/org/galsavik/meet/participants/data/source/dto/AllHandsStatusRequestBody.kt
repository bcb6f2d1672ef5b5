/*
 * Request body that Gson serializes under the annotated keys, carrying the lorlaniaId, room id,
 * room pin and the allHandsDown flag.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

/**
 * Both co-host lists default to empty, so Gson writes them as [] when a caller leaves them out.
 */
data class AllHandsStatusRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("roomPin")
    private val roomPin: String,
    @SerializedName("allHandsDown")
    private val allHandsDown: Boolean,
    @SerializedName("coHostsRemoved")
    private val coHostsRemoved: List<String> = listOf(),
    @SerializedName("coHostsAdded")
    private val coHostsAdded: List<String> = listOf()
)
