/*
 * Carries a single nullable flag, read from the JSON key enabled, saying whether the webinar
 * portal is on; it defaults to false.
 */
package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class WebinarPortal(
    @SerializedName("enabled")
    val enabled: Boolean? = false
):
    Parcelable
