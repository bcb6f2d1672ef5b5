/*
 * Host-disconnect event; both target fields default to empty strings yet may also hold null.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class HostDisconnectedParticipant(val sdkParticipant: SdkParticipant,
                                       val targetParticipantUri: String? = "",
                                       val targetParticipantId: String? = "")
