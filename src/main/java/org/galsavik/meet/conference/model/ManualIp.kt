package org.galsavik.meet.conference.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

@Parcelize
data class ManualIp(
    @field:b("_id")
    var id: String? = null,
    @field:b("type")
    var type: String? = null,
    @field:b("ipaddress")
    var ipaddress: String = "",
    @field:b("cOn")
    var cOn: String? = null
):Parcelable
