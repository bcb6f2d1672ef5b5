/*
 * Connects a conference to a real-time messaging service and sends conference messages over it.
 * start logs the client in, then createChannel creates and joins the channel named by the
 * repository, reporting the outcome through the optional connection callback. Channel messages go
 * through the stored channel, while private messages go straight to a peer through the client;
 * both are serialized to JSON text first. stop leaves and releases the channel, clears it and logs
 * out, so start has to run again before channel messages are sent.
 */
package org.galsavik.meet.libraries.agora

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import io.agora.rtm.jni.LOGIN_ERR_CODE
import org.galsavik.meet.conference.message.MessageService
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.libraries.agora.data.AgoraRepository
import org.galsavik.meet.libraries.logger.Logger

class AgoraMessageService(
    private val rtmClient: RtmClient,
    private val repository: AgoraRepository,
    private val channelMessageCallback: AgoraChannelMessageCallback,
    private val logger: Logger
) : MessageService {

    companion object {
        private const val TAG = "AgoraMessageService"
    }

    /**
     * Assigned by createChannel before the join has finished and cleared by stop; while it is
     * null, channel sends do nothing.
     */
    private var rtmChannel: RtmChannel? = null

    override fun sendChannelMessage(
        message: ConferenceMessage,
        callback: MessageService.MessageCallback?
    ) {
        logger.debug(TAG, "sendChannelMessage called with message = [$message]!")
        val rtmMessage = rtmClient.createMessage()
        rtmMessage.text = message.toJsonString()
        val resultCallback = resultCallbackOf(callback)
        // With no channel the safe call skips the send entirely, so the caller's callback is never
        // invoked.
        rtmChannel?.sendMessage(rtmMessage, resultCallback)
    }

    override fun sendPrivateMessage(
        message: ConferenceMessage,
        callback: MessageService.MessageCallback?
    ) {
        logger.debug(TAG, "sendPrivateMessage called with message = [$message]!")
        val rtmMessage = rtmClient.createMessage()
        rtmMessage.text = message.toJsonString()
        val sendMessageOptions = SendMessageOptions()
        // The peer is addressed by the message's targetParticipantUri, using default send options.
        rtmClient.sendMessageToPeer(
            message.targetParticipantUri,
            rtmMessage,
            sendMessageOptions,
            resultCallbackOf(callback)
        )
    }

    /**
     * Gives null when the caller passed no callback; otherwise it maps the result to onMessageSent
     * or onMessageSendingFailed and drops the error details.
     */
    private fun resultCallbackOf(callback: MessageService.MessageCallback?): ResultCallback<Void>? =
        if (callback != null) object : ResultCallback<Void> {
            override fun onSuccess(result: Void?) {
                callback.onMessageSent()
            }

            override fun onFailure(error: ErrorInfo) {
                callback.onMessageSendingFailed()
            }

        } else {
            null
        }

    private fun createChannel(connectionCallback: MessageService.ConnectionCallback?) {
        rtmChannel = rtmClient.createChannel(repository.agoraChannelName, channelMessageCallback)
        if (rtmChannel == null) {
            logger.error(TAG, "Failed to create channel!")
            // Returning here skips the join, so onConnected is never called on this path and the
            // caller only sees this failure.
            connectionCallback?.onFailed(1000, "Failed to create channel!")
            return
        }
        rtmChannel?.join(object : ResultCallback<Void> {
            override fun onSuccess(result: Void?) {
                logger.info(TAG, "Successfully joined RTM channel!")
                connectionCallback?.onConnected()
            }

            override fun onFailure(error: ErrorInfo) {
                logger.error(TAG, "Failed to join channel! with $error")
                connectionCallback?.onFailed(error.errorCode, error.errorDescription)
            }

        })
    }

    override fun start(connectionCallback: MessageService.ConnectionCallback?) {
        logger.debug(
            TAG,
            "Start Called with agoraUserId = [${repository.agoraUserId}], agoraChannelName = [${repository.agoraChannelName}]"
        )
        rtmClient.login(
            repository.agoraRtmToken,
            repository.agoraUserId.toString(),
            object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    logger.info(TAG, "Successfully logged-in to RTM Client!")
                    createChannel(connectionCallback)
                }

                override fun onFailure(error: ErrorInfo) {
                    // onFailed fires only when the existing login cannot be reused; otherwise
                    // createChannel reports the outcome.
                    logger.error(TAG, "Failed to join channel! with $error")
                    // An existing login session can still be used to join the channel
                    if (error.errorCode == LOGIN_ERR_CODE.LOGIN_ERR_ALREADY_LOGGED_IN.swigValue()) {
                        createChannel(connectionCallback)
                    } else {
                        connectionCallback?.onFailed(error.errorCode, error.errorDescription)
                    }
                }
            })
    }

    override fun stop() {
        // Leaving and releasing only happen when a channel exists, but the client is logged out in
        // every case.
        rtmChannel?.leave(null)
        rtmChannel?.release()
        rtmChannel = null
        rtmClient.logout(null)
    }

}
