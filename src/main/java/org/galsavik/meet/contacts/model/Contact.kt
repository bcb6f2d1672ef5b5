/*
 * Describes a contact read from JSON by Gson; each property takes the key named in its
 * SerializedName, so id comes from _id.
 */
package org.galsavik.meet.contacts.model

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.network.models.ProfilePicMetaData

/**
 * id, imageMeta and tenantId have no defaults and must be supplied; the other fields have defaults
 * but accept null.
 */
data class Contact(
    @field:SerializedName("email")
    var email: String? = "",
    @field:SerializedName("_id")
    var id: String,
    @field:SerializedName("imageMeta")
    var imageMeta: ProfilePicMetaData?,
    @field:SerializedName("lname")
    var lname: String? = "",
    @field:SerializedName("name")
    var name: String? = "",
    @field:SerializedName("phoneNo")
    var phoneNo: String? = "",
    @field:SerializedName("profilePic")
    var profilePic: String? = "",
    @field:SerializedName("tenantId")
    var tenantId: String
)
