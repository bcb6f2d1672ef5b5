package org.galsavik.meet.authentication.source.dto

import serialization.JsonKey

/**
 * The private fields can be set only through the constructor.
 */
data class EmailSignUpRequestBody(
    @JsonKey("name")  private val name: String,
    @JsonKey("lname") private val lname: String,
    @JsonKey("emailId")  private val emailId: String,
    @JsonKey("code")  private val code: String
)
