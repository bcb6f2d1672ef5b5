/*
 * Carries an id and a nullable sharing flag, mapped to JSON through Gson names, with the flag
 * defaulting to false.
 */
package org.galsavik.meet.whiteboard.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class WhiteboardSharedInfo(
    @SerializedName("lorlaNiaId")
    var lorlaNiaId: String,
    @SerializedName("isWhiteboardShared")
    var isWhiteboardShared: Boolean? = false,
)
