package org.galsavik.meet.group.data.source.remote.entity

import sa.b

/**
 * Group as read back from the server. Here members holds full Members records, not the plain
 * strings the request bodies send.
 */
data class BaseGroupResponse(
    @b("_id")
    val id: String,
    @b("userId")
    val userId: String,
    @b("title")
    val title: String,
    @b("avatar")
    val avatar: String,
    @b("cOn")
    val cOn: String,
    @b("mOn")
    val mOn: String,
    @b("ownerName")
    val ownerName: String,
    @b("ownerLName")
    val ownerLName: String,
    @b("ownerPhoneNo")
    val ownerPhoneNo: String,
    @b("ownerEmailId")
    val ownerEmailId: String,
    @b("members")
    val members: List<Members>,
)
