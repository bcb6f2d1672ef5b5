package org.galsavik.meet.network.models

import sa.b

/**
 * isOTT and imageMeta may be absent; imageMeta defaults to a blank placeholder rather than null.
 */
data class UserInfo(
    @b("_id")
    val _id: String,
    @b("name")
    val name: String,
    @b("lname")
    val lname: String,
    @b("phoneNo")
    val phoneNo: String,
    @b("email")
    val email: String,
    @b("isOTT")
    val isOTT: Boolean? = null,
    @b("tenantId")
    val tenantId: String,
    @b("imageMeta")
    val imageMeta: ProfilePicMetaData? = ProfilePicMetaData("", "", "", ""),
)
