/*
 * Event pairing a started flag with an SdkParticipant. @JvmField exposes both to Java callers as
 * public fields.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class RecordingStatusChanged(
    @JvmField val started: Boolean,
    @JvmField val participant: SdkParticipant
) : ConferenceMessageShareEvent
