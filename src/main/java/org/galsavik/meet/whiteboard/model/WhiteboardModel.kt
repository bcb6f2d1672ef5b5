/*
 * Response model for the whiteboard calls: a jwt, a whiteboard id and nested HostInfo, each
 * nullable and left null when the JSON omits it.
 */
package org.galsavik.meet.whiteboard.model

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class WhiteboardModel(
    @JvmField
    @SerializedName("jwt")
    var jwt: String? = null,
    @JvmField
    @SerializedName("whiteboardId")
    var whiteboardId: String? = null,
    @JvmField
    @SerializedName("hostInfo")
    var hostInfo: HostInfo? = null
) {
}
