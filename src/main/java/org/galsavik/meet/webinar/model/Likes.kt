package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import sa.b

/**
 * Webinar Option Responses
 *
 * @constructor Create empty Likes
 */
@Parcelize
data class Likes(
	@field:b("showCount")
	val showCount: Boolean? = true,
	@field:b("reactionType")
	val reactions: List<String>? = emptyList(),
	@field:b("enabled")
	val enabled: Boolean? = true
) : Parcelable
