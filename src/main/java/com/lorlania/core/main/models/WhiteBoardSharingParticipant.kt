/*
 * Pairs a whiteboard participant's display name with their uid.
 */
package com.lorlania.core.main.models

data class WhiteBoardSharingParticipant(val participantName: String, val participantUid: String)
