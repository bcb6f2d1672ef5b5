/*
 * Gson response with a nullable success flag, defaulting to false when built in Kotlin without
 * arguments.
 */
package org.galsavik.meet.fcm.source.dto

import com.google.gson.annotations.SerializedName

data class SuccessResponse(@SerializedName("success")
                           var success: Boolean? = false)
