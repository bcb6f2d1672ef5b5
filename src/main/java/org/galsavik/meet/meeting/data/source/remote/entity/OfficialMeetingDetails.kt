/*
 * Holds one meeting record as read-only, non-null values; times such as startTime and modifiedOn
 * stay raw strings, and court details sit in a nested SciMetaData.
 */
package org.galsavik.meet.meeting.data.source.remote.entity

/**
 * Being a data class, equality, hashCode and copy cover all fifteen properties, including the
 * nested sciMetaData.
 */
data class OfficialMeetingDetails(
    val _id: String,
    val initiatedBy: String,
    val isDynamicRoom: Boolean,
    val isSCIOfficial: Boolean,
    val meetingUrl: String,
    val modifiedBy: String,
    val modifiedOn: String,
    val roomId: String,
    val scheduledDuration: Int,
    val sciMetaData: SciMetaData,
    val startTime: String,
    val status: String,
    val tenantId: String,
    val topic: String,
    val userId: String
)
