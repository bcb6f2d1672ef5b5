/*
 * socketConnect builds a fresh socket.io client with the join data as its query string. It wires
 * connect, disconnect and connect-error to the companion handlers through SocketAltEventRouter and
 * sends every other incoming event to onServerEvent. Outgoing requests all pass through request,
 * which adds the peer id and emits with a per-call acknowledgement object. Connection state is
 * kept in mConnectionState and mEverConnected: the first connect of a socket leaves the state
 * CONNECTING without notifying, and later connects report CONNECTED. Produce answers carry no
 * request data, so they are paired with their requests by arrival order through mPendingProduce.
 */
package com.galsavik.jmmediasdk.core.network

import com.galsavik.jmcore.Logger
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.parseqs.ParseQS
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import java.util.ArrayDeque

/**
 * Private and static, so only code inside this class can read this limit.
 */
private const val MAX_RECONNECTS = 20

/**
 * The media server's signalling socket (socket.io). Requests go out as events with an
 * acknowledgement; the answers and the server's own events reach RoomCore through
 * SocketRoomCallback, and the room data sent once the socket is up reaches JoinRoom through
 * SocketJoinCallback.
 */
class SocketConnection {

    /**
     * onSocketJoinError is raised for a null server URL, a failed socket construction, a connect
     * error before the first connect, and a joinRoom answer whose status is not ok.
     */
    interface SocketJoinCallback {
        fun onSocketJoinResponse(response: JSONObject?)
        fun onSocketJoinError()
    }

    /**
     * onSocketResponse receives every server event, including the socketConnected one that also
     * goes to the join callback.
     */
    interface SocketRoomCallback {
        fun onSocketResponse(methodName: String?, data: JSONObject?)
        fun onSocketProduce(kind: String?, appData: String?, share: Boolean?)
        fun onJoinInRoom(array: JSONArray?)
        fun onConsume(obj: JSONObject?)
        fun onProducerStats(obj: JSONObject?)
        fun onTransportStats(obj: JSONObject?)
        fun onSocketStateChanged(connectionState: JMCONNECTIONSTATE)
        fun onRestartIce(obj: JSONObject?)
    }

    private var mSocket: Socket? = null
    private var mJoinCallback: SocketJoinCallback? = null
    private var mRoomCallback: SocketRoomCallback? = null
    /**
     * Added to each request that does not already carry a peerId.
     */
    private var mPeerId: String? = null
    private var mConnectionState: JMCONNECTIONSTATE = JMCONNECTIONSTATE.DISCONNECTED
    /**
     * Reset by each socketConnect, so it separates a socket's first connect from the reconnects
     * that follow.
     */
    private var mEverConnected = false

    /** Produce requests waiting for their answer, oldest first (the answer names only the id). */
    private val mPendingProduce = ArrayDeque<JSONObject>()

    companion object {
        private const val TAG = "JMMedia_SocketConnection"

        // Yields null both for an empty argument list and for a first argument that is not a
        // JSONObject.
        private fun firstObject(args: Array<out Any?>): JSONObject? =
            if (args.isNotEmpty()) args[0] as? JSONObject else null

        /** joinRoom answer: the peers already in the room. */
        @JvmStatic
        fun onJoinRoomAck(connection: SocketConnection, args: Array<out Any?>) {
            val response = firstObject(args)
            Logger.d(TAG, "joinRoom ack: $response")
            // A missing status defaults to "ok", so {"data":[...]} counts as success and
            // {"status":"error"} as failure.
            if (response == null || response.optString("status", "ok") != "ok") {
                connection.mJoinCallback?.onSocketJoinError()
                return
            }
            // Tries the data array, then data.peers, then a top-level peers array, and falls back
            // to an empty array, so onJoinInRoom is never passed null from here.
            val peers = response.optJSONArray("data")
                ?: response.optJSONObject("data")?.optJSONArray("peers")
                ?: response.optJSONArray("peers")
                ?: JSONArray()
            connection.mRoomCallback?.onJoinInRoom(peers)
        }

        /** produce answer: the server's producer id for the oldest pending request. */
        @JvmStatic
        fun onProduceAck(connection: SocketConnection, args: Array<out Any?>) {
            val response = firstObject(args)
            Logger.d(TAG, "produce ack: $response")
            // The request is taken off the queue before the response is checked, so a null or
            // failed answer still consumes its entry. With audio produced and then video, the
            // first answer is paired with audio; this pairing holds only if answers come back in
            // request order.
            val request = synchronized(connection.mPendingProduce) { connection.mPendingProduce.poll() }
            if (response == null || request == null) return
            val data = response.optJSONObject("data") ?: response
            // optString returns "" when a key is absent, so an empty result means the answer had
            // neither producerId nor id.
            val producerId = data.optString("producerId", data.optString("id"))
            if (producerId.isEmpty()) {
                Logger.e(TAG, "produce failed: $response")
                return
            }
            // Missing appData or a missing share flag counts as not sharing.
            val share = request.optJSONObject("appData")?.optBoolean("share") ?: false
            connection.mRoomCallback?.onSocketProduce(request.optString("kind"), producerId, share)
        }

        /** consume answer: the consumer the server made. */
        @JvmStatic
        fun onConsumeAck(connection: SocketConnection, args: Array<out Any?>) {
            val response = firstObject(args)
            Logger.d(TAG, "consume ack: $response")
            connection.mRoomCallback?.onConsume(response)
        }

        /** getProducerStats answer. */
        @JvmStatic
        fun onProducerStatsAck(connection: SocketConnection, args: Array<out Any?>) {
            connection.mRoomCallback?.onProducerStats(firstObject(args))
        }

        /** getTransportStats answer. */
        @JvmStatic
        fun onTransportStatsAck(connection: SocketConnection, args: Array<out Any?>) {
            connection.mRoomCallback?.onTransportStats(firstObject(args))
        }

        /** The socket is connected. */
        @JvmStatic
        fun onConnect(connection: SocketConnection, args: Array<out Any?>) {
            Logger.d(TAG, "socket connected, id " + connection.mSocket?.id())
            // On the first connect the state changes without a callback; only reconnects notify
            // CONNECTED.
            if (connection.mEverConnected) {
                connection.updateConnectionState(JMCONNECTIONSTATE.CONNECTED)
            } else {
                connection.mConnectionState = JMCONNECTIONSTATE.CONNECTING
            }
            connection.mEverConnected = true
        }

        /** The socket dropped; the manager reconnects up to MAX_RECONNECTS times. */
        @JvmStatic
        fun onDisconnect(connection: SocketConnection, args: Array<out Any?>) {
            // socket.io reports "io client disconnect" when this side called disconnect, as
            // endCall does. Every other reason is treated as a drop that the manager will retry.
            val reason = if (args.isNotEmpty()) args[0].toString() else ""
            Logger.d(TAG, "socket disconnected: $reason")
            if (reason == "io client disconnect") {
                connection.updateConnectionState(JMCONNECTIONSTATE.DISCONNECTED)
            } else {
                connection.updateConnectionState(JMCONNECTIONSTATE.RECONNECTING)
            }
        }

        /** The socket could not connect. */
        @JvmStatic
        fun onConnectError(connection: SocketConnection, args: Array<out Any?>) {
            Logger.e(TAG, "socket connect error: " + (if (args.isNotEmpty()) args[0] else ""))
            // After the first connect, errors during reconnects are only logged; running out of
            // attempts is handled by the reconnect-failed listener set in socketConnect.
            if (!connection.mEverConnected) {
                connection.mJoinCallback?.onSocketJoinError()
            }
        }

        // Log-only handling. A null or non-object answer, or one without a status, is logged as
        // success.
        private fun ack(name: String, args: Array<out Any?>) {
            val response = firstObject(args)
            if (response != null && response.optString("status", "ok") != "ok") {
                Logger.e(TAG, "$name failed: $response")
            } else {
                Logger.d(TAG, "$name ack")
            }
        }

        @JvmStatic
        fun onConnectTransportAck(args: Array<out Any?>) = ack("connectTransport", args)

        @JvmStatic
        fun onResumeConsumerAck(args: Array<out Any?>) = ack("resumeConsumer", args)

        @JvmStatic
        fun onPauseConsumerAck(args: Array<out Any?>) = ack("pauseConsumer", args)

        @JvmStatic
        fun onResumeProducerAck(args: Array<out Any?>) = ack("resumeProducer", args)

        @JvmStatic
        fun onPauseProducerAck(args: Array<out Any?>) = ack("pauseProducer", args)

        @JvmStatic
        fun onEndProducerAck(args: Array<out Any?>) = ack("endProducer", args)

        @JvmStatic
        fun onEndCallAck(args: Array<out Any?>) = ack("endCall", args)

        @JvmStatic
        fun onSetPreferredLayersAck(args: Array<out Any?>) = ack("setPreferredLayers", args)

        @JvmStatic
        fun onSetPreferredLayersPriorityAck(args: Array<out Any?>) = ack("setPreferredLayersPriority", args)

        @JvmStatic
        fun onBroadcastMessageAck(args: Array<out Any?>) = ack("broadcastMessage", args)

        @JvmStatic
        fun onBroadcastMessageToPeerAck(args: Array<out Any?>) = ack("broadcastMessageToPeer", args)

        @JvmStatic
        fun onRequestAck(args: Array<out Any?>) = ack("request", args)
    }

    fun socketJoinResponseHandler(callback: SocketJoinCallback) {
        mJoinCallback = callback
    }

    fun socketRoomResponseHandler(callback: SocketRoomCallback) {
        mRoomCallback = callback
    }

    fun setPeerId(peerId: String) {
        mPeerId = peerId
    }

    /**
     * Notifies the room callback on every call, even when the state is unchanged.
     */
    fun updateConnectionState(state: JMCONNECTIONSTATE) {
        mConnectionState = state
        mRoomCallback?.onSocketStateChanged(state)
    }

    /**
     * Opens the socket to the media server (host or URL) with the data as the query: token, roomId
     * and, on a rejoin, oldPeerId. A rejoin closes the earlier socket first.
     */
    fun socketConnect(socketData: HashMap<String, String>, mediaServerUrl: String?) {
        // A null URL is reported as a join error and no socket is created.
        if (mediaServerUrl == null) {
            mJoinCallback?.onSocketJoinError()
            return
        }
        // off() removes the old socket's listeners first, so its disconnect does not run
        // onDisconnect and push this connection to DISCONNECTED while the new socket is being
        // opened.
        mSocket?.let {
            it.off()
            it.disconnect()
        }
        // Lets the new socket's first connect be treated as a first connect again.
        mEverConnected = false
        val url = if (mediaServerUrl.contains("://")) mediaServerUrl else "https://$mediaServerUrl"
        val options = IO.Options()
        // forceNew gives this socket its own Manager rather than one shared with earlier sockets
        // to the same URL.
        options.forceNew = true
        options.reconnection = true
        options.reconnectionAttempts = MAX_RECONNECTS
        // WebSocket only, so there is no polling fallback.
        options.transports = arrayOf("websocket")
        // The map is encoded as a URL query string, sending token, roomId and any oldPeerId as
        // query parameters.
        options.query = ParseQS.encode(socketData)
        try {
            // URI.create throws IllegalArgumentException for a malformed URL, which the
            // RuntimeException catch below turns into a join error.
            val socket = IO.socket(URI.create(url), options)
            mSocket = socket
            socket.on(Socket.EVENT_CONNECT, SocketAltEventRouter(this, 0))
            socket.on(Socket.EVENT_DISCONNECT, SocketAltEventRouter(this, 1))
            socket.on(Socket.EVENT_CONNECT_ERROR, SocketAltEventRouter(this, 2))
            // The catch-all listener receives the event name as the first argument, which
            // onServerEvent relies on.
            socket.onAnyIncoming { args -> onServerEvent(args) }
            // Raised after MAX_RECONNECTS failed attempts; the connection then reports
            // DISCONNECTED.
            socket.io().on(Manager.EVENT_RECONNECT_FAILED) {
                updateConnectionState(JMCONNECTIONSTATE.DISCONNECTED)
            }
            // Set directly, so no state callback fires before the socket connects.
            mConnectionState = JMCONNECTIONSTATE.CONNECTING
            socket.connect()
        } catch (e: RuntimeException) {
            Logger.e(TAG, "socketConnect: " + e.message)
            mJoinCallback?.onSocketJoinError()
        }
    }

    /** An event the server sent: the room data once connected, then the room's events. */
    private fun onServerEvent(args: Array<out Any?>) {
        if (args.isEmpty()) return
        val name = args[0] as? String ?: return
        val data = if (args.size > 1) args[1] as? JSONObject else null
        // When the server expects an acknowledgement, the last argument is an Ack. It is answered
        // with status ok before the event is dispatched, whatever the callbacks then do.
        if (args.size > 1 && args[args.size - 1] is Ack) {
            val reply = JSONObject()
            reply.put("status", "ok")
            (args[args.size - 1] as Ack).call(reply)
        }
        // Only a socketConnected event carrying rtpCapabilities reaches the join callback, and it
        // is still passed to the room callback below.
        if (name == "socketConnected" && data != null && data.has("rtpCapabilities")) {
            mJoinCallback?.onSocketJoinResponse(data)
        }
        mRoomCallback?.onSocketResponse(name, data)
    }

    private fun request(event: String, obj: JSONObject, ack: Ack) {
        val socket = mSocket
        // Before socketConnect has run, the request is dropped with a log entry and its ack is
        // never called.
        if (socket == null) {
            Logger.e(TAG, "$event: socket not connected")
            return
        }
        try {
            // Writes into the caller's object and leaves a peerId that is already present
            // untouched.
            if (mPeerId != null && !obj.has("peerId")) {
                obj.put("peerId", mPeerId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        socket.emit(event, arrayOf<Any>(obj), ack)
    }

    fun joinRoom(obj: JSONObject) = request("joinRoom", obj, SocketEventRouter(this, 0))

    fun produce(obj: JSONObject) {
        // Queued before emitting, so the answer cannot arrive before its request is in the queue.
        synchronized(mPendingProduce) { mPendingProduce.add(obj) }
        request("produce", obj, SocketEventRouter(this, 1))
    }

    fun consume(obj: JSONObject) = request("consume", obj, SocketEventRouter(this, 2))

    fun getProducerStats(obj: JSONObject) = request("getProducerStats", obj, SocketEventRouter(this, 3))

    fun getTransportStats(obj: JSONObject) = request("getTransportStats", obj, SocketEventRouter(this, 4))

    fun restartIce(obj: JSONObject) = request("restartIce", obj, Ack { args ->
        val response = firstObject(args)
        // Passes the answer's data object when there is one and otherwise the whole answer, which
        // may be null.
        mRoomCallback?.onRestartIce(response?.optJSONObject("data") ?: response)
    })

    /**
     * Sends connectTransport over the existing socket; it does not open the socket, which is
     * socketConnect's job.
     */
    fun connect(obj: JSONObject) = request("connectTransport", obj, SocketEventAdapter(0))

    fun resumeConsumer(obj: JSONObject) = request("resumeConsumer", obj, SocketEventAdapter(1))

    fun pauseConsumer(obj: JSONObject) = request("pauseConsumer", obj, SocketEventAdapter(2))

    fun resumeProducer(obj: JSONObject) = request("resumeProducer", obj, SocketEventAdapter(3))

    fun pauseProducer(obj: JSONObject) = request("pauseProducer", obj, SocketEventAdapter(4))

    fun endProducer(obj: JSONObject) = request("endProducer", obj, SocketEventAdapter(5))

    /** Ends the call for this peer and closes the socket once the server has answered. */
    fun endCall(obj: JSONObject) = request("endCall", obj, Ack { args ->
        SocketEventAdapter(6).call(args)
        // Disconnecting from inside the ack gives the reason "io client disconnect", so
        // onDisconnect reports DISCONNECTED and no reconnect is attempted.
        mSocket?.disconnect()
    })

    fun setPreferredLayers(obj: JSONObject) = request("setPreferredLayers", obj, SocketEventAdapter(7))

    fun setPreferredLayersPriority(obj: JSONObject) =
        request("setPreferredLayersPriority", obj, SocketEventAdapter(8))

    fun broadcastMessage(obj: JSONObject) = request("broadcastMessage", obj, SocketEventAdapter(9))

    fun broadcastMessageToPeer(obj: JSONObject) =
        request("broadcastMessageToPeer", obj, SocketEventAdapter(10))
}
