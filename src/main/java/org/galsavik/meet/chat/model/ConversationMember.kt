package org.galsavik.meet.chat.model

import org.galsavik.meet.network.models.ProfilePicMetaData
import sa.b

/**
 * userId defaults to an empty string rather than null. isOTT defaults to true, unlike the other
 * two flags.
 */
data class ConversationMember(
    @field:b("_id") var userId: String = "",
    @field:b("name") var name: String? = "",
    @field:b("lname") var lname: String? = "",
    @field:b("email") var email: String? = "",
    @field:b("phoneNo") var phoneNo: String? = "",
    @field:b("imgData") var imgData: ProfilePicMetaData? = null,
    @field:b("imageMeta") var imageMeta: ProfilePicMetaData? = null,
    @field:b("proStatus") var proStatus: Boolean = false,
    @field:b("isOTT") var isOTT: Boolean = true,
    @field:b("isDataProtection") var isDataProtection: Boolean = false
)
