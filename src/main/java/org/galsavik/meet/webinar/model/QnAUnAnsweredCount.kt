package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

/**
 * qna unnanswered  count
 *
 * @constructor Create empty Qna un answered count
 */
data class QnAUnAnsweredCount(
	@field:SerializedName("qnasUnansweredCount")
	var qnasUnansweredCount: Int? = 0
)
