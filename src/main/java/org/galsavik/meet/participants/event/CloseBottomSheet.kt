/*
 * Immutable event payload that holds only the participant id string.
 */
package org.galsavik.meet.participants.event

data class CloseBottomSheet(val participantId: String)
