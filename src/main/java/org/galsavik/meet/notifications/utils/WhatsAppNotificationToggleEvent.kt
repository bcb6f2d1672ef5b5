/*
 * Carries one flag, which Gson serializes under the JSON key isEnabled.
 */
package org.galsavik.meet.notifications.utils

import com.google.gson.annotations.SerializedName

data class WhatsAppNotificationToggleEvent(
        @field:SerializedName("isEnabled") val isEnabled: Boolean
)
