package org.galsavik.meet.schedule.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

/**
 * All three addresses are nullable and default to null when omitted.
 */
@Parcelize
data class Settings(@b("internetIp") var internetIp: IPAddress?=null,
                    @b("dnsAddress") var dnsAddress: IPAddress?=null,
                    @b("intranetIp") var intranetIp: IPAddress?=null) : Parcelable
