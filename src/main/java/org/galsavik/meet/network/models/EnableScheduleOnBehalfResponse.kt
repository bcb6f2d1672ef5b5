/*
 * Gson-mapped response that carries a success flag and a message string.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class EnableScheduleOnBehalfResponse(@SerializedName("success") val success:Boolean,
                                          @SerializedName("message") val message:String)
