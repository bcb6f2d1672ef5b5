package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import sa.b

/**
 * Webinar Option Responses
 *
 * @constructor Create empty Options
 */
@Parcelize
data class Options(
	@field:b("allowGuests")
	val allowGuests: Boolean? = false,
	@field:b("comments")
	val comments: Boolean? = false,
	@field:b("onDemand")
	val onDemand: Boolean? = false,
	@field:b("practiceSession")
	val practiceSession: Boolean? = false,
	@field:b("quesAns")
	val quesAns: Boolean? = false,
	@field:b("record")
	val record: Boolean? = false,
	@field:b("thankYouMsg")
	val thankYouMsg: ThankYouMsg? = null,
	@field:b("ticker")
	val ticker: Ticker? = null,
	@field:b("views")
	val views: Views? = null,
	@field:b("likes")
	val likes: Likes? = null
) : Parcelable
