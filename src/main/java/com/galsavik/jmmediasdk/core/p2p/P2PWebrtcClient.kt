/*
 * Runs a one-to-one WebRTC call on Android, with a Socket.IO connection as the signalling channel.
 * socketInitialise connects the socket and registers a catch-all listener, and the first time each
 * event name arrives SocketListener binds a P2PEventRouter for it; that router feeds handleEvent,
 * which dispatches user lists, offers, answers and remote ICE candidates. initializeWebrtcClient
 * builds the PeerConnection, whose observer sends local ICE candidates to the first known remote
 * peer, while createOffer and createAnswer exchange SDP through mediaOffer and mediaAnswer events.
 * toggleVideo(false) starts local capture: it builds a stream with camera and microphone tracks
 * and adds it to the connection, and the two surface views show the local preview and the first
 * remote video track. One EglBase context is shared by the codec factories, the capture helper and
 * both renderers, and closeConnection releases all of them and disconnects the socket.
 */
package com.galsavik.jmmediasdk.core.p2p

import android.annotation.SuppressLint
import android.content.Context
import com.galsavik.jmcore.Logger
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import com.galsavik.jmmediasdk.utils.JMMediaConstants

class P2PWebrtcClient(var mContext: Context, private var mName: String) {

    /**
     * Handed to createPeerConnection. The init block fills it with one STUN server before any
     * method can run on the instance.
     */
    private val iceServerList: MutableList<PeerConnection.IceServer> = ArrayList()
    /**
     * Ids from update-user-list, minus the local id, appended in arrival order with no check for
     * repeats. Index 0 is the peer that offers and ICE candidates are addressed to.
     */
    var remotePeerId: MutableList<String> = ArrayList()

    /**
     * Assigned only by socketInitialise. requestUserList and every emit path need that method to
     * have run first.
     */
    private lateinit var mSocket: Socket
    private var mOptions: IO.Options? = null
    /**
     * Read from mSocket.id() in socketInitialise and again in requestUserList. It is sent as
     * "from" in every message and filters the local peer out of user lists. update-user-list is
     * ignored while it is null.
     */
    var mLocalPeerId: String? = null
    private var mP2PConnectionObserver: P2PConnectionObserver? = null
    /**
     * Set by initializeWebrtcClient. It must be set before an update-user-list event that carries
     * remote ids arrives, because each such id is reported to it.
     */
    private lateinit var mP2PListener: P2Plistener

    private fun addIceCandidateToPeer(candidate: IceCandidate) {
        mPeerConnection?.addIceCandidate(candidate)
    }

    /**
     * The shared EGL context. closeConnection releases it only after the local renderer has been
     * released.
     */
    private val eglBase = EglBase.create()
    private val eglBaseContext = eglBase.eglBaseContext
    /**
     * Lazy, so the factory is first built after init has called PeerConnectionFactory.initialize,
     * which must come before the builder is used.
     */
    private val mPeerConnectionFactory by lazy { createPeerConnectionFactory() }
    /**
     * Null until initializeWebrtcClient runs. Most uses are null-safe, so SDP and ICE events that
     * arrive earlier are dropped silently, but createOffer uses !! and throws.
     */
    private var mPeerConnection: PeerConnection? = null

    //video & audio tracks, streams
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * Created on first capture (false means it is not a screencast) and reused by every restart,
     * each of which attaches a new track to this same source.
     */
    private val localVideoSource by lazy { mPeerConnectionFactory.createVideoSource(false) }

    /**
     * Created once by startLocalStreaming and kept across camera restarts.
     */
    private var localAudioSource: AudioSource? = null
    /**
     * Built during construction, before the init block runs, so constructing this class throws
     * IllegalStateException on a device without any camera.
     */
    private val videoCapturer = getVideoCapturer(mContext)
    /**
     * Replaced by each startCapturingCamera call and disposed by stopCapturingCamera.
     */
    private var localVideoTrack: VideoTrack? = null
    private var localAudioTrack: AudioTrack? = null
    /**
     * Rebuilt by every startLocalStreaming. toggleAudio and the video paths add or remove tracks
     * on whichever stream is current, and do nothing while it is null.
     */
    private var localStream: MediaStream? = null

    /**
     * Stores the renderer that startCapturingCamera and stopCapturingCamera need, then asks the
     * server for the user list, so socketInitialise must already have run.
     */
    fun initLocalSurfaceView(localView: SurfaceViewRenderer) {
        localSurfaceView = localView
        initSurfaceView(localView)

        requestUserList()
    }

    /**
     * Must be set before a remote stream arrives. If it is not, onAddStream's sink call throws
     * inside its try block and the error is only printed.
     */
    fun initRemoteSurfaceView(remoteView: SurfaceViewRenderer) {
        initSurfaceView(remoteView)
        remoteSurfaceView = remoteView
    }

    fun switchCamera() {
        // With a null handler, the result of the switch is not reported.
        videoCapturer.switchCamera(null)
    }

    /**
     * true adds the existing audio track to the current stream and false removes it. Neither does
     * anything when no stream exists yet.
     */
    fun toggleAudio(muted: Boolean) {
        if (muted) localStream?.addTrack(localAudioTrack)
        else localStream?.removeTrack(localAudioTrack)
    }

    /**
     * true disposes the capturer and the video track. false runs the whole startLocalStreaming
     * path, which builds a new stream and adds it to the peer connection again. Any exception is
     * printed, not rethrown.
     */
    fun toggleVideo(shouldBeMuted: Boolean) {
        try {
            if (shouldBeMuted) stopCapturingCamera()
            else startLocalStreaming()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passed to both createOffer and createAnswer. It asks to receive remote video and audio even
     * when no local track has been added.
     */
    private val peerConnectionConstraints = MediaConstraints().apply {
        mandatory.add(
            MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true")
        )
        mandatory.add(
            MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true")
        )
    }
    /**
     * Turns encryption and the network monitor on explicitly. The encoder factory enables the
     * Intel VP8 and H264 High Profile flags, to match the field trial set in
     * initPeerConnectionFactory.
     */
    private fun createPeerConnectionFactory(): PeerConnectionFactory {
        val options = PeerConnectionFactory.Options().apply {
            disableEncryption = false
            disableNetworkMonitor = false
        }
        return PeerConnectionFactory.builder()
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    eglBaseContext,
                    true,
                    true
                )
            )
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBaseContext))
            .setOptions(options)
            .createPeerConnectionFactory()
    }

    /**
     * Each call replaces mP2PConnectionObserver. The factory can return null, so callers keep
     * mPeerConnection nullable.
     */
    private fun createPeerConnection(): PeerConnection? {

        mP2PConnectionObserver = object : P2PConnectionObserver() {
            override fun onIceCandidate(iceCandidate: IceCandidate) {
                super.onIceCandidate(iceCandidate)
                // Each locally gathered candidate is sent at once. With no remote peer known yet,
                // it is logged and lost.
                sendIceCandidate(iceCandidate)
            }

            override fun onAddStream(mediaStream: MediaStream) {
                super.onAddStream(mediaStream)
                Logger.d(TAG, "p2p new stream available")
                try {
                    // Only the first remote video track is rendered, and audio plays with no sink.
                    // A stream with no video tracks makes get(0) throw, which the catch below only
                    // prints.
                    mediaStream.videoTracks?.get(0)?.addSink(remoteSurfaceView)
                    Logger.d(TAG, "video : ${mediaStream.videoTracks?.size}")
                    Logger.d(TAG, "audio : ${mediaStream.audioTracks?.size}")


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This callback and the ones below only log or do nothing, so a change of state never
            // triggers a reconnect or any cleanup.
            override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
                Logger.d(TAG, "connection status $newState")
            }

            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
                Logger.d(TAG, "onIceConnectionChange")
            }

            override fun onRenegotiationNeeded() {
                Logger.d(TAG, "onRenegotiationNeeded")
            }

            override fun onTrack(transceiver: RtpTransceiver) {
                Logger.d(TAG, "onTrack")
            }

            override fun onRemoveStream(mediaStream: MediaStream) {
                Logger.d(TAG, "onRemoveStream")

            }

            override fun onRemoveTrack(receiver: RtpReceiver) {
                Logger.d(TAG, "onRemoveTrack")

            }

            override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) {
            }

            override fun onIceConnectionReceivingChange(receiving: Boolean) {
            }

            override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
            }

            override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent) {
            }

            override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
            }

            override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            }


        }
        return mPeerConnectionFactory.createPeerConnection(
            iceServerList, mP2PConnectionObserver
        )

    }

    fun firstRemotePeerId(): String? {
        Logger.d(TAG, "getRemotePeerId ${remotePeerId.size}")
        // Returns null when no remote peer has been seen yet.
        return when (remotePeerId.size > 0) {
            true -> remotePeerId[0]
            else -> null
        }
    }


    /**
     * Picks the first front-facing camera, else the first camera. No camera throws
     * IllegalStateException.
     */
    private fun getVideoCapturer(context: Context): CameraVideoCapturer {
        val enumerator = Camera2Enumerator(context)
        val deviceName = enumerator.deviceNames.find {
            enumerator.isFrontFacing(it)
        } ?: enumerator.deviceNames.firstOrNull()

        // If createCapturer returns null, the method falls through to the exception below.
        val videoCapturer =
            deviceName?.let { enumerator.createCapturer(deviceName, null) }

        return videoCapturer ?: throw IllegalStateException()
    }

    private fun initPeerConnectionFactory() {
        // Must run once per process before any factory is built. The field trial enables H264 High
        // Profile, matching the encoder flag in createPeerConnectionFactory.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(mContext)
                .setEnableInternalTracer(true).setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions()
        )
    }

    /**
     * Set by initializeWebrtcClient. For username "alice": stream "alice_stream", audio track
     * "alice_track_audio", video track "alice_track_video". Until then the ids start with "_".
     */
    private var localTrackId = ""
    private var localStreamId = ""

    /**
     * Must run once per renderer, before any sink delivers frames, using the same EGL context as
     * the capture helper and the decoder.
     */
    private fun initSurfaceView(surfaceView: SurfaceViewRenderer) {
        surfaceView.apply {
            setMirror(false)
            setEnableHardwareScaler(true)
            init(eglBaseContext, null)
        }
    }

    @Throws(JSONException::class)
    private fun onRemotePeerIceCandidate(arg: JSONObject) {
        // Expects a "candidate" string, as sendIceCandidate emits it. A missing key throws
        // JSONException, which handleEvent does not catch.
        val candidateSdp = arg.getString("candidate")

        val sdpMLineIndex = candidateSdp.indexOf(":candidate:", 0, false) + 1
        var sdpMid = ""
        if (sdpMLineIndex > 0) {
            sdpMid = candidateSdp.substring(0, sdpMLineIndex)
        }
        val iceCandidate: IceCandidate = IceCandidate(
            "audio", 0, candidateSdp
        )
        mPeerConnection?.addIceCandidate(iceCandidate)
    }

    /**
     * Event names that already have a handler bound. SocketListener.call checks it so each name is
     * bound only once.
     */
    private val mSocketEventsList: MutableList<String> = ArrayList<String>()

    /**
     * Runs after the property initializers above it, so videoCapturer already exists. It
     * initializes WebRTC and sets one STUN server as the only ICE server.
     */
    init {
        initPeerConnectionFactory()
        val iceServer = PeerConnection.IceServer.builder("stun:stun.l.google.com:19302")
            .createIceServer()
        iceServerList.add(iceServer)
    }

    @SuppressLint("CheckResult")
    fun socketInitialise() {
        Logger.d(TAG, "socketInitialise....")
        try {
            val customQuery = HashMap<String, String>()
            // Sent as a connection query parameter. requestUserList emits the same literal.
            customQuery["meetingId"] = "0481537254"

            mOptions = IO.Options()
            // With forceNew false and multiplex true, IO may reuse a Manager for the same URL.
            // Reconnection gets 10 attempts, with a delay from 1000 to 5000 ms randomized by ±50%,
            // and a 20 s connect timeout.
            mOptions!!.forceNew = false
            mOptions!!.multiplex = true
            mOptions!!.reconnection = true
            mOptions!!.reconnectionAttempts = 10
            mOptions!!.reconnectionDelay = 1000
            mOptions!!.reconnectionDelayMax = 5000

            mOptions!!.randomizationFactor = .5
            mOptions!!.timeout = 20000
            mOptions!!.path = "/p2papi/socket.io/"
            (mOptions!! as Transport.Options).query = customQuery

            mSocket =
                IO.socket(URI.create(JMMediaConstants.p2pSignallingUrl()), mOptions)
            // connect socket
            mSocket.connect()
            mSocket.onAnyIncoming(SocketListener())

            mLocalPeerId = mSocket.id()
            Logger.d(TAG, "local peerid is $mLocalPeerId")
        } catch (e: Exception) {
            // Every failure is only logged. If IO.socket threw, mSocket stays uninitialized.
            Logger.d(TAG, "socket connection exception $e....")
        }

    }


    inner class SocketListener : Emitter.Listener {
        @SuppressLint("CheckResult")
        private fun bindSocketEventToHandler(eventName: String) {
            // Binds a P2PEventRouter under this name, so later events with the name reach
            // handleEvent.
            mSocket.on(eventName, P2PEventRouter(this@P2PWebrtcClient, eventName, 1))
        }

        /** The handler bound to one event name; P2PEventRouter calls it with the event's arguments. */
        fun handleEvent(eventName: String, arg: Array<out Any?>) {
            run handler@{
                try {

                    /*acknowledgement*/

                    if (arg.size > 1 && arg[1] is Ack) {
                        Logger.d(
                            TAG,
                            "Sending ack $eventName"
                        )
                        val ack =
                            arg[1] as Ack
                        val ackRes = JSONObject()
                        ackRes.put("status", "ok")
                        ack.call(ackRes)
                    }

                    val eventDataJson: JSONObject

                    // Every branch casts arg[0] to JSONObject, so a string or array payload raises
                    // ClassCastException, which is logged below. An empty argument array throws an
                    // index error that is not caught here.
                    when (eventName) {
                        "socketConnected" -> {
                            eventDataJson = arg[0] as JSONObject
                            Logger.d(TAG, "socketConnected $eventDataJson")
                            return@handler
                        }
                        "update-user-list" -> {
                            eventDataJson = arg[0] as JSONObject
                            Logger.d(TAG, "update-user-list :  $eventDataJson")

                            // Skipped for an empty object or an unknown local id. Example: userIds
                            // ["a","b"] with local id "a" appends "b" and calls onUserJoined("b").
                            if (eventDataJson.length() > 0 && mLocalPeerId != null) {
                                val userList = eventDataJson.getJSONArray("userIds")
                                val length = userList.length()
                                for (i in 0 until length) {
                                    val peerID = userList.getString(i)
                                    if (peerID != mLocalPeerId) {
                                        remotePeerId.add(peerID)
                                        mP2PListener.onUserJoined(peerID)
                                    }
                                }

                            }
                            return@handler
                        }
                        "mediaOffer" -> {
                            eventDataJson = arg[0] as JSONObject
                            Logger.d(TAG, "mediaOffer:  $eventDataJson")
                            // The payload needs "offer" and "from".
                            createAnswer(eventDataJson)
                            return@handler
                        }
                        "mediaAnswer" -> {
                            eventDataJson = arg[0] as JSONObject
                            Logger.d(TAG, "mediaAnswer:  $eventDataJson")
                            // The payload needs "answer". This finishes an exchange started by
                            // createOffer.
                            onRemoteSessionReceived(eventDataJson)
                            return@handler
                        }
                        "remotePeerIceCandidate" -> {
                            eventDataJson = arg[0] as JSONObject
                            Logger.d(TAG, "remotePeerIceCandidate:  $eventDataJson")
                            onRemotePeerIceCandidate(eventDataJson)
                            return@handler
                        }
                        else -> {
                            eventDataJson = arg[0] as JSONObject
                            Logger.d(TAG, "Socket Event data ${arg[0]}")
                            return@handler
                        }
                    }
                } catch (exception: ClassCastException) {
                    // Only cast failures are caught. JSONException from missing keys propagates to
                    // the caller.
                    Logger.e(
                        TAG,
                        "Couldn't handle incoming socket event $eventName${exception.message}"
                    )
                }
            }
        }

        override fun call(vararg incomingEvent: Any) {
            // The catch-all listener passes the event name as the first element.
            val eventName = incomingEvent[0] as String
            Logger.d(TAG, "Incoming Socket Event $eventName")
            if (!mSocketEventsList.contains(eventName)) {
                mSocketEventsList.add(eventName)
                bindSocketEventToHandler(eventName)
            }
        }


    }

    fun sendIceCandidate(iceCandidate: IceCandidate) {
        if (remotePeerId.size > 0) {

            // Only the candidate's sdp string is sent. The receiver rebuilds the candidate in
            // onRemotePeerIceCandidate.
            val candidateMap = JSONObject()
            candidateMap.put("to", remotePeerId[0])
            candidateMap.put("candidate", iceCandidate.sdp)
            candidateMap.put("from", mLocalPeerId)
            mSocket.emit("iceCandidate", candidateMap)
            Logger.d(TAG, "sending IceCandidate from ${mLocalPeerId} to ${remotePeerId[0]}")
            Logger.d(TAG, "IceCandidate $iceCandidate")

        } else Logger.d(TAG, "no remote peers available to sendIceCandidate")

    }

    private lateinit var localSurfaceView: SurfaceViewRenderer
    private lateinit var remoteSurfaceView: SurfaceViewRenderer
    fun initializeWebrtcClient(username: String, p2PListener: P2Plistener) {
        // Replaces the name given to the constructor and derives the track and stream ids from it.
        // It must run before startLocalStreaming and before SDP events arrive.
        mName = username
        localTrackId = "${mName}_track"
        localStreamId = "${mName}_stream"
        mP2PListener = p2PListener

        mPeerConnection = createPeerConnection()
    }

    fun requestUserList() {
        // Reads the id again now that the socket may have connected. The reply arrives as
        // update-user-list.
        mLocalPeerId = mSocket.id()
        Logger.d(TAG, "requestUserList : local peerid is $mLocalPeerId")
        mSocket.emit("requestUserList", "0481537254")
    }

    @Throws(JSONException::class)
    fun createAnswer(data: JSONObject) {

        // Answer flow: apply the remote offer, create the answer, set it as the local description,
        // and only after that succeeds send it to the offer's "from" peer.
        val sessionDescription = SessionDescription(
            SessionDescription.Type.OFFER,
            data.getString("offer")
        )
        mPeerConnection?.setRemoteDescription(P2PSdpObserver(), sessionDescription)

        // Captured here for the nested callbacks. A missing key throws before createAnswer is ever
        // called.
        val target = data.getString("from")
        mPeerConnection?.createAnswer(object : P2PSdpObserver() {
            override fun onCreateSuccess(desc: SessionDescription) {
                super.onCreateSuccess(desc)
                mPeerConnection?.setLocalDescription(object : P2PSdpObserver() {
                    override fun onSetSuccess() {
                        super.onSetSuccess()

                        sendMediaAnswer(
                            desc,
                            target
                        )
                    }
                }, desc)

            }


        }, peerConnectionConstraints)
    }

    fun createOffer(target: String) {
        // Offer flow: the offer is sent only after setLocalDescription succeeds. The reply comes
        // back through mediaAnswer to onRemoteSessionReceived.
        mPeerConnection!!.createOffer(object : P2PSdpObserver() {
            override fun onCreateSuccess(desc: SessionDescription) {
                super.onCreateSuccess(desc)
                mPeerConnection!!.setLocalDescription(object : P2PSdpObserver() {
                    override fun onSetSuccess() {
                        super.onSetSuccess()

                        sendMediaOffer(target, desc)
                    }
                }, desc)
            }
        }, peerConnectionConstraints)
    }

    @Throws(JSONException::class)
    fun onRemoteSessionReceived(data: JSONObject) {

        val answer = SessionDescription(
            SessionDescription.Type.ANSWER,
            data.getString("answer")
        )

        // A null connection drops the answer without any log.
        mPeerConnection?.setRemoteDescription(P2PSdpObserver(), answer)
    }


    private fun sendMediaOffer(target: String, desc: SessionDescription) {
        if (remotePeerId.size > 0) {
            // Message shape: {"offer", "from", "to"}. The reply is expected as a mediaAnswer
            // event.
            val sdp = JSONObject()
            sdp.put("offer", desc.description)
            sdp.put("from", mLocalPeerId)
            sdp.put("to", remotePeerId[0])
            Logger.d(TAG, "****** sendMediaOffer $sdp")
            mSocket.emit("mediaOffer", sdp)
            Logger.d(TAG, "from $mLocalPeerId to ${remotePeerId[0]}")
        } else Logger.d(
            TAG,
            "******No remote Peers available to offer"
        )
    }

    /**
     * Addressed to the peer that sent the offer. If its id is empty, the answer is dropped after
     * logging.
     */
    private fun sendMediaAnswer(desc: SessionDescription, target: String) {
        if (target.isNotEmpty()) {
            val sdp = JSONObject()
            sdp.put("answer", desc.description)
            sdp.put("from", mLocalPeerId)
            sdp.put("to", target)
            mSocket.emit("mediaAnswer", sdp)
            Logger.d(TAG, "sendMediaAnswer from $mLocalPeerId to $target")
        } else Logger.d(
            TAG,
            "no remote peers available to send media answer"
        )
    }

    /**
     * localStream is created before startCapturingCamera because that method adds the video track
     * through localStream?.addTrack. If the stream were missing, the track would be skipped
     * silently. Each call builds a new stream; the audio source and track are built once.
     */
    private fun startLocalStreaming() {
        Logger.d(TAG, "startLocalStreaming")
        // Each call creates a stream under the same localStreamId.
        localStream = mPeerConnectionFactory.createLocalMediaStream(localStreamId)
        startCapturingCamera()

        if (localAudioSource == null)
            localAudioSource = mPeerConnectionFactory.createAudioSource(MediaConstraints())
        if (localAudioTrack == null) localAudioTrack =
            mPeerConnectionFactory.createAudioTrack("${localTrackId}_audio", localAudioSource).apply {
                setEnabled(true)
                setVolume(100.0)
            }

        localStream?.addTrack(localAudioTrack)

        // Adds the new stream to the peer connection. Later offers or answers carry its tracks.
        mPeerConnection?.addStream(localStream)
    }

    private fun startCapturingCamera() {
        Logger.d(TAG, "startCapturingCamera")
        // Creates the helper on the first call, named after the calling thread.
        if (surfaceTextureHelper == null) surfaceTextureHelper =
            SurfaceTextureHelper.create(Thread.currentThread().name, eglBaseContext)
        // Frames go from the capturer through the helper's texture thread into localVideoSource,
        // using the lateinit local renderer's context.
        videoCapturer.initialize(
            surfaceTextureHelper,
            localSurfaceView.context,
            localVideoSource.capturerObserver
        )
        // The requested capture format is 1280x720 at 15 fps.
        videoCapturer.startCapture(1280, 720, 15)

        localVideoTrack =
            mPeerConnectionFactory.createVideoTrack("${localTrackId}_video", localVideoSource)

        // Local preview: the same track feeds the renderer and the outgoing stream.
        localVideoTrack?.addSink(localSurfaceView)

        localStream?.addTrack(localVideoTrack)
    }


    fun closeConnection() {
        try {
            // The peer connection is closed first. A track still inside localStream is skipped
            // here because disposing the stream also disposes the tracks it holds, so nothing is
            // disposed twice.
            mPeerConnection?.close()
            if (localStream?.audioTracks?.contains(localAudioTrack) != true) localAudioTrack?.dispose()
            if (localStream?.videoTracks?.contains(localVideoTrack) != true) localVideoTrack?.dispose()
            localStream?.dispose()
            // The capturer and sources go after the stream, and the factory goes after everything
            // created from it. Any exception stops the remaining steps and is printed.
            videoCapturer.dispose()
            localVideoSource.dispose()
            localAudioSource?.dispose()
            surfaceTextureHelper?.dispose()
            mPeerConnectionFactory.dispose()
            localSurfaceView.release()
            eglBase.release()
            // disconnect socket
            mSocket.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopCapturingCamera() {
        Logger.d(TAG, "stopCapturingCamera")
        // Disposing the capturer ends capture, then the preview is detached and cleared. The track
        // is removed from the stream before it is disposed.
        videoCapturer.dispose()
        localVideoTrack?.removeSink(localSurfaceView)
        localSurfaceView.clearImage()
        localStream?.removeTrack(localVideoTrack)
        localVideoTrack?.dispose()
    }

    companion object {
        /**
         * Log tag used by every message in this class.
         */
        val TAG = "P2PWebrtcClient"
    }
}
