package org.galsavik.meet.schedule.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

/**
 * Both fields default to null, so SIP() carries neither url nor pin.
 */
@Parcelize
data class SIP(@b("url")  var url: String?=null,
               @b("pin")  var pin: String?=null): Parcelable
