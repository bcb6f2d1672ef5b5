package org.galsavik.meet.webinar.model

import sa.b

/**
 * qna unnanswered  count
 *
 * @constructor Create empty Qna un answered count
 */
data class QnAUnAnsweredCount(
	@field:b("qnasUnansweredCount")
	var qnasUnansweredCount: Int? = 0
)
