package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Webinar Option Responses
 *
 * @constructor Create empty Options
 */
@Parcelize
data class Options(
	@field:SerializedName("allowGuests")
	val allowGuests: Boolean? = false,
	@field:SerializedName("comments")
	val comments: Boolean? = false,
	@field:SerializedName("onDemand")
	val onDemand: Boolean? = false,
	@field:SerializedName("practiceSession")
	val practiceSession: Boolean? = false,
	@field:SerializedName("quesAns")
	val quesAns: Boolean? = false,
	@field:SerializedName("record")
	val record: Boolean? = false,
	@field:SerializedName("thankYouMsg")
	val thankYouMsg: ThankYouMsg? = null,
	@field:SerializedName("ticker")
	val ticker: Ticker? = null,
	@field:SerializedName("views")
	val views: Views? = null,
	@field:SerializedName("likes")
	val likes: Likes? = null
) : Parcelable
