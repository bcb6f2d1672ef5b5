package org.galsavik.meet.network.models

import sa.b

/**
 * Both flags are false when constructed without arguments.
 */
data class RecordingStatusResponse(
        @b("currentlyRecording") var isCurrentlyRecording: Boolean = false,
        @b("isRecordingAllowedForRoom") var isRecordingAllowedForRoom: Boolean = false
)
