package org.galsavik.meet.authentication.source.dto

import serialization.JsonKey

/**
 * Both passwords are nullable and serialized under the same names.
 */
data class ChangeNewPasswordRequest(
    @JsonKey("newPassword")
    internal var newPassword: String?,

    @JsonKey("oldPassword")
    internal var oldPassword: String?,
)
