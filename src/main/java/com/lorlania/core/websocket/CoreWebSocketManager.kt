/*
 * Keeps one OkHttp WebSocket open for a room session, sends outgoing JSON text and routes incoming
 * JSON by its "event" field. initializeSocket opens the socket and starts a coroutine that listens
 * on socketSharedFlowEvent for StartPingPong and StopPingPong. When the socket opens, onOpen sends
 * the queued messages and emits StartPingPong, which starts a periodic "amAlive" heartbeat. Each
 * incoming message that has an "event" key is acknowledged on a new thread and then handled on the
 * main thread: it goes either to ISocketMessage or, for room connection status updates, to
 * participantUpdateEventFlow. closeSocket closes the socket and cancels the coroutine scope, and
 * initializeSocket creates a new scope on its next call.
 */
package com.lorlania.core.websocket

import android.os.Handler
import android.os.Looper

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.ParticipantUpdateEvent
import com.lorlania.core.main.event.SocketParticipantLeave
import com.lorlania.core.main.event.SocketParticipantUpdate
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.launchPeriodicAsync
import com.lorlania.core.utils.preferences.PreferenceHelper
import com.lorlania.core.websocket.model.RoomConnectionStatusActionType
import com.lorlania.core.websocket.model.RoomConnectionStatusEventType
import com.lorlania.core.websocket.model.RoomConnectionStatusUpdate
import com.lorlania.core.websocket.model.SocketMessageEvent
import com.lorlania.core.websocket.model.StartPingPong
import com.lorlania.core.websocket.model.StopPingPong
import com.lorlania.core.websocket.model.chatEventList
import com.lorlania.core.websocket.model.getLiveStreamEventList
import com.lorlania.core.websocket.model.getRoomConnectionStatus
import com.lorlania.core.websocket.model.recordingEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.json.JSONObject

import java.util.LinkedList
import java.util.Queue

class CoreWebSocketManager(
    private val preferenceHelper: PreferenceHelper,
    private val socketMessage: ISocketMessage,
    private val socketOkHttp: OkHttpClient,
    private val socketRequest: Request,
    internal val socketSharedFlowEvent: SharedEventFlow<SocketMessageEvent>,
    internal val participantUpdateEventFlow: SharedEventFlow<ParticipantUpdateEvent>
) : WebSocketManager {

    /**
     * Set true only in onOpen. Set false by failure, closing, closed and closeSocket.
     * initializeSocket reads it to decide whether to open a new connection.
     */
    var isConnected = false
        private set

    /**
     * Assigned as soon as newWebSocket returns, before the handshake ends. The listener callbacks
     * compare their socket against it, so callbacks from a replaced socket change nothing.
     */
    var webSocketClient: WebSocket? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A var because closeSocket cancels it and initializeSocket replaces it when it is inactive.
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var status: ConnectionStatus = ConnectionStatus.DISCONNECTED
    /**
     * Holds messages written while no client exists; onOpen sends them. Every access sits inside
     * synchronized on this manager, because LinkedList is not thread-safe.
     */
    private val messageQueue: Queue<String> = LinkedList()
    /**
     * Handle of the heartbeat timer. startPingPong cancels it before each restart, so at most one
     * timer runs per start.
     */
    private var fetchTimer: Job? = null
    private var socketEventJob: Job? = null
    /**
     * Last job in a chain of participant-event jobs. Each new job first joins the previous one, so
     * events reach participantUpdateEventFlow in arrival order even though they run on
     * Dispatchers.Default.
     */
    private var participantEventJob: Job? = null


    /**
     * Suspends for as long as collection runs. It runs inside socketEventJob and ends only when
     * that job or the scope is cancelled.
     */
    private suspend fun observerSocketSharedFlowEvent() {
        socketSharedFlowEvent.events.filter {
            it == StartPingPong || it == StopPingPong
        }.collect { event ->
            if (event == StartPingPong) {
                startPingPong()
            } else if (event == StopPingPong) {
                stopPingPong()
            }
        }
    }

    private fun roomConnectionStatusEvent(roomConnectionStatusUpdate: RoomConnectionStatusUpdate) {
        Logger.debug(TAG, "roomConnectionStatusUpdate : $roomConnectionStatusUpdate")
        // Update events emit a SocketParticipantUpdate for each participant, but a
        // RemoveParticipant action is dropped. Refresh events with action "leave" emit
        // SocketParticipantLeave for sourceId. Any other event type does nothing.
        if (roomConnectionStatusUpdate.eventType == RoomConnectionStatusEventType.Update.eventType) {
            if (roomConnectionStatusUpdate.actionType == RoomConnectionStatusActionType.RemoveParticipant.actionType) {
                return
            }

            // Captures the current tail before it is replaced, so the new job can wait for it.
            val previousJob = participantEventJob
            participantEventJob = coroutineScope.launch {
                previousJob?.join()
                // A null participant list emits nothing.
                roomConnectionStatusUpdate.jioParticipants?.forEach { participant ->
                    participantUpdateEventFlow.invokeEvent(
                        SocketParticipantUpdate(participant)
                    )
                }
            }

        } else if (roomConnectionStatusUpdate.eventType == RoomConnectionStatusEventType.Refresh.eventType) {
            val previousJob = participantEventJob
            participantEventJob = coroutineScope.launch {
                previousJob?.join()
                // Compared with the literal "leave", not with a RoomConnectionStatusActionType
                // constant. A null sourceId emits nothing.
                if (roomConnectionStatusUpdate.actionType == "leave") {
                    roomConnectionStatusUpdate.sourceId?.let { participantId ->
                        participantUpdateEventFlow.invokeEvent(
                            SocketParticipantLeave(participantId)
                        )
                    }

                }
            }
        }
    }

    /**
     * An empty event name gets no ack. For event "chat" the message is
     * {"event":"ack","data":{"originalEvent":"chat","timestamp":<current ms>}}, built and sent on
     * a new plain thread rather than the listener's thread.
     */
    private fun sendAckEvent(eventName: String) {
        if (eventName.isNotEmpty()) {
            Thread {
                try {
                    val ackObject = JSONObject()
                    ackObject.put("event", "ack")
                    val ackDataObject = JSONObject()
                    ackDataObject.put("originalEvent", eventName)
                    ackDataObject.put(
                        "timestamp",
                        System.currentTimeMillis()
                    )// Add current timestamp
                    ackObject.put("data", ackDataObject)
                    // Goes through sendMessage, so the ack is queued when no client exists.
                    sendMessage(ackObject.toString())
                } catch (ignore: Exception) {
                    Logger.error(TAG,ignore.fillInStackTrace().toString())
                }
            }
                .start()
        }
    }

    enum class ConnectionStatus{
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    /**
     * With a client present, the message is sent directly and the result of send is ignored. With
     * no client, the message is queued under the lock. In the CONNECTED branch the queue is
     * drained only if webSocketClient has become non-null by the time it is read; otherwise the
     * message waits for onOpen.
     */
    private fun sendMessage(message: String) {
        if (webSocketClient == null) {
            // Adding to the queue and draining it both run under the lock on this.
            synchronized(this) {
                messageQueue.add(message)
                when(status){
                    ConnectionStatus.CONNECTED -> {
                        val client = webSocketClient
                        while (client != null && !messageQueue.isEmpty()) {
                            messageQueue.poll()?.let {
                                client.send(it)
                            } ?: break
                        }
                    }

                    // While connecting or disconnected, the message stays queued until the next
                    // onOpen drains it.
                    ConnectionStatus.CONNECTING -> {}
                    ConnectionStatus.DISCONNECTED -> {}
                }

            }
        } else {
            webSocketClient?.send(message)
        }
    }

    /**
     * Dispatch order matters: an event name found in several lists goes to the first matching
     * branch. Names that match no branch are ignored. The exception handler covers only work done
     * inside the posted block.
     */
    private fun socketResponseParse(jsonObject: JSONObject) {
        /*
        - NOTE :  The parsing is executed on the main thread.
         */
        mainHandler.post {
            try {
                val incomingEvent = jsonObject.optString("event")
                when {
                    chatEventList.contains(incomingEvent) -> {
                        socketMessage.onSocketMessage(
                            jsonObject.toString(),
                            incomingEvent,
                            coroutineScope
                        )
                    }

                    getLiveStreamEventList.contains(incomingEvent) -> {
                        socketMessage.onSocketMessage(
                            jsonObject.toString(),
                            incomingEvent,
                            coroutineScope
                        )
                    }

                    // Case-insensitive prefix match, so both "RoomConnectionStatusUpdate" and
                    // "roomconnectionstatusupdate_x" match. A null parse result is skipped.
                    incomingEvent.startsWith("roomconnectionstatusupdate", true) -> {
                        getRoomConnectionStatus(jsonObject.toString())?.let { roomConnectionStatus ->
                            roomConnectionStatusEvent(
                                roomConnectionStatus
                            )
                        }
                    }

                    recordingEvent.contains(incomingEvent) -> {
                        socketMessage.onSocketMessage(
                            jsonObject.toString(),
                            incomingEvent,
                            coroutineScope
                        )
                    }

                }
            }catch (ignore :Exception){
                Logger.error(TAG,ignore.fillInStackTrace().toString())
            }
        }
    }


    /**
     * Runs inside a coroutine so the timer becomes a child of it. The first heartbeat waits 20000
     * ms, and launchPeriodicAsync sets the interval after that.
     */
    private fun startPingPong() {
        coroutineScope.launch {
            fetchTimer?.cancel()
            fetchTimer = launchPeriodicAsync(this, startAfterMillis = 20000) {
                pingPong()
            }
        }
    }


    private fun stopPingPong() {
        // Cancels the job but keeps the reference. The next start cancels it again, which does
        // nothing.
        fetchTimer?.cancel()
    }


    override fun collectShareMessageFlow(): Flow<SocketMessageEvent> {
        return socketSharedFlowEvent.events
    }


    /**
     * Sends {"event":"amAlive","data":{"token":<guest JWT>}}. If no client exists, the message is
     * queued.
     */
    override fun pingPong() {
        try {
            val chatEvent = JSONObject()
            chatEvent.put("event", "amAlive")
            val dataJson = JSONObject()
            dataJson.put("token", preferenceHelper.getJwtGuestToken())
            chatEvent.put("data", dataJson)
            sendMessage(chatEvent.toString())
        }catch (e : Exception){
            Logger.error(TAG,e.fillInStackTrace().toString())
        }
    }

    override fun initializeSocket() {
        // Returns early only when the socket is open. While a handshake is still pending,
        // webSocketClient is set but isConnected is false, so a call then cancels the pending
        // connection, opens a new one and replaces webSocketClient.
        if (webSocketClient != null && isConnected) {
            // Socket is already open, no need to reinitialize the connection.
            return
        }

        // Cancel the previous job if it exists
        socketEventJob?.cancel()

        // Ensure coroutineScope is active
        if (!coroutineScope.isActive) {
            // closeSocket cancels the scope, and launches in a cancelled scope never run, so a
            // fresh scope is created here.
            coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        }


        socketEventJob = coroutineScope.launch {
            observerSocketSharedFlowEvent() // flow Event
        }

        // Cancels the pending or open socket. Its later callbacks then fail the identity checks
        // below.
        webSocketClient?.cancel()
        webSocketClient = socketOkHttp.newWebSocket(socketRequest, object : WebSocketListener() {

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                isConnected = true
                status = ConnectionStatus.CONNECTED
                // Draining under the same lock as sendMessage means a message can't be added
                // halfway through the drain.
                synchronized(this@CoreWebSocketManager) {
                    while (!messageQueue.isEmpty()) {
                        messageQueue.poll()?.let {
                            webSocket.send(it)
                        } ?: break
                    }
                }
                // Blocks the OkHttp callback thread until StartPingPong is emitted. The observer
                // from initializeSocket then starts the timer.
                runBlocking {
                    socketSharedFlowEvent.invokeEvent(StartPingPong)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                // Ignores callbacks from a socket that has already been replaced or cleared, so a
                // newer connection's state stays as it is.
                if (webSocket !== webSocketClient) return
                isConnected = false
                status = ConnectionStatus.DISCONNECTED
                webSocketClient = null
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                if (webSocket !== webSocketClient) return
                isConnected = false
                status = ConnectionStatus.DISCONNECTED
                webSocketClient = null
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                if (webSocket !== webSocketClient) return
                isConnected = false
                status = ConnectionStatus.DISCONNECTED
                webSocketClient = null
            }

            // Text that is not valid JSON throws and is logged. JSON without "event" is ignored
            // and gets no ack. The ack is sent before the event is handled.
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                if (text.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(text)
                        if (jsonObject.has("event")) {
                            val eventName = jsonObject.optString("event")
                            sendAckEvent(eventName)
                            socketResponseParse(jsonObject)
                        }
                    } catch (e: Exception) {
                        Logger.error(TAG,e.fillInStackTrace().toString())
                    }
                }
            }
        })
    }


    override fun closeSocket() {
        // Close the WebSocket connection.
        if(coroutineScope.isActive) {
            coroutineScope.launch {
                socketSharedFlowEvent.invokeEvent(StopPingPong)
            }
        }
        // 1000 is the normal-closure code in the WebSocket protocol. Because webSocketClient is
        // then cleared, the later onClosing and onClosed callbacks for this socket fail the
        // identity check.
        webSocketClient?.close(1000, null)
        status = ConnectionStatus.DISCONNECTED
        webSocketClient = null
        isConnected = false
        // After this, later launches in this scope do nothing until initializeSocket replaces it.
        coroutineScope.cancel()
    }


    private companion object {
        private const val TAG = "CoreWebSocketManager"
    }
}
