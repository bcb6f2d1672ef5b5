/*
 * Gson-mapped body that carries one phone number under the JSON key phoneNo and defaults to empty.
 */
package org.galsavik.meet.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class ChangeWhatsAppNumberRequest(
    @SerializedName("phoneNo")
    var phoneNo: String? = ""
)
