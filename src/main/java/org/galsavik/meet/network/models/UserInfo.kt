/*
 * Gson model of one user profile. Only isOTT and imageMeta have defaults. Every other field must
 * be supplied when the class is built in Kotlin.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("lname")
    val lname: String,
    @SerializedName("phoneNo")
    val phoneNo: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("isOTT")
    val isOTT: Boolean? = null,
    @SerializedName("tenantId")
    val tenantId: String,
    @SerializedName("imageMeta")
    val imageMeta: ProfilePicMetaData? = ProfilePicMetaData("", "", "", ""),
)
