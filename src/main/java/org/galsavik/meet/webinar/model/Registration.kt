package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

/**
 * Parcelable and immutable; defaults are false or 0, yet null remains possible.
 */
@Parcelize
data class Registration(
    @b("autoApprove")
    val autoApprove: Boolean? = false,

    @b("closeBeforeDays")
    val closeBeforeDays: Int? = 0,

    @b("enabled")
    val enabled: Boolean? = false
) : Parcelable
