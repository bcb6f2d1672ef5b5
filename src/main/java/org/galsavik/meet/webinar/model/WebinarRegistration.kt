package org.galsavik.meet.webinar.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

/**
 * Flags default to false and closeBeforeDays to zero; hash and url start null.
 */
@Parcelize
data class WebinarRegistration(
    @b("enabled")
    var enabled: Boolean? = false,

    @b("autoApprove")
    var autoApprove: Boolean? = false,

    @b("closeBeforeDays")
    var closeBeforeDays: Int? = 0,

    @b("hash")
    var hash: String? = null,

    @b("url")
    var url: String? = null
):
    Parcelable
