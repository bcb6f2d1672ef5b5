/*
 * Holds a webinar's feature switches and nested ticker, view and like settings, read from matching
 * JSON keys by Gson and passed between Android components as a Parcelable.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; the switches
 * start false, while ticker, views and likes start null.
 */
@Parcelize
data class WebinarOptions(
    @SerializedName("ticker")
    var ticker: WebinarTicker? = null,

    @SerializedName("quesAns")
    var quesAns: Boolean? = false,

    @SerializedName("practiceSession")
    var practiceSession: Boolean? = false,

    @SerializedName("allowGuests")
    var allowGuests: Boolean? = false,

    @SerializedName("onDemand")
    var onDemand: Boolean? = false,


    @SerializedName("record")
    var record: Boolean? = false,

    @SerializedName("views")

    val views: Views? = null,

    @SerializedName("likes")
    val likes: Likes? = null

):
    Parcelable
