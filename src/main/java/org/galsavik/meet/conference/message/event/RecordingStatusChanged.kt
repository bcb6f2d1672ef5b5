package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

/**
 * The host started (started = true) or stopped the recording.
 */
data class RecordingStatusChanged(val started: Boolean, val participant: SdkParticipant)
