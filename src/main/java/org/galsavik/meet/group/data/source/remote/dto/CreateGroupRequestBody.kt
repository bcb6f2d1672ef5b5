/*
 * Request body that Gson turns into a JSON object with title, members and avatar keys.
 */
package org.galsavik.meet.group.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateGroupRequestBody(
    @SerializedName("title")
    val title: String,
    @SerializedName("members")
    val members: List<String>,
    @SerializedName("avatar")
    val avatar: String,
)
