package org.galsavik.meet.notifications.data.dto

import sa.b

/**
 * enabled defaults to false when the constructor gets no arguments.
 */
data class WhatsAppEnableRequest(
    @b("enabled")
    var enabled: Boolean = false
)
