/*
 * Payload of an AddRemoveCoHost message, holding a source name and a lorlaniaId.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

/**
 * Both strings start as empty strings rather than null, but an explicit JSON null still leaves
 * them null.
 */
data class AddRemoveCoHostData(

        @SerializedName("sourceName")

        var sourceName: String? = "",

        @SerializedName("lorlaniaId")

        var lorlaniaId: String? = "",
)
