/*
 * Gson writes this object as a JSON request body with the room identity and two lists of co-host
 * IDs.
 */
package com.lorlania.core.network.api.hostcontroller.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets and reads private fields by reflection, so their keys still reach the JSON body.
 */
internal data class AddRemoveCoHostStatusRequest(
    @SerializedName("lorlaniaId")
    private val lorlaNiaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("roomPin")
    private val roomPin: String,
    @SerializedName("coHostsAdded")
    private val coHostsAdded: List<String>,
    @SerializedName("coHostsRemoved")
    private val coHostsRemoved: List<String>
)
