package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

/**
 * Nullable, yet defaults to false when omitted from the constructor.
 */
@Parcelize
data class WebinarPortal(
    @b("enabled")
    val enabled: Boolean? = false
):
    Parcelable
