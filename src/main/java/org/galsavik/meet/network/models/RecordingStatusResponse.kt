/*
 * Reports whether a recording is in progress and whether the room allows recording.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class RecordingStatusResponse(
        @SerializedName("currentlyRecording") var isCurrentlyRecording: Boolean = false,
        @SerializedName("isRecordingAllowedForRoom") var isRecordingAllowedForRoom: Boolean = false
)
