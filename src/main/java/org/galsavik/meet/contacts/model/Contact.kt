package org.galsavik.meet.contacts.model

import json.JsonKey
import org.galsavik.meet.network.models.ProfilePicMetaData

/**
 * Only id and tenantId are non-null. imageMeta is nullable but has no default, so it must always
 * be passed.
 */
data class Contact(
    @field:JsonKey("email")
    var email: String? = "",
    @field:JsonKey("_id")
    var id: String,
    @field:JsonKey("imageMeta")
    var imageMeta: ProfilePicMetaData?,
    @field:JsonKey("lname")
    var lname: String? = "",
    @field:JsonKey("name")
    var name: String? = "",
    @field:JsonKey("phoneNo")
    var phoneNo: String? = "",
    @field:JsonKey("profilePic")
    var profilePic: String? = "",
    @field:JsonKey("tenantId")
    var tenantId: String
)
