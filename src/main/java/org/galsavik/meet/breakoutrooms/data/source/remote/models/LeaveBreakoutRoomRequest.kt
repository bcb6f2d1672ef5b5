package org.galsavik.meet.breakoutrooms.data.source.remote.models

import sa.b

/**
 * All four values are required and non-null; being private, they are not readable by callers.
 */
data class LeaveBreakoutRoomRequest(
    @b("userId")
    private val userId: String,
    @b("participantUri")
    private val participantUri: String,
    @b("deviceId")
    private val deviceId: String,
    @b("participantName")
    private val participantName: String
)
