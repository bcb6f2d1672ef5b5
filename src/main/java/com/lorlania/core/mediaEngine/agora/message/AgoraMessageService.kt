/*
 * Drives one Agora RTM client and one channel behind MessageService. configureRtmKit creates the
 * client and logs in; login success, or an already-logged-in error, creates and joins the channel,
 * and a successful join emits RtmSetup(true) on the shared flow. The send methods serialize a
 * ConferenceMessage to JSON text and return quietly when no client exists. leaveAndLogout leaves
 * and releases the channel, then logs out and releases the client. The nullable client and channel
 * fields are the shared state, so sends before setup or after teardown have no effect.
 */
package com.lorlania.core.mediaEngine.agora.message

import android.content.Context
import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.agora.AgoraChannelMessageCallback
import com.lorlania.core.mediaEngine.conference.message.MessageService
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.RtmSetup
import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage
import com.lorlania.core.shareevent.SharedEventFlow
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions
import io.agora.rtm.jni.LOGIN_ERR_CODE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgoraMessageService(
    private val applicationContext: Context,
    private val channelMessageCallback: AgoraChannelMessageCallback,
    private val messageClientCallback: AgoraMessageClientCallback,
    private val channelMessageSharedFlowEvent: SharedEventFlow<ConferenceMessageShareEvent>,
) : MessageService {
    private companion object {
        private const val TAG = "AgoraMessageService"
    }

    /**
     * Assigned only once login has gone through, and cleared at the start of leaveAndLogout; while
     * it is null, channel sends go nowhere.
     */
    private var rtmChannel: RtmChannel? = null
    private var rtmClient: RtmClient? = null

    /**
     * logout gets no callback, so release runs straight away without waiting for the logout
     * result. Nulling the field makes later sends return early.
     */
    private fun logoutRtmClient() {
        rtmClient?.logout(null)
        rtmClient?.release()
        rtmClient = null
    }

    /**
     * Channel-level messages go to channelMessageCallback. If createChannel yields null, for
     * example because there is no client, no join happens and RtmSetup is never emitted.
     */
    private fun createChannel(agoraChannelName: String) {
        rtmChannel = rtmClient?.createChannel(agoraChannelName, channelMessageCallback)

        if (rtmChannel == null) {
            Logger.error(TAG, "Failed to create channel!")
            return
        }

        rtmChannel?.join(
            object : ResultCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    Logger.info(TAG, "Successfully joined RTM channel!")
                    // RtmSetup(true) is the only setup signal; a failed join is only logged.
                    CoroutineScope(Dispatchers.Main).launch {
                        channelMessageSharedFlowEvent.invokeEvent(RtmSetup(true))
                    }
                }

                override fun onFailure(rtmErrorInfo: ErrorInfo) {
                    Logger.error(TAG, "Failed to join channel! with $rtmErrorInfo")
                }
            },
        )
    }

    override fun configureRtmKit(
        appId: String,
        token: String,
        userId: String,
        channelId: String,
    ) {
        // messageClientCallback becomes the listener for this client, so it receives its peer
        // messages and connection state changes.
        rtmClient =
            RtmClient.createInstance(
                applicationContext,
                appId,
                messageClientCallback,
            )
        Logger.debug(
            TAG,
            "Start Called with agoraUserId = [$userId], agoraChannelName = [$channelId]",
        )

        rtmClient?.login(
            token,
            userId,
            object : ResultCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    Logger.info(TAG, "Successfully logged-in to RTM Client!")
                    createChannel(channelId)
                }

                override fun onFailure(rtmErrorInfo: ErrorInfo) {
                    Logger.error(TAG, "Failed to join channel! with $rtmErrorInfo")
                    // An already-logged-in error is treated like success so the channel still gets
                    // created. Any other login error leaves rtmChannel null.
                    if (rtmErrorInfo.errorCode == LOGIN_ERR_CODE.LOGIN_ERR_ALREADY_LOGGED_IN.swigValue()) {
                        createChannel(channelId)
                    }
                }
            },
        )
    }

    override fun leaveAndLogout() {
        // The channel is copied to a local and the field is cleared before leave, so the callbacks
        // release the captured channel and a send made in the meantime finds no channel.
        val channel = rtmChannel
        if (channel == null) {
            logoutRtmClient()
            return
        }
        rtmChannel = null
        channel.leave(
            object : ResultCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    Logger.info(TAG, "Successfully leave RTM channel!")
                    channel.release()
                    logoutRtmClient()
                }

                // Failure takes the same teardown path as success, so the client is logged out and
                // released even when leaving fails.
                override fun onFailure(rtmErrorInfo: ErrorInfo) {
                    Logger.error(TAG, "Failed to leave channel! with $rtmErrorInfo")
                    channel.release()
                    logoutRtmClient()
                }
            },
        )
    }

    override fun sendChannelMessage(message: ConferenceMessage) {
        Logger.debug(TAG, "sendChannelMessage called with message = [$message]!")
        // The RtmMessage comes from the client, so a missing client ends the call before anything
        // is sent.
        val rtmMessage: RtmMessage = rtmClient?.createMessage() ?: return
        rtmMessage.text = message.toJsonString()
        // The null result callback means the delivery outcome is never observed.
        rtmChannel?.sendMessage(rtmMessage, null)
    }

    override fun sendPrivateMessage(message: ConferenceMessage) {
        Logger.debug(TAG, "sendPrivateMessage called with message = [$message]!")
        val rtmMessage: RtmMessage = rtmClient?.createMessage() ?: return
        rtmMessage.text = message.toJsonString()
        val sendMessageOptions = SendMessageOptions()
        // targetParticipantUri is used directly as the peer id, and the send options are left at
        // their defaults.
        rtmClient?.sendMessageToPeer(message.targetParticipantUri, rtmMessage, sendMessageOptions, null)
    }
}
