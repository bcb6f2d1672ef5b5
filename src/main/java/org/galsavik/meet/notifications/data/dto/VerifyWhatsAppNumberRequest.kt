/*
 * Gson-mapped body that sends a phoneNo together with its otp. Both default to empty strings.
 */
package org.galsavik.meet.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class VerifyWhatsAppNumberRequest(
    @SerializedName("phoneNo")
    var phoneNo: String?= "",
    @SerializedName("otp")
    var otp: String? = ""
)
