/*
 * Holds one user record, mapping JSON keys such as lname, imageMeta and _id onto properties for
 * Gson, and is Serializable for Java serialization.
 */
package org.galsavik.meet.search.models

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor; non-null strings start
 * empty and isActivated starts true.
 */
@StabilityInferred(parameters = 0)
data class Users(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("lname")
    var lName: String? = "",
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("phoneNo")
    var phoneNo: String? = "",
    @SerializedName("tenantId")
    var tenantId: String = "",
    @SerializedName("_id")
    var _id: String = "",
    @SerializedName("userID")
    var userID: String = "",
    @SerializedName("isActivated")
    var isActivated: Boolean = true,
    @SerializedName("imageMeta")
    var profileImage: ProfilePicMetaData? = null
) : Serializable
