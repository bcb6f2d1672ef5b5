/*
 * Mutable record for one recent meeting entry.
 */
package org.galsavik.meet.meeting.model

/**
 * Only meetingId is optional at construction.
 */
data class RecentMeetingInfo(
    var id: String,
    var name: String,
    var time: String,
    var isActive: Boolean,
    var isSCIOfficial: Boolean,
    var meetingId: String = ""
)
