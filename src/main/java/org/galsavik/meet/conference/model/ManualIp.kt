/*
 * Manually entered IP entry, parsed by Gson from the annotated keys and made Parcelable through
 * @Parcelize so it can be passed between Android components. The address is non-null and starts as
 * an empty string.
 */
package org.galsavik.meet.conference.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class ManualIp(
    @field:SerializedName("_id")
    var id: String? = null,
    @field:SerializedName("type")
    var type: String? = null,
    @field:SerializedName("ipaddress")
    var ipaddress: String = "",
    @field:SerializedName("cOn")
    var cOn: String? = null
):Parcelable
