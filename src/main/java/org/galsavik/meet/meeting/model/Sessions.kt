package org.galsavik.meet.meeting.model

import sa.b

/**
 * broadcasting defaults to false yet stays nullable, so null must be handled apart from false;
 * start and end times stay unparsed strings.
 */
data class Sessions(
    @field:b("_id")
    var _id: String? = null,

    @field:b("topic")
    var topic: String? = null,

    @field:b("description")
    var description: String? = null,

    @field:b("startTime")
    var startTime: String? = null,

    @field:b("endTime")
    var endTime: String? = null,

    @field:b("meetingId")
    var meetingId: String? = null,

    @field:b("parentMeetingId")
    var parentMeetingId: String? = null,

    @field:b("meetingUrl")
    var meetingUrl: String? = null,

    @field:b("type")
    var type: String? = null,

    @field:b("broadcasting")
    var broadcasting: Boolean? = false,

    @field:b("invites")
    var invites: List<String>? = null,
)
