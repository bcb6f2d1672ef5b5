/*
 * Groups three optional IPAddress values for the internet, DNS and intranet addresses, read by
 * Gson from their keys and made Parcelable through Parcelize.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Settings(@SerializedName("internetIp") var internetIp: IPAddress?=null,
                    @SerializedName("dnsAddress") var dnsAddress: IPAddress?=null,
                    @SerializedName("intranetIp") var intranetIp: IPAddress?=null) : Parcelable
