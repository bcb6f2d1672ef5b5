/*
 * Gson response item holding a nullable success flag from the forgotten-password call.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponseItem(

    @SerializedName("success")
     var success: Boolean?
)
