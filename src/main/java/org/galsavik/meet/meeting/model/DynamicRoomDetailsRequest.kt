package org.galsavik.meet.meeting.model

import sa.b

/**
 * The property is private, so outside code sees it only through equals, hashCode and toString.
 */
data class DynamicRoomDetailsRequest (
    @b("usePersonal")
    private val usePersonal: Boolean?
)
