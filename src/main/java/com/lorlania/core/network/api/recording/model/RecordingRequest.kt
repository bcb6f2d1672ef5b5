package com.lorlania.core.network.api.recording.model

import sa.b

/**
 * historyId is private and may be null; callers cannot read it back.
 */
data class RecordingRequest(@b("historyId") private val historyId: String?)
