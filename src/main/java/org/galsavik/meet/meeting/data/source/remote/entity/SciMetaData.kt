/*
 * Read-only, non-null value nested inside OfficialMeetingDetails; judgeName is a list, so it can
 * hold more than one name.
 */
package org.galsavik.meet.meeting.data.source.remote.entity

data class SciMetaData(
    val adminGenerated: Boolean,
    val courtNo: String,
    val judgeName: List<String>,
    val listType: String,
    val listbefore: String,
    val roasterId: String
)
