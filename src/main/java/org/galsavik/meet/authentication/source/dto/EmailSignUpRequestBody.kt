/*
 * Gson sign-up body with first name, last name, email and code. Its private fields are read only
 * through serialization.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class EmailSignUpRequestBody(
    @SerializedName("name")  private val name: String,
    @SerializedName("lname") private val lname: String,
    @SerializedName("emailId")  private val emailId: String,
    @SerializedName("code")  private val code: String
)
