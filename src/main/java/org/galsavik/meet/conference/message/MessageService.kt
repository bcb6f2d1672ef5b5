/*
 * Contract for a messaging connection: start and stop it, and send channel or private
 * ConferenceMessage values.
 */
package org.galsavik.meet.conference.message

import org.galsavik.meet.conference.model.ConferenceMessage

interface MessageService {
    /**
     * Each callback parameter defaults to null, so callers may omit result notification.
     */
    fun start(callback: ConnectionCallback? = null)
    fun stop()
    fun sendChannelMessage(message: ConferenceMessage, callback: MessageCallback? = null)
    fun sendPrivateMessage(message: ConferenceMessage, callback: MessageCallback? = null)

    interface MessageCallback {
        fun onMessageSent()
        fun onMessageSendingFailed()
    }

    interface ConnectionCallback {
        fun onConnected()
        fun onFailed(code: Int, reason: String)
    }
}
