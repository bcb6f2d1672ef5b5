/*
 * Carries recording state parsed by Gson from the keys named in each annotation; each field
 * defaults to null.
 */
package org.galsavik.meet.recording.model

import com.google.gson.annotations.SerializedName

data class RecordingResponse (
	@SerializedName("currentlyRecording") var currentlyRecording : Boolean? = null,
	@SerializedName("recorderIds") var recorderIds : List<Any>? = null,
	@SerializedName("isDeleted") var isDeleted : Boolean? = null
)
