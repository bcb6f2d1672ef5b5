package org.galsavik.meet.conference.model

import sa.b

/**
 * Plain class, so instances compare by identity; components and its elements may each be null.
 */
class Comments(
    @b("_id")
    var id: String? = null,

    @b("messageType")
    var messageType: String? = null,

    @b("userId")
    var userId: String? = null,

    @b("refId")
    var refId: String? = null,

    @b("cOn")
    var cOn: String? = null,

    @b("mOn")
    var mOn: String? = null,

    @b("components")
    var components: List<Components?>? = null
)
