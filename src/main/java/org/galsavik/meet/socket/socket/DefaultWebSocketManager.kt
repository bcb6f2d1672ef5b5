/*
 * Keeps one OkHttp WebSocket to the server's "/ws" endpoint, signed with the socket token, and
 * sends JSON strings through it. Strings sent while no socket exists are queued and sent once a
 * new connection opens. Each incoming text frame is read as JSON and answered with an "ack" event.
 * It is then routed on the main thread by its "event" name to the ISocketMessage implementor, the
 * EventBus, notifications or preferences. Connection state lives in webSocketConnect, status and
 * isConnected, written by the listener callbacks and by closeSocket. Callbacks from a socket that
 * is no longer current are ignored, and a failure or an abnormal close leads to an internet check
 * and a reconnect.
 */
package org.galsavik.meet.socket.socket

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galsavik.meet.lite.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.galsavik.meet.MainApplication
import org.galsavik.meet.appconfig.data.repository.AppConfigRepository
import org.galsavik.meet.authentication.TokenStore
import org.galsavik.meet.chat.model.GroupMemberRemoved
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.common.utilities.InternetCheckAsync
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.events.UpdateParticipantListEvent
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.model.MeetingRecordingProcessed
import org.galsavik.meet.schedule.model.IsIncomingCall
import org.galsavik.meet.settings.model.LiveStreamingSocketResponse
import org.galsavik.meet.socket.models.MoveToWaitingRoomPayload
import org.galsavik.meet.socket.models.RoomConnectionStatusUpdate
import org.galsavik.meet.socket.persenter.intractor.ConnectionStatus
import org.galsavik.meet.socket.persenter.intractor.WebSockConnect
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager
import org.galsavik.meet.socket.socketutils.WebSocketClientUtils
import org.galsavik.meet.socket.socketutils.WebSocketExtension.convertJsonToModel
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getGetAttendeeEventList
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getGetBreakOutRoomEventList
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getGetChatEventList
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getGetCoHostEventList
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getGetGroupEventList
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getGetLiveStreamEventList
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getGetMeetingEventList
import org.galsavik.meet.socket.socketutils.WebSocketExtension.getHistoryId
import org.galsavik.meet.socket.socketutils.WebSocketExtension.setBreakOutRoomCallResponse
import org.galsavik.meet.socket.socketutils.WebSocketExtension.setBreakOutRoomEndCallResponse
import org.galsavik.meet.socket.socketutils.WebSocketExtension.setRoomConnectionStatus
import org.galsavik.meet.socket.socketutils.WebSocketExtension.setTransferMeetingCallResponse
import org.galsavik.meet.videocall.view.activity.InComingCallUtility
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/*
 * Manages a Web-Socket connection using OkHttp3.
 * When connected you can send and receive Strings to/from the server.
 */
class DefaultWebSocketManager @Inject constructor(
    private val context: Context, private val pre: SharedPreferencesManager,private val repository: AppConfigRepository,
    private val socketMessageImplementor: ISocketMessage
) : WebSocketManager {

    /**
     * Socket in use, or null when none. connectWebSocketClient assigns it as soon as newWebSocket
     * returns, before onOpen, so a non-null value can still be connecting. OkHttp's send enqueues
     * a message on a socket that is still opening. Listener callbacks compare their socket to this
     * field to drop events from replaced sockets.
     */
    private var webSocketConnect: WebSocket? = null
    /**
     * Only sendSocketPayload sets CONNECTING, onOpen sets CONNECTED, and close, failure and
     * closeSocket set DISCONNECTED. sendSocketPayload reads it under a lock on this instance, so
     * sends made while CONNECTING only queue and do not start another connection.
     */
    private var status: ConnectionStatus = ConnectionStatus.DISCONNECTED
    /**
     * FIFO of outgoing strings waiting for a connection. It is filled by callers of
     * sendSocketPayload and drained on the OkHttp listener thread in onOpen, so it has to be a
     * concurrent queue.
     */
    private val messageQueue: Queue<String> = ConcurrentLinkedQueue()
    /**
     * Set by a "generic" event whose data text contains "CallCutNotification". callFinishEvent
     * reads it to decide whether to also clear the ringing flag, then resets it to false.
     */
    private var callCutNotificationEvent = false
    /**
     * Main-looper handler. socketResponseParse posts every parsed message here, so routing and
     * toasts run on the UI thread, not on OkHttp's reader thread.
     */
    private val webSocketHandler = Handler(Looper.getMainLooper())
    /**
     * Written only by setWebinarDetails. connectWebinarSocket reads it to choose between a
     * panelist join and an attendee join.
     */
    private var conferenceParams: Conference.Params? = null
    private var attendeeMeetingId: String? = null
    /**
     * lateinit, so setWebinarDetails must run before connectWebinarSocket. Otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var socketApiAdapter: SocketApiAdapter
    /**
     * True from onOpen until onClosed, onClosing, onFailure or closeSocket clears it for the
     * current socket.
     */
    private var isConnected: Boolean = false
        private set

    override fun isConnected(): Boolean = isConnected
    /**
     * Every "roomconnectionstatusupdate" is appended here, and nothing in this class removes
     * entries. Observers therefore receive the whole accumulated queue, not only the newest
     * update.
     */
    private val roomConnectionStatusQueue: Queue<RoomConnectionStatusUpdate> = LinkedList()
    /**
     * Posts the same queue object each time. Consumers see a live reference that later appends
     * also change.
     */
    private val roomConnectionLiveData = MutableLiveData<Queue<RoomConnectionStatusUpdate>>()

    companion object {
        private const val TAG = "WebSocketManager"

        // Shared by all instances through the companion object. While it is false,
        // cancelCallNotifications closes the socket before cancelling the notification.
        var isSocketCallReceivedEventDelivered = false

        // This routes one server message by its "event" field. The first matching branch handles
        // it and returns, and unmatched events are ignored. Most names compare case-insensitively.
        // The event lists and the two checks with == compare exactly. Any exception goes to
        // LorlaNiaExceptionHandler, so one bad message does not stop later ones.
        private fun parseSocketResponse(jsonObject: JSONObject, self: DefaultWebSocketManager) {
            try {
                // optString gives an empty string when "event" is missing. An empty string matches
                // no branch below, so such a message is dropped silently.
                val event = jsonObject.optString("event")
                if ("moveToWaitingRoom".equals(event, ignoreCase = true)) {
                    // The "data" object is converted to MoveToWaitingRoomPayload. It is published
                    // only when the conversion gives a non-null result.
                    val map = convertJsonToModel(
                        jsonObject.optJSONObject(
                            "data"
                        ), MoveToWaitingRoomPayload::class.java
                    )
                    if (map != null) {
                        EventBus.publish(map)
                    }
                    return
                }
                // Incoming call. The data is parsed first, then checked for duplicates, errors and
                // whether it targets this user.
                if (event.equals("call", ignoreCase = true)) {
                    Log.i(TAG, "Event : $event")
                    val dataJson = jsonObject.optJSONObject("data")
                    val payload = VideoCallUtils.parseCallNotificationPayload(
                        dataJson?.toString(),
                        self.context, self.pre
                    )
                    // De-duplication by time. If two call messages both carry time 5000, the first
                    // stores 5000 and the second returns here. A time that is not numeric makes
                    // toLong throw, and the outer catch handles it.
                    payload?.time?.let {
                        val lastCallNotificationTime = it.toLong()
                        if (lastCallNotificationTime == self.pre.lastCallNotificationTime) {
                            return
                        } else {
                            self.pre.lastCallNotificationTime = lastCallNotificationTime
                        }
                    }
                    // An "err" object shows its "errors" text as a toast and stops. The call time
                    // has already been stored above, so a retry with the same time is also
                    // skipped.
                    if (dataJson != null && dataJson.has("err")) {
                        val errJson = dataJson.optJSONObject("err")
                        val message = errJson?.optString("errors")
                        CustomView.ShowToast(self.context, message)
                        return
                    }
                    // Only a payload whose userIds contain the owner id rings. The call is
                    // processed on Dispatchers.IO in GlobalScope, so that work is not tied to any
                    // screen's lifecycle.
                    if (payload != null && payload.userIds?.contains(
                            self.pre.getOwnerId
                        ) == true) {
                        EventBus.publish(IsIncomingCall(true))
                        GlobalScope.launch(Dispatchers.IO) {
                            InComingCallUtility.processCallPayload(
                                self.context, dataJson?.toString() ?: "", false, self.pre, 0
                            )
                        }
                    }
                    return
                }
                if (event.equals("isonline", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), "onOff")
                    return
                }
                // "generic" is always forwarded as "disconnect" first. After that, the call-cut
                // flag is recomputed from the data text.
                if (event.equals("generic", ignoreCase = true)) {
                    val dataJson = jsonObject.optJSONObject("data")
                    self.socketMessageImplementor.getSocketMessage(
                        jsonObject.toString(),
                        "disconnect"
                    )
                    // Case-sensitive substring search over the serialized data object. A null data
                    // object gives false.
                    self.callCutNotificationEvent =
                        dataJson?.toString()
                            ?.contains("CallCutNotification", ignoreCase = false) ?: false
                    // Notifications are cancelled only when push details are stored, the message
                    // is not a call-cut, and multi-device call support is off.
                    if (self.pre.getPushNotificationDetails.isValidAndNotEmpty() && !self.callCutNotificationEvent) {
                        self.callCutNotificationEvent = false
                        if (!self.pre.isMultiDeviceCallSupport) {
                            self.cancelCallNotifications(
                                self.context,
                                self.pre
                            )
                        }
                    }
                    return
                }
                // The event lists are checked with contains. Names in these lists must therefore
                // match the server's spelling and case exactly, unlike the equals(ignoreCase)
                // branches.
                if (getGetMeetingEventList().contains(event)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("NORECORDERATTACHED", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(
                        jsonObject.toString(),
                        "NORECORDERATTACHED"
                    )
                    return
                }
                // After forwarding, pending call notifications are cleared when push details
                // exist, and the app-wide ringing flag is reset.
                if (event.equals("callAccept", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(
                        jsonObject.toString(),
                        "callAccept"
                    )
                    if (self.pre.getPushNotificationDetails.isValidAndNotEmpty()) {
                        self.cancelCallNotifications(self.context, self.pre)
                    }
                    MainApplication.instance().isIncomingCallRinging = false
                    return
                }
                // Forwarded first. Then callFinishEvent decides whether to cancel notifications,
                // using the flag set by an earlier "generic" event.
                if (event.equals("callFinish", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(
                        jsonObject.toString(),
                        "callFinish"
                    )
                    self.callFinishEvent()
                    return
                }
                // The history id extracted from the whole message is stored without any check for
                // empty values, unlike in the joinCall branch.
                if (event.equals("notifyHistoryToOwner", ignoreCase = true)) {
                    self.pre.setHistoryId(getHistoryId(jsonObject.toString()))
                    Log.d(TAG, "History Id :: = " + self.pre.getHistoryId)
                    return
                }
                // Always forwarded. The app also logs out when it is not in a call and not
                // ringing, and the stored JWT equals data.oldestToken. Any other combination only
                // forwards.
                if (event.equals("invalidateSession", ignoreCase = true)) {
                    Log.d(TAG, "callVideoActivity: invalidate" + !self.pre.getInCallFlag)
                    val dataJson = jsonObject.optJSONObject("data")
                    self.socketMessageImplementor.getSocketMessage(
                        jsonObject.toString(),
                        "invalidateSession"
                    )
                    if (dataJson != null) {
                        val inCallFlag = self.pre.getInCallFlag
                        val callRinging = MainApplication.instance().isIncomingCallRinging
                        val oldToken: String = dataJson.optString("oldestToken")
                        if (!inCallFlag && !callRinging && self.pre.getJwtToken
                                .equals(oldToken)
                        ) {
                            CustomView.ShowToast(
                                self.context,
                                self.context.getString(R.string.user_already_login)
                            )
                            self.context.logout(self.pre)
                            return
                        }
                    }
                    return
                }
                if (getGetChatEventList().contains(event)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                // Stores data.historyId only when it passes isValidAndNotEmpty, so an empty id
                // keeps the previous one.
                if (event.equals("joinCall", ignoreCase = true)) {
                    Log.i(TAG, "Event : $event")
                    if (jsonObject.has("data")) {
                        val dataJson = jsonObject.optJSONObject("data")
                        val history_id = dataJson?.optString("historyId")
                        if (history_id.isValidAndNotEmpty()) {
                            self.pre.setHistoryId(history_id)
                        }
                    }
                    return
                }
                // An "Unauthorized" login reply, when a socket token exists, triggers
                // connectWebinarSocket instead of being forwarded. Every other login reply is
                // forwarded.
                if (event.equals("login", ignoreCase = true)) {
                    val dataJson = jsonObject.optJSONObject("data")
                    val loginResponse = dataJson?.optString("message")
                    Log.d(TAG, "Login response : $loginResponse")
                    if (loginResponse.isValidAndNotEmpty() && loginResponse.equals(
                            "Unauthorized",
                            ignoreCase = true
                        ) && TokenStore.getSocketToken(self.pre).isValidAndNotEmpty()
                    ) {
                        self.connectWebinarSocket()
                        return
                    }
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                // Group events are forwarded and also parsed as GroupMemberRemoved and published
                // on the EventBus.
                if (getGetGroupEventList().contains(event)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    val groupLoginResponse = Gson().fromJson(
                        jsonObject.toString(),
                        GroupMemberRemoved::class.java
                    )
                    EventBus.publish(groupLoginResponse!!)
                    return
                }
                if (event.equals("joiningInvitation", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("joiningInvitationAccepted", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("joiningInvitationWaitingStopped", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("waitingRoomJoiningInvitationAction", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("externalContactInvitation", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (getGetAttendeeEventList().contains(event)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                // The update is queued right away, but the LiveData is posted from a main-looper
                // handler after 200 ms. Several updates arriving within that window are each
                // posted with the full queue.
                if (event.equals("roomconnectionstatusupdate", ignoreCase = true)) {
                    self.roomConnectionStatusQueue.add(
                        setRoomConnectionStatus(jsonObject.toString())
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        postRoomConnectionStatus(
                            self
                        )
                    }, 200)
                    return
                }
                // A breakout-room event is published only when the participant's deviceId equals
                // this device's id. Failures here are logged through Logger and never reach the
                // outer handler.
                if (getGetBreakOutRoomEventList().contains(event)) {
                    try {
                        val breakOutRoomResponse = setBreakOutRoomCallResponse(jsonObject.toString())
                        if (breakOutRoomResponse != null && self.pre.getDeviceId.equals(
                                breakOutRoomResponse.data.participant.deviceId
                            )
                        ) {
                            EventBus.publish(breakOutRoomResponse)
                        }
                    } catch (ex: Exception) {
                        Logger.error(
                            TAG,
                            "Could not process BR event",
                            ex
                        )
                    }
                    return
                }
                // The end-call response is published whenever it parses to non-null, with no
                // device check, unlike the breakout branch above.
                if (event.equals("breakoutRoomEndCall", ignoreCase = true)) {
                    val breakOutRoomEndCallResponse = setBreakOutRoomEndCallResponse(jsonObject.toString())
                    if (breakOutRoomEndCallResponse != null) {
                        try {
                            EventBus.publish(breakOutRoomEndCallResponse)
                        } catch (ex: Exception) {
                            Logger.error(
                                TAG,
                                "Could not process BR event",
                                ex
                            )
                        }
                    }
                    return
                }
                // Publishes an empty UpdateParticipantListEvent. The message content is not used.
                if (event.equals("participantleave", ignoreCase = true)) {
                    EventBus.publish(UpdateParticipantListEvent())
                    return
                }
                // The whole message is handed to setTransferMeetingCallResponse, and nothing is
                // forwarded or published here.
                if (event.equals("transferUserToDiffMeeting", ignoreCase = true)) {
                    setTransferMeetingCallResponse(jsonObject.toString())
                    return
                }
                if (event.equals("dropExisingCall", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("addToExistingCall", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("pwdUpdatePMI", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                // Live-stream events are parsed with Gson into LiveStreamingSocketResponse and
                // published on the EventBus.
                if (getGetLiveStreamEventList().contains(event)) {
                    val streamResponse =
                        Gson().fromJson(
                            jsonObject.toString(),
                            LiveStreamingSocketResponse::class.java
                        ) as LiveStreamingSocketResponse
                    streamResponse.let { EventBus.publish(it) }
                    return
                }
                if (getGetCoHostEventList().contains(event)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                if (event.equals("notifyDeclineToAll", ignoreCase = true)) {
                    self.socketMessageImplementor.getSocketMessage(jsonObject.toString(), event)
                    return
                }
                // Compared with ==, so only the exact name "recordingsProcessed" matches.
                if ("recordingsProcessed" == event) {
                    val recordingProcessedData = Gson().fromJson(
                        jsonObject.toString(),
                        MeetingRecordingProcessed::class.java
                    ) as MeetingRecordingProcessed
                    EventBus.publish(recordingProcessedData)
                    return
                }
                // A config-update broadcast refetches the app config only when data.platform
                // equals "Android", ignoring case. A message without data, or for another
                // platform, is ignored.
                if ("notifyUsersAboutConfigUpdate" == event) {
                    if (!jsonObject.has("data")) {
                        return
                    }
                    val platform = jsonObject.optJSONObject("data")
                    if (platform?.optString("platform").equals("Android", ignoreCase = true)) {
                        self.fetchAndSaveAppConfig()
                    }
                    return
                }
            } catch (ex: Exception) {
                LorlaNiaExceptionHandler.handle(ex)
            }
        }

        // Runs on the main looper after the 200 ms delay. postValue also works from other threads,
        // and values posted in quick succession may be merged into the last one.
        private fun postRoomConnectionStatus(self: DefaultWebSocketManager) {
            self.roomConnectionLiveData.postValue(self.roomConnectionStatusQueue)
        }
    }

    /**
     * Stores the webinar context that connectWebinarSocket later uses. It must be called at least
     * once before that method so the lateinit adapter is set.
     */
    override fun setWebinarDetails(
        conferenceParams: Conference.Params?,
        attendeeMeetingId: String?,
        socketApiAdapter: SocketApiAdapter
    ) {
        this.conferenceParams = conferenceParams
        this.attendeeMeetingId = attendeeMeetingId
        this.socketApiAdapter = socketApiAdapter
    }

    /**
     * When push details exist and no call-cut was flagged, it only cancels notifications. When a
     * call-cut was flagged, it also clears the ringing flag and resets the call-cut flag. With no
     * push details and no flag, it does nothing.
     */
    private fun callFinishEvent() {
        if (pre.getPushNotificationDetails.isValidAndNotEmpty() && !callCutNotificationEvent) {
            callCutNotificationEvent = false
            cancelCallNotifications(context, pre)
        } else if (callCutNotificationEvent) {
            cancelCallNotifications(context, pre)
            MainApplication.instance().isIncomingCallRinging = false
            callCutNotificationEvent = false
        }
    }

    /**
     * Closes the socket first unless the call-received event has been delivered. It then always
     * cancels the call notification.
     */
    private fun cancelCallNotifications(context: Context, spref: SharedPreferencesManager) {
        if (!isSocketCallReceivedEventDelivered) {
            closeSocket()
        }
        NotificationHelper.cancelCallNotification(context, spref)
    }

    /**
     * Closes with code 1000 and clears state at once, without waiting for onClosed. Because
     * webSocketConnect becomes null, the later onClosing or onClosed of this socket fails the
     * identity check and does not reconnect.
     */
    override fun closeSocket() {
        Log.i(TAG, "closeSocket")
        try {
            webSocketConnect?.close(1000, null)
            status = ConnectionStatus.DISCONNECTED
            webSocketConnect = null
            isConnected = false
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }
    }

    /**
     * With webinar params it joins as panelist using the scheduled meeting id. Otherwise it joins
     * as attendee only when an ongoing webinar exists and attendeeMeetingId is non-null.
     */
    override fun connectWebinarSocket() {
        val params = conferenceParams
        if (params != null && params.isWebinar) {
            socketApiAdapter.joinPanelistSocket(params.scheduledMeetingId)
        } else if (MainApplication.instance().isAnyOngoingWebinarExists()) {
            attendeeMeetingId?.let { socketApiAdapter.joinAttendeeSocket(it) }
        }
    }

    /**
     * Sends the status payload as is, with the same token, empty-check and queueing rules as
     * sendSocketPayload.
     */
    override fun getUserStatus(statusPayload: String) {
        sendSocketPayload(statusPayload)
    }

    /**
     * Opens a connection without a callback when a socket token exists. The URL is built from the
     * stored base URL plus "/ws".
     */
    override fun initializeSocket() {
        if (TokenStore.getSocketToken(pre).isValidAndNotEmpty()) {
            val socketUrl = "wss://${pre.getBaseUrlLink}/ws"
            connectWebSocketClient(socketUrl, null)
        }
    }

    /**
     * Builds {"event":"login","data":{"token":...}}. It sends this now if a socket object exists,
     * or opens one and sends it from onOpen. This path does not set status to CONNECTING.
     */
    override fun loginWithSocket() {
        if (TokenStore.getSocketToken(pre).isValidAndNotEmpty()) {
            try {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("event", "login")
                    val tokenJson = JSONObject()
                    tokenJson.put("token", TokenStore.getSocketToken(pre))
                    jsonObject.put("data", tokenJson)

                } catch (e: JSONException) {
                    // A JSONException only gets reported. Whatever fields were already put are
                    // still sent below.
                    LorlaNiaExceptionHandler.handle(e)
                }
                if (webSocketConnect != null) {
                    webSocketConnect?.send(jsonObject.toString())
                } else {
                    val webSockConnect: WebSockConnect = object : WebSockConnect {
                        override fun isConnected(isConnected: Boolean) {
                            if (isConnected) {
                                webSocketConnect?.send(jsonObject.toString())
                            }
                        }
                    }
                    val socketUrl = "wss://${pre.getBaseUrlLink}"
                    Log.d(TAG, "socketUrl = $socketUrl")
                    connectWebSocketClient("$socketUrl/ws", webSockConnect)
                }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "exception: " + e.localizedMessage
                )
                LorlaNiaExceptionHandler.handle(e)
            }
        }

    }

    /**
     * Has no effect in this class.
     */
    override fun userStatus(s: String?) {

    }

    /**
     * Builds {"event":"amAlive","data":{"token":...}} and sends it through sendSocketPayload, so a
     * ping made with no socket queues it and opens a connection. onOpen starts the pinging.
     */
    override fun pingPong() {
        try {
            val payload = JSONObject()
            payload.put("event", "amAlive")
            val dataJson = JSONObject()
            dataJson.put("token", TokenStore.getSocketToken(pre))
            payload.put("data", dataJson)
            Log.i(TAG, "sending amALive event")

            sendSocketPayload(payload.toString())
        } catch (ex: Exception) {
            LorlaNiaExceptionHandler.handle(ex)
        }
    }

    /**
     * Same steps as initializeSocket. checkInternetConnection calls it after a failure or an
     * abnormal close.
     */
    override fun reconnectSocket() {
        if (TokenStore.getSocketToken(pre).isValidAndNotEmpty()) {
            val socketUrl = "wss://${pre.getBaseUrlLink}/ws"
            connectWebSocketClient(socketUrl, null)
        }

    }

    /**
     * Does nothing without a socket token or when the message fails isValidAndNotEmpty. A message
     * sent with no socket and status DISCONNECTED is queued, status becomes CONNECTING, and a
     * connection starts. A second send that also found no socket then only queues. When onOpen
     * fires, the callback sends both in order.
     */
    override fun sendSocketPayload(message: String) {
        if (TokenStore.getSocketToken(pre).isValidAndNotEmpty()) {
            try {
                if (message.isValidAndNotEmpty()) {
                    if (webSocketConnect != null) {
                        webSocketConnect?.send(message)
                    } else {
                        messageQueue.add(message)
                        // The lock makes the status check and the switch to CONNECTING a single
                        // step among callers of this method, so two callers cannot both start a
                        // connection.
                        synchronized(this@DefaultWebSocketManager) {
                            if (status == ConnectionStatus.CONNECTED) {
                                while (!messageQueue.isEmpty()) {
                                    messageQueue.poll()?.let { webSocketConnect?.send(it) }
                                }
                            } else if (status != ConnectionStatus.CONNECTING) {
                                status = ConnectionStatus.CONNECTING
                                // On success, this callback drains everything queued up to onOpen,
                                // including messages added by other callers. A false result leaves
                                // the queue intact for a later connection.
                                val webSockConnect: WebSockConnect = object : WebSockConnect {
                                    override fun isConnected(isConnected: Boolean) {
                                        if (isConnected) {
                                            while (!messageQueue.isEmpty()) {
                                                messageQueue.poll()?.let { webSocketConnect?.send(it) }
                                            }
                                        }
                                    }
                                }
                                val socketUrl = "wss://${pre.getBaseUrlLink}"
                                connectWebSocketClient(
                                    "$socketUrl/ws",
                                    webSockConnect
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "sending message exception: " + e.localizedMessage
                )
                LorlaNiaExceptionHandler.handle(e)
            }
        }
    }

    /**
     * Returns the same LiveData instance on every call. Each value it emits is the accumulated
     * room-status queue.
     */
    override fun getRoomConnectionSocketData(): LiveData<Queue<RoomConnectionStatusUpdate>> {
        return roomConnectionLiveData
    }

    /**
     * Writes the companion-level flag, which every instance shares and cancelCallNotifications
     * reads.
     */
    override fun setIsSocketCallReceivedEventDelivered(isSocketCallReceivedEventDelivered: Boolean) {
        DefaultWebSocketManager.isSocketCallReceivedEventDelivered = isSocketCallReceivedEventDelivered
    }

    /**
     * Each call builds a new client with one-minute read, write and connect timeouts. A ping
     * interval of 0 turns off OkHttp's automatic ping frames, so liveness relies on the amAlive
     * events. With an empty token it returns before assigning, and status stays as it was.
     */
    private fun connectWebSocketClient(URL: String, webSockConnect: WebSockConnect?) {
        try {
            Log.i(TAG, "connectWebSocketClient socket Url = $URL")
            val client: OkHttpClient =
                WebSocketClientUtils.getSafeOkHttpClient().readTimeout(
                    1, TimeUnit.MINUTES
                ).writeTimeout(1, TimeUnit.MINUTES)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .pingInterval(0, TimeUnit.MILLISECONDS).build()
            val token = TokenStore.getSocketToken(pre)
            if (token.isEmpty())
                return
            // The raw socket token goes in the Authorization header. Assigning here replaces any
            // earlier socket reference, so callbacks from the earlier socket fail the identity
            // checks below.
            webSocketConnect = client.newWebSocket(
                Request.Builder().addHeader("Authorization", token).url(URL).build(),
                object : WebSocketListener() {
                    // State is set before the callback runs, so the callback's sends see a
                    // CONNECTED status and a non-null socket. Pinging starts on every successful
                    // open.
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        Log.v(TAG, "open " + response.message)
                        super.onOpen(webSocket, response)
                        isConnected = true
                        status = ConnectionStatus.CONNECTED
                        if (null != webSockConnect) webSockConnect.isConnected(true)
                        MainApplication.instance().startPinging()
                    }

                    // Empty frames and JSON without "event" are dropped. Text that is not JSON
                    // throws and is handled here. The ack is queued before routing, so the server
                    // is acknowledged even if routing later fails.
                    override fun onMessage(webSocket: WebSocket, text: String) {
                        super.onMessage(webSocket, text)
                        if (text.isNotEmpty()) {
                            try {
                                val jsonObject = JSONObject(text)
                                Logger.debug(
                                    TAG,
                                    "Socket Event received! with payload = $jsonObject"
                                )
                                if (jsonObject.has("event")) {
                                    val eventName = jsonObject.optString("event")
                                    sendAckEvent(eventName)
                                    socketResponseParse(jsonObject)
                                }
                            } catch (ex: Exception) {
                                LorlaNiaExceptionHandler.handle(ex)
                            }
                        }
                    }

                    // For the current socket it clears state and notifies the callback with false.
                    // It does not try to reconnect.
                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosed(webSocket, code, reason)
                        Log.d(TAG, "onCloseReceived")
                        if (webSocket !== webSocketConnect) return
                        isConnected = false
                        status = ConnectionStatus.DISCONNECTED
                        if (null != webSockConnect) webSockConnect.isConnected(false)
                        webSocketConnect = null
                    }

                    // Unlike onClosed, the callback is not notified. A failure on the current
                    // socket clears state and reconnects only if the internet check passes.
                    override fun onFailure(
                        webSocket: WebSocket,
                        t: Throwable,
                        response: Response?
                    ) {
                        Log.v(
                            TAG,
                            "failed = " + t.message
                        )
                        super.onFailure(webSocket, t, response)
                        if (webSocket !== webSocketConnect) return
                        isConnected = false
                        webSocketConnect = null
                        status = ConnectionStatus.DISCONNECTED
                        checkInternetConnection()
                    }

                    // Always answers the server's close with 1000 to finish the closing handshake,
                    // even for a replaced socket. Only the current socket updates state, and only
                    // a code other than 1000 leads to a reconnect attempt.
                    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                        super.onClosing(webSocket, code, reason)
                        Log.v(TAG, "closing $reason")
                        webSocket.close(1000, null)
                        if (webSocket !== webSocketConnect) return
                        isConnected = false
                        status = ConnectionStatus.DISCONNECTED
                        if (null != webSockConnect) webSockConnect.isConnected(false)
                        webSocketConnect = null
                        if (code != 1000) {
                            Log.v(TAG, "reconnecting = $code")
                            checkInternetConnection()
                        }
                    }
                })
        } catch (ex: Exception) {
            // Errors from building the client or request are reported. If reporting itself throws,
            // it is logged and reported a second time.
            try {
                LorlaNiaExceptionHandler.handle(ex)
            } catch (e: Exception) {
                Log.i(
                    TAG,
                    "socketException--->$e"
                )
                LorlaNiaExceptionHandler.handle(e)
            }
        }
    }

    private fun checkInternetConnection() {
        // Runs InternetCheckAsync and reconnects only when it reports true. No retry is scheduled
        // when it reports false.
        InternetCheckAsync {
            if (it) reconnectSocket()
        }.check()
    }

    /**
     * Sends {"event":"ack","data":{"originalEvent":name,"timestamp":ms}} from Dispatchers.IO in
     * GlobalScope. Because it goes through sendSocketPayload, an ack can be queued and can trigger
     * a connection. Blank event names get no ack.
     */
    private fun sendAckEvent(eventName: String) {
        if (eventName.isValidAndNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("event", "ack")

                    val dataJson = JSONObject()
                    dataJson.put("originalEvent", eventName)
                    dataJson.put(
                        "timestamp",
                        System.currentTimeMillis()
                    ) // current timestamp in ms
                    jsonObject.put("data", dataJson)

                    sendSocketPayload(jsonObject.toString())
                } catch (e: Exception) {
                    Logger.error(TAG, e.message, e)
                }
            }
        }
    }

    /**
     * Hands the message to the main-looper handler, so routing happens in arrival order on the UI
     * thread.
     */
    private fun socketResponseParse(jsonObject: JSONObject) {
        webSocketHandler.post { parseSocketResponse(jsonObject, this) }
    }

    private fun fetchAndSaveAppConfig() {
        // Fetches on a new IO scope. Only a Success with non-null data is saved, and Loading and
        // Failure are ignored with no retry.
        CoroutineScope(Dispatchers.IO).launch {
            val appConfigStream = repository.fetchAppConfig()
            when (appConfigStream) {
                is Result.Success -> {
                    // Save the fetched app configuration
                    appConfigStream.data?.let { appConfigStream ->
                        repository.saveAppConfig(appConfigStream)
                    }
                }

                is Result.Loading -> {
                }

                is Result.Failure -> {
                }

            }
        }
    }
}
