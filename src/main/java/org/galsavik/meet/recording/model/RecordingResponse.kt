package org.galsavik.meet.recording.model

import sa.b

/**
 * Every field defaults to null, so callers must handle all three being absent.
 */
data class RecordingResponse (
	@b("currentlyRecording") var currentlyRecording : Boolean? = null,
	@b("recorderIds") var recorderIds : List<Any>? = null,
	@b("isDeleted") var isDeleted : Boolean? = null
)
