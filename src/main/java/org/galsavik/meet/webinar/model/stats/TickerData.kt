package org.galsavik.meet.webinar.model.stats

import sa.b

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled later; readers must null-check each field.
 */
data class TickerData(
    @b("_id")
    var _id: String? = null,
    @b("withUserName")
    var withUserName: Boolean? = null,
    @b("meetingId")
    var meetingId: String? = null,
    @b("text")
    var text: String? = null,
    @b("userId")
    var userId: String? = null,
    @b("messageType")
    var messageType: String? = null,
    @b("cOn")
    var cOn: String? = null,
    @b("mOn")
    var mOn: String? = null,
    @b("__v")
    var __v: Int? = null,
    @b("name")
    var name: String? = null,
    @b("components")
    var components: List<TickerComponents>? = null,
    @b("markedByName")
    var markedByName: String? = null
)
