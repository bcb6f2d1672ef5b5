package org.galsavik.meet.group.data.source.remote.entity

import sa.b

/**
 * id and userId are required. Contact fields are nullable and default to empty.
 */
data class Members(
    @b("_id")
    val id: String,
    @b("userId")
    val userId: String,
    @b("phoneNo")
    val phoneNo: String? = "",
    @b("name")
    val name: String? = "",
    @b("lname")
    val lname: String? = "",
    @b("email")
    val email: String? = ""
)
