/*
 * Runs one WebRTC peer connection whose offers, answers and ICE candidates travel as JSON over a
 * Socket.IO signalling socket. socketInitialise must run first: it builds the socket and registers
 * a catch-all listener that binds a P2PEventRouter for each new event name, while handleEvent
 * acknowledges events and dispatches them by name to the on* handlers. createPeer then builds the
 * factory and PeerConnection and requests the user list. Offers are created on socketConnected and
 * update-user-list and sent through sdpOvserver, and incoming offers are answered through a
 * delegating observer. selectedUser holds the remote socket id that outgoing offers and candidates
 * are addressed to.
 */
package com.galsavik.jmmediasdk.core.p2p

import android.content.Context
import com.galsavik.jmcore.Logger
import java.net.URI
import org.json.JSONObject
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import com.galsavik.jmmediasdk.utils.JMMediaConstants

class P2PClient {

    /**
     * Created in createPeer; every on* handler and sdpOvserver.onCreateSuccess use it, so a socket
     * event handled before createPeer throws UninitializedPropertyAccessException.
     */
    private lateinit var peer: PeerConnection
    private lateinit var peerConnectionFactory: PeerConnectionFactory
    /**
     * Assigned only in socketInitialise; createPeer, the send methods and onIceCandidate use it,
     * so socketInitialise must succeed first.
     */
    private lateinit var mSocket: Socket
    /**
     * Remote socket id, assigned only in onMediaOffer from the offer's from field and read as the
     * to field by sendMediaOffer and onIceCandidate.
     */
    private lateinit var selectedUser: String

    private var mOptions: IO.Options? = null

    /**
     * Event names that already have a router bound, so each name gets mSocket.on at most once.
     */
    private var mSocketEventsList = mutableListOf<String>()

    /**
     * Left empty and passed to both createOffer and createAnswer.
     */
    val mediaConstraints = MediaConstraints()

    /**
     * A single STUN server, handed to the RTCConfiguration in createPeer.
     */
    private val iceServers = listOf(
        PeerConnection.IceServer.builder("stun:stun.stunprotocol.org").createIceServer())

    /**
     * This one observer serves every set call and every offer creation made on peer.
     */
    private val sdpOvserver = object : SdpObserver {
        override fun onSetSuccess() {
            Logger.d(TAG, "onSetSuccess")
        }

        override fun onCreateSuccess(sessionDescription: SessionDescription) {
            Logger.d(TAG, "sdpOvserver  onCreateSuccess....")
            // Every successful create from createOffer is set as the local
            // description and passed to sendMediaOffer.
            peer.setLocalDescription(this, sessionDescription)
            //emit this offer to the server
            sendMediaOffer(sessionDescription)
        }

        override fun onSetFailure(error: String) {
            Logger.d(TAG, "onSetFailure " + error)
        }

        override fun onCreateFailure(error: String) {
            Logger.d(TAG, "onCreateFailure " + error)
        }
    }

    private val rtcObserver = object : PeerConnection.Observer {
        // Each locally gathered candidate is sent at once with the keys to, candidate, sdpMid and
        // sdpMLineIndex, which are the same keys onRemotePeerIceCandidate reads on the receiving
        // side.
        override fun onIceCandidate(iceCandidate: IceCandidate) {
            Logger.d(TAG, "rtcObserver  onIceCandidate....")
            //emit this Ice candidate to the server
            val candidateData = JSONObject()
            candidateData.put("to", selectedUser)
            candidateData.put("candidate", iceCandidate.sdp)
            candidateData.put("sdpMid", iceCandidate.sdpMid)
            candidateData.put("sdpMLineIndex", iceCandidate.sdpMLineIndex)
            mSocket.emit("iceCandidate", candidateData)
        }



        // This and the remaining callbacks only log, so data channels and remote streams are not
        // kept anywhere.
        override fun onDataChannel(channel: DataChannel?) {
            Logger.d(TAG, "rtcObserver  onDataChannel....")
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
            Logger.d(TAG, "rtcObserver  onIceConnectionReceivingChange....")
            // called when ICE-peerconnection changes on / off
        }

        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
            Logger.d(TAG, "rtcObserver  onIceConnectionChange....")
            // when ICE connection changes
        }

        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
            Logger.d(TAG, "rtcObserver  onIceCandidatesRemoved....")
            // when IceCandidate removed
        }

        override fun onAddStream(stream: MediaStream?) {
            Logger.d(TAG, "rtcObserver  onAddStream....")
            // when media stream arrives
        }

        override fun onSignalingChange(state: PeerConnection.SignalingState?) {
            Logger.d(TAG, "rtcObserver  onSignalingChange....")
        }

        override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {
            Logger.d(TAG, "rtcObserver  onIceGatheringChange....")
            // when ICE_gathering changes
        }

        override fun onRemoveStream(stream: MediaStream?) {
            Logger.d(TAG, "rtcObserver  onRemoveStream....")
        }

        override fun onRenegotiationNeeded() {
            Logger.d(TAG, "rtcObserver  onRenegotiationNeeded....")
        }

    }

    //Receiving the remote  media answers
    private fun onMediaAnswer(data: JSONObject) {
        // A missing answer field makes getString throw JSONException; the answer pairs with the
        // local offer set in sdpOvserver.onCreateSuccess.
        val answer = data.getString("answer")
        val sdp = SessionDescription(SessionDescription.Type.ANSWER, answer)
        peer.setRemoteDescription(sdpOvserver, sdp)
    }

    private fun onMediaOffer(data: JSONObject) {
        val offer = data.getString("offer")
        val sdp = SessionDescription(SessionDescription.Type.OFFER, offer)
        // Recorded before answering, so candidates gathered afterwards through onIceCandidate are
        // addressed to the offerer.
        selectedUser = data.getString("from")
        peer.setRemoteDescription(sdpOvserver, sdp)
        // Delegates onSetSuccess and the failure callbacks to sdpOvserver but overrides
        // onCreateSuccess, so the answer is set locally and emitted as mediaAnswer instead of
        // reaching sendMediaOffer.
        peer.createAnswer(object : SdpObserver by sdpOvserver {
            override fun onCreateSuccess(answer: SessionDescription) {
                peer.setLocalDescription(sdpOvserver, answer)
                sendMediaAnswer(answer, data)
            }
        }, mediaConstraints)
    }

    private fun onRemotePeerIceCandidate(data: JSONObject) {
        val candidate = data.getString("candidate")
        // Added with the media section the sender gathered it for; a sender that names none gives
        // an empty sdpMid and index 0, which WebRTC reads as the first media section.
        val iceCandidate = IceCandidate(data.optString("sdpMid"), data.optInt("sdpMLineIndex"), candidate)
        peer.addIceCandidate(iceCandidate)
    }

    private fun onSocketConnected(data: JSONObject) {
        // Each socketConnected or update-user-list event starts a fresh offer, which flows through
        // sdpOvserver.onCreateSuccess to sendMediaOffer.
        peer.createOffer(sdpOvserver, mediaConstraints)
    }

    private fun sendMediaAnswer(sdp: SessionDescription, data: JSONObject) {
        val mediaAnswer = JSONObject()
        mediaAnswer.put("answer", sdp.description)
        // from is this client's own socket id and to is the offer's from, so the answer goes back
        // to whoever sent the offer.
        mediaAnswer.put("from", mSocket.id())
        mediaAnswer.put("to", data.getString("from"))
        mSocket.emit("mediaAnswer", mediaAnswer)
    }

    private fun sendMediaOffer(sdp: SessionDescription) {
        val mediaOffer = JSONObject()
        mediaOffer.put("offer", sdp.description)
        mediaOffer.put("from", mSocket.id())
        // selectedUser is assigned only in onMediaOffer.
        mediaOffer.put("to", selectedUser)
        Logger.d(TAG, "****** sendMediaOffer " + mediaOffer)
        mSocket.emit("mediaOffer", mediaOffer)
    }

    fun createPeer(context: Context) {
        Logger.d(TAG, "createPeer ....")
        // The WebRTC library is initialised with the application context before any factory is
        // built.
        val options = PeerConnectionFactory.InitializationOptions.builder(context)
            .createInitializationOptions()
        PeerConnectionFactory.initialize(options)
        peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory()
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        // The !! turns a null from createPeerConnection into a NullPointerException.
        peer = peerConnectionFactory.createPeerConnection(rtcConfig, rtcObserver)!!
        // Uses mSocket, so socketInitialise must have completed without an exception before this
        // call.
        mSocket.emit("requestUserList")
    }

    fun socketInitialise() {
        Logger.d(TAG, "web socket initialisation....")
        try {
            val queryJMeet = HashMap<String, String>()
            // Sent as a query parameter on the connection; the value is fixed here.
            queryJMeet["meetingId"] = "0481537254"
            mOptions = IO.Options()
            mOptions!!.forceNew = false
            mOptions!!.multiplex = true
            // Reconnects up to 10 times, starting at a 1000 ms delay capped at 5000 ms with 0.5
            // randomization, and the connect attempt times out after 20000 ms.
            mOptions!!.reconnection = true
            mOptions!!.reconnectionAttempts = 10
            mOptions!!.reconnectionDelay = 1000
            mOptions!!.reconnectionDelayMax = 5000
            mOptions!!.randomizationFactor = 0.5
            mOptions!!.timeout = 20000
            mOptions!!.path = "/p2papi/socket.io/"
            (mOptions!! as Transport.Options).query = queryJMeet
            // URI.create throws IllegalArgumentException on a malformed signalling URL; the catch
            // below only logs it, which leaves mSocket unassigned.
            mSocket = IO.socket(
                URI.create(JMMediaConstants.p2pSignallingUrl()), mOptions)

                // open the socket connection on the socket's event thread
                mSocket.connect()
                val emitterListener = SocketListener()
                // This catch-all listener does not handle payloads itself; it binds a per-name
                // router the first time each event name arrives.
                mSocket.onAnyIncoming(emitterListener)

        } catch (e: Exception) {
            Logger.d(TAG, "socket connection exception $e....")

        }
    }

    /**
     * Acts as the catch-all listener that binds routers and also holds handleEvent, the name-based
     * dispatcher to the on* handlers.
     */
    inner class SocketListener : Emitter.Listener {
        private fun bindSocketEventToHandler(socketEventName : String){
            mSocket.on(socketEventName, P2PEventRouter(this@P2PClient, socketEventName, 0))
        }

        /** The handler bound to one event name; P2PEventRouter calls it with the event's arguments. */
        fun handleEvent(socketEventName: String, args: Array<out Any?>) {
            run {
                try {
                    // A server-requested acknowledgement arrives as the second argument and is
                    // answered with status ok before dispatch, so the ack is sent even if handling
                    // then fails.
                    if (args.size > 1 && args[1] is Ack) {
                        Logger.d(TAG, "Sending ack $socketEventName")
                        val cb = args[1] as Ack
                        val ackData = JSONObject()
                        ackData.put("status", "ok")
                        cb.call(ackData)
                    }
                    // Each branch casts args[0] to JSONObject, and a payload of another type is
                    // logged by the ClassCastException catch below. update-user-list also goes to
                    // onSocketConnected, so a change in the user list starts a new offer.
                    when (socketEventName) {
                        "socketConnected" -> {
                            val data = args[0] as JSONObject
                            Logger.d(TAG, "socketConnected $data")
                            onSocketConnected(data)
                        }
                        "remotePeerIceCandidate" -> {
                            val data = args[0] as JSONObject
                            Logger.d(TAG, "remotePeerIceCandidate:  $data")
                            onRemotePeerIceCandidate(data)
                        }
                        "mediaAnswer" -> {
                            val data = args[0] as JSONObject
                            Logger.d(TAG, "mediaAnswer:  $data")
                            onMediaAnswer(data)
                        }
                        "update-user-list"->{
                            val data = args[0] as JSONObject
                            Logger.d(TAG, "update-user-list:  $data")
                            onSocketConnected(data)
                        }
                        "mediaOffer" -> {
                            val data = args[0] as JSONObject
                            Logger.d(TAG, "mediaOffer:  $data")
                            onMediaOffer(data)
                        }
                        else -> {
                            // Event names not matched above are only logged.
                            val data = args[0] as JSONObject
                            Logger.d(TAG, "Socket Event data ${args[0]}")
                        }
                    }
                } catch (e: ClassCastException) {
                    Logger.e(TAG, "Couldn't handle incoming socket event $socketEventName${e.message}")
                }
            }
        }

        override fun call(vararg args: Any?) {
            // The first argument of a catch-all call is the event name, and the payload follows
            // it.
            val eventName = args[0] as String
            Logger.d(TAG, "Incoming Socket Event $eventName")
            // Binding happens only the first time a name is seen, so repeated events do not stack
            // extra routers on mSocket.
            if (!mSocketEventsList.contains(eventName)) {
                mSocketEventsList.add(eventName)
                bindSocketEventToHandler(eventName)
            }
        }
    }

        companion object {
            private val TAG = "P2PClient"
        }



}
