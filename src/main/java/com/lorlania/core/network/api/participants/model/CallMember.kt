/*
 * Models one call member read from JSON by Gson, each field tied to its wire key and left null
 * when that key is missing; equality and hashing look only at userId, so the other fields never
 * tell two members apart.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class CallMember(
    @field:SerializedName("_id")
    val id: String? = null,
    @field:SerializedName("userId")
    val userId: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("tpuname")
    val thirdPartyUserName: String? = null,
    @field:SerializedName("phoneNo")
    val phoneNo: String? = null
) {
    // Members are considered equal when their user ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val member = other as CallMember
        // Two members that both lack a userId compare equal, and both hash to 31.
        return userId == member.userId
    }

    override fun hashCode(): Int {
        return Objects.hash(userId)
    }
}
