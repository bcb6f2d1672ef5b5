package org.galsavik.meet.webinar.model

import sa.b

/**
 * Every property is nullable with a default, so an empty instance is valid; answerLive starts
 * false, not null.
 */
data class QuesAnsweredSocketModel(
    @b("_id")
    var _id: String? = null,

    @b("status")
    var status: String? = null,

    @b("answerLive")
    var answerLive: Boolean? = false,

    @b("target")
    var target: String? = null,

    @b("title")
    var title: String? = null,

    @b("refId")
    var refId: String? = null,

    @b("userId")
    var userId: String? = null,

    @b("cOn")
    var cOn: String? = null,

    @b("mOn")
    var mOn: String? = null,

    @b("answer")
    var answer: String? = null
)
