/*
 * Holds one chat member's details, including a deletion flag and a phone number.
 */
package com.lorlania.core.network.api.chat.model

data class Member(
    val _id: String,
    val isDeleted: Boolean,
    val lname: String,
    val name: String,
    val phoneNo: String
)
