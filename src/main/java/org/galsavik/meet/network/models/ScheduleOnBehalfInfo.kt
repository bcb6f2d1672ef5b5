/*
 * Wraps the JSON list of UserInfo under scheduleOnBehalf together with a success flag.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName

data class ScheduleOnBehalfInfo(
        @SerializedName("scheduleOnBehalf") val scheduleOnBehalf: List<UserInfo>,
        @SerializedName("success") val success: Boolean
)
