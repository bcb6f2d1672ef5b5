/*
 * Camera mute event from the host; toMute tells muting from unmuting, and as a data class it
 * compares instances by all five fields.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class HostMutedParticipantCamera(val toMute: Boolean,
                                      val sdkParticipant: SdkParticipant,
                                      val targetHostUserId: String,
                                      val targetParticipantUri: String? = "",
                                      val targetParticipantId: String? = "")
