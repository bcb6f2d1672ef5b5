package org.galsavik.meet.fcm.source.dto

import sa.b

/**
 * The property is named eventName, while its annotation string is userId.
 */
data class User(
    @b("userId") val eventName: String
)
