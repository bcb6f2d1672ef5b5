/*
 * Identity and credentials for a join request; the meeting id, pin, name and optional host token
 * can be reassigned after construction.
 */
package com.lorlania.core.main.models

data class JMJoinMeetingData(
    var meetingId: String,
    var meetingPin: String,
    var displayName: String,
    val version: String,
    val deviceId: String,
    var hostToken: String? = null
)
