/*
 * A Gson-mapped record of three string fields, of which only jcId may be null.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import com.google.gson.annotations.SerializedName

data class JcData(
    @SerializedName("bpUserId")
    val bpUserId: String,

    @SerializedName("jcId")
    val jcId: String?,

    @SerializedName("jcKey")
    val jcKey: String

)
