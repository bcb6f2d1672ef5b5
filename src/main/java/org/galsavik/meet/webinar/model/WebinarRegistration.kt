/*
 * Holds a webinar's registration settings, read from matching JSON keys by Gson and passed between
 * Android components as a Parcelable.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * The switches default to false, closeBeforeDays to 0, and hash and url to null.
 */
@Parcelize
data class WebinarRegistration(
    @SerializedName("enabled")
    var enabled: Boolean? = false,

    @SerializedName("autoApprove")
    var autoApprove: Boolean? = false,

    @SerializedName("closeBeforeDays")
    var closeBeforeDays: Int? = 0,

    @SerializedName("hash")
    var hash: String? = null,

    @SerializedName("url")
    var url: String? = null
):
    Parcelable
