package com.lorlania.core.network.api.participants.model

import sa.b
import java.util.Objects

data class CallMember(
    @field:b("_id")
    val id: String? = null,
    @field:b("userId")
    val userId: String? = null,
    @field:b("name")
    val name: String? = null,
    @field:b("tpuname")
    val thirdPartyUserName: String? = null,
    @field:b("phoneNo")
    val phoneNo: String? = null
) {
    // Members are considered equal when their user ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val member = other as CallMember
        return userId == member.userId
    }

    override fun hashCode(): Int {
        // Hashes only userId so equal members share a hash; every member with a null userId equals
        // every other such member.
        return Objects.hash(userId)
    }
}
