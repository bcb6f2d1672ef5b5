/*
 * Gson request body with group_id, title, desc, members and avatar keys, which is the
 * CreateGroupRequestBody fields plus a group id and a desc.
 */
package org.galsavik.meet.group.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateGroupRequestBody(
    @SerializedName("group_id")
    val groupId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("members")
    val members: List<String>,
    @SerializedName("avatar")
    val avatar: String,
)
