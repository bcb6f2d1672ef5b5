/*
 * Gson-mapped body that carries one enabled flag, which is false when not set.
 */
package org.galsavik.meet.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class WhatsAppEnableRequest(
    @SerializedName("enabled")
    var enabled: Boolean = false
)
