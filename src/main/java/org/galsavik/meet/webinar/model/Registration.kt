/*
 * Parcelable, Gson-mapped settings holding the autoApprove and enabled flags and the
 * closeBeforeDays count.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Registration(
    @SerializedName("autoApprove")
    val autoApprove: Boolean? = false,

    @SerializedName("closeBeforeDays")
    val closeBeforeDays: Int? = 0,

    @SerializedName("enabled")
    val enabled: Boolean? = false
) : Parcelable
