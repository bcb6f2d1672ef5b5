/*
 * Describes one conversation participant parsed by Gson, with each property bound to its JSON key
 * on the backing field, so _id fills userId. Every parameter has a default, so Kotlin emits a
 * no-argument constructor and keys missing from the JSON keep these defaults, e.g. isOTT stays
 * true.
 */
package org.galsavik.meet.chat.model

import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName

data class ConversationMember(
    @field:SerializedName("_id") var userId: String = "",
    @field:SerializedName("name") var name: String? = "",
    @field:SerializedName("lname") var lname: String? = "",
    @field:SerializedName("email") var email: String? = "",
    @field:SerializedName("phoneNo") var phoneNo: String? = "",
    @field:SerializedName("imgData") var imgData: ProfilePicMetaData? = null,
    @field:SerializedName("imageMeta") var imageMeta: ProfilePicMetaData? = null,
    @field:SerializedName("proStatus") var proStatus: Boolean = false,
    @field:SerializedName("isOTT") var isOTT: Boolean = true,
    @field:SerializedName("isDataProtection") var isDataProtection: Boolean = false
)
