/*
 * A Gson-mapped pair of non-null integer values, each defaulting to 0.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import com.google.gson.annotations.SerializedName

data class RecordingExpirationTime(
    @SerializedName("freeOTTUser")
    val freeOTTUser: Int = 0,
    @SerializedName("tenantUser")
    val tenantUser: Int = 0
)
