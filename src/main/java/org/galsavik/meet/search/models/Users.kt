package org.galsavik.meet.search.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import org.galsavik.meet.network.models.ProfilePicMetaData
import sa.b

/**
 * Constructor defaults make isActivated true and profileImage null; Java serialization throws if a
 * non-null profileImage isn't itself Serializable.
 */
@StabilityInferred(parameters = 0)
data class Users(
    @b("name")
    var name: String = "",
    @b("lname")
    var lName: String? = "",
    @b("email")
    var email: String? = "",
    @b("phoneNo")
    var phoneNo: String? = "",
    @b("tenantId")
    var tenantId: String = "",
    @b("_id")
    var _id: String = "",
    @b("userID")
    var userID: String = "",
    @b("isActivated")
    var isActivated: Boolean = true,
    @b("imageMeta")
    var profileImage: ProfilePicMetaData? = null
) : Serializable
