/*
 * Holds one flag, false unless set, for cancelling a notification.
 */
package org.galsavik.meet.notifications.data.model

data class StopRingtoneNotification(
    val cancelNotification: Boolean = false,
)
