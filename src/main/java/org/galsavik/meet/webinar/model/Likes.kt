package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Webinar Option Responses
 *
 * @constructor Create empty Likes
 */
@Parcelize
data class Likes(
	@field:SerializedName("showCount")
	val showCount: Boolean? = true,
	@field:SerializedName("reactionType")
	val reactions: List<String>? = emptyList(),
	@field:SerializedName("enabled")
	val enabled: Boolean? = true
) : Parcelable
