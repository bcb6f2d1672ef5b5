package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

/**
 * Parcelize serializes these constructor fields; flags default to false, while ticker, views and
 * likes default to null.
 */
@Parcelize
data class WebinarOptions(
    @b("ticker")
    var ticker: WebinarTicker? = null,

    @b("quesAns")
    var quesAns: Boolean? = false,

    @b("practiceSession")
    var practiceSession: Boolean? = false,

    @b("allowGuests")
    var allowGuests: Boolean? = false,

    @b("onDemand")
    var onDemand: Boolean? = false,


    @b("record")
    var record: Boolean? = false,

    @b("views")

    val views: Views? = null,

    @b("likes")
    val likes: Likes? = null

):
    Parcelable
