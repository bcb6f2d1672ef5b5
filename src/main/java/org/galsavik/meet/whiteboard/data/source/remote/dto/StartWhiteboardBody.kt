/*
 * Request body for both whiteboard start calls; Gson writes its two required strings under the
 * JSON keys named in SerializedName.
 */
package org.galsavik.meet.whiteboard.data.source.remote.dto

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class StartWhiteboardBody(
    @SerializedName("participantUri")
    val participantUri: String,
    @SerializedName("historyId")
    val historyId: String,
)
