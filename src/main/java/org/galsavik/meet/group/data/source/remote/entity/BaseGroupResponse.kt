/*
 * Gson model of one group in a response: its ids, title, avatar, cOn and mOn values, owner
 * details, and a members array decoded into Members.
 */
package org.galsavik.meet.group.data.source.remote.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these non-null fields by reflection, so a missing JSON key still leaves null.
 */
data class BaseGroupResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("cOn")
    val cOn: String,
    @SerializedName("mOn")
    val mOn: String,
    @SerializedName("ownerName")
    val ownerName: String,
    @SerializedName("ownerLName")
    val ownerLName: String,
    @SerializedName("ownerPhoneNo")
    val ownerPhoneNo: String,
    @SerializedName("ownerEmailId")
    val ownerEmailId: String,
    @SerializedName("members")
    val members: List<Members>,
)
