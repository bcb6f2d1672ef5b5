/*
 * Request body that serializes a single nullable history id as historyId.
 */
package com.lorlania.core.network.api.recording.model

import com.google.gson.annotations.SerializedName

data class RecordingRequest(@SerializedName("historyId") private val historyId: String?)
