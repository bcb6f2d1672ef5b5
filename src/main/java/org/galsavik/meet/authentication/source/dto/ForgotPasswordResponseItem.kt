package org.galsavik.meet.authentication.source.dto

import serialization.JsonKey

/**
 * success is nullable and mutable, so readers must handle null.
 */
data class ForgotPasswordResponseItem(

    @JsonKey("success")
     var success: Boolean?
)
