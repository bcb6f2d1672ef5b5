/*
 * Value event for a host turning a participant's camera mute on or off.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class HostMutedParticipantCamera(
        @JvmField val toMute: Boolean,
        @JvmField val sdkParticipant: SdkParticipant,
        @JvmField val targetHostUserId: String,
        @JvmField val targetParticipantUri: String? = "",
        @JvmField val targetParticipantId: String? = ""
) : ConferenceMessageShareEvent
