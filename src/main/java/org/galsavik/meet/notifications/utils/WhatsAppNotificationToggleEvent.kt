package org.galsavik.meet.notifications.utils

import sa.b

data class WhatsAppNotificationToggleEvent(
        @field:b("isEnabled") val isEnabled: Boolean
)
