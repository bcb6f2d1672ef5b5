/*
 * Gson-serialized body that adds and removes co-hosts of one room in a single request.
 */
package org.galsavik.meet.participants.data.source.dto

import com.google.gson.annotations.SerializedName

/**
 * Private fields still serialize because Gson reads fields directly, and roomId is sent as roomID.
 */
internal data class AddRemoveCoHostStatusRequestBody(
    @SerializedName("lorlaniaId")
    private val lorlaniaId: String,
    @SerializedName("roomID")
    private val roomId: String,
    @SerializedName("roomPin")
    private val roomPin: String,
    @SerializedName("coHostsAdded")
    private val coHostsAdded: List<String>,
    @SerializedName("coHostsRemoved")
    private val coHostsRemoved: List<String>,
)
