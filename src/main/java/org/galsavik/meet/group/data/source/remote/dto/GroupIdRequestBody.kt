/*
 * Gson request body that sends one group id under the key group_id.
 */
package org.galsavik.meet.group.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class GroupIdRequestBody(
    @SerializedName("group_id")
    val groupId: String
)
