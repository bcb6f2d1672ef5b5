/*
 * JSON "status" fills status; leaveStatue has no SerializedName and starts as
 * LeaveAllStatus.NOTIFY.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class LeaveAllModel(
    @JvmField
    @SerializedName("status")
    val status: String? = null,
    var leaveStatue: LeaveAllStatus = LeaveAllStatus.NOTIFY
)
