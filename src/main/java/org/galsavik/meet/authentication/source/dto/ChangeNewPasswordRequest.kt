/*
 * Gson request body holding the new and old password for a password change.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class ChangeNewPasswordRequest(
    @SerializedName("newPassword")
    internal var newPassword: String?,

    @SerializedName("oldPassword")
    internal var oldPassword: String?,
)
