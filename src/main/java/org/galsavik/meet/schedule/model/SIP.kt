/*
 * Holds an optional SIP url and pin that Gson maps by key and Parcelize can pass between
 * components.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class SIP(@SerializedName("url")  var url: String?=null,
               @SerializedName("pin")  var pin: String?=null): Parcelable
