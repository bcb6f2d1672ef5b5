/*
 * Turns SMS notifications on or off on the server through the repository. Only after a confirmed
 * success does it store the same state locally, so the saved flag never gets ahead of the server.
 */
package org.galsavik.meet.notifications.data.domain.impls

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.notifications.data.domain.Notification
import org.galsavik.meet.notifications.data.dto.SuccessResponse
import org.galsavik.meet.notifications.data.repository.NotificationsRepository

/**
 * Sms notification implementation of the notification
 **/
public class SmsNotification(private val repository: NotificationsRepository) : Notification {
    override suspend fun updateNotification(state: Boolean): Result<SuccessResponse> {
        val result = repository.enableSmsNotification(state)
        // Any failure, null data or isSuccess other than true skips the local save, and the result
        // is still passed back unchanged.
        if (result is Result.Success && result.data?.isSuccess == true) {
            saveNotification(state)
        }
        return result
    }

    override suspend fun saveNotification(status: Boolean) {
        repository.saveSmsNotificationState(status)
    }
}
