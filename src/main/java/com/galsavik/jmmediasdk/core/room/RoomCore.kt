/*
 * Runs one participant's session in a media room whose streams pass through a server. roomInit
 * loads the media Device from the server's room data and sends the join request, and onJoinInRoom
 * then builds the RoomStore, the send and receive transports and the list of peers already
 * present. Server messages arrive through the SocketConnection callbacks (onSocketResponse,
 * onConsume, onSocketProduce, onRestartIce and the stats replies). They update remote users,
 * consumers and preferred layers, and the results are reported to the static RoomCallback. Camera,
 * mic and screen share are produced on one worker HandlerThread; the public enable and disable
 * calls post to it, so those steps run one at a time in call order. While joined, a poll every
 * three seconds requests producer and transport stats, and leave posts leaveImpl, which ends
 * producers, disposes the transports and quits the worker looper.
 */
package com.galsavik.jmmediasdk.core.room

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.SurfaceView
import androidx.annotation.WorkerThread
import com.galsavik.jmcore.Consumer
import com.galsavik.jmcore.Device
import com.galsavik.jmcore.Logger
import com.galsavik.jmcore.MediaStackException
import com.galsavik.jmcore.PeerConnection
import com.galsavik.jmcore.Producer
import com.galsavik.jmcore.RecvTransport
import com.galsavik.jmcore.SendTransport
import com.galsavik.jmcore.Transport
import com.galsavik.jmmediasdk.ActiveParticipant
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.NetworkStatistics
import com.galsavik.jmmediasdk.UserInfo
import com.galsavik.jmmediasdk.UserType
import com.galsavik.jmmediasdk.core.network.SocketConnection
import com.galsavik.jmmediasdk.core.service.RoomService
import com.galsavik.jmmediasdk.core.stats.NetworkStats
import com.galsavik.jmmediasdk.core.stats.TransportStats
import com.galsavik.jmmediasdk.core.user.RemoteUser
import com.galsavik.jmmediasdk.internal.PeerConnectionUtils
import com.galsavik.jmmediasdk.utils.JMMediaConstants.MediaType
import com.galsavik.jmmediasdk.utils.JMMediaConstants.NetworkType
import com.galsavik.jmmediasdk.utils.launchPeriodicAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.CameraVideoCapturer
import org.webrtc.RTCUtils
import org.webrtc.RtpParameters
import org.webrtc.SurfaceViewRenderer
import java.util.ArrayList

/**
 * Takes the socket it listens on and registers itself as that socket's room callback, so every
 * room message for this session arrives here. setConfig must have run before joining, because the
 * user type and layer defaults are read from the companion.
 */
class RoomCore(mSocketConnection: SocketConnection?, mContext: Context?) :
    SocketConnection.SocketRoomCallback {

    /**
     * Handler on the worker HandlerThread. Camera, mic, share, leave and ICE restart work is
     * posted here and runs serially in post order. leaveImpl quits its looper, and after that
     * posts are no longer delivered.
     */
    private val mJMMediaWorkHandler: Handler
    private val mJMMediaMainHandler: Handler
    private var mNetWorkStats: NetworkStats? = null
    private var mTransportStats: TransportStats? = null

    private lateinit var mSocketConnection: SocketConnection
    /**
     * Last connection state reported to the service. It is written only through
     * updateConnectionState, from the socket-state and reconnect handlers.
     */
    var connectionState: JMCONNECTIONSTATE = JMCONNECTIONSTATE.DISCONNECTED
    private var mContext: Context? = null
    private var mJMMediaDevice: Device? = null
    private var mOptions: PeerConnection.Options? = null

    /**
     * Server descriptions of the two transports, saved by roomInit and read after the join reply
     * by createSendTransport and createReceiveTransport. mSCTPParams is built locally in roomInit
     * and shared by both transports.
     */
    private var mSendTransportData: JSONObject? = null
    private var mReceiveTransportData: JSONObject? = null
    private var mSCTPParams: JSONObject? = null

    private var mJMMediaSendTransport: SendTransport? = null
    private var mJMMediaReceiveTransport: RecvTransport? = null

    /**
     * Simulcast encodings for the camera producer. configurePRORtpEncodings or
     * configureOTTRtpEncodings clears and refills the list on each camera enable, and
     * configureLayers reads its size.
     */
    private var mEncodings: MutableList<RtpParameters.Encoding> = ArrayList()

    /**
     * Null while that media is not being produced. The transport-close listeners and the companion
     * close hooks reset these to null, so a later enable builds a fresh producer.
     */
    private var mCamProducer: Producer? = null
    private var mShareProducer: Producer? = null
    private var mMicProducer: Producer? = null
    private var mPeerConnectionUtils: PeerConnectionUtils? = null

    private var mNetworkType: NetworkType = NetworkType.NONE
    private var statusSendingJob: Job? = null
    /**
     * IO-dispatcher scope that hosts the stats polling job. stopPooling cancels only that job, not
     * the scope.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private var mLocalPeerId: String? = null
    private var mIceServers: JSONArray? = null
    private var mSendIceParameters: JSONObject? = null
    private var mReceiveIceParameters: JSONObject? = null
    private var mAudioContext: Context? = null
    private var mVideoContext: Context? = null
    private var mShareContext: Context? = null
    private var mShareIntent: Intent? = null
    private var mShareWidth = 0
    private var mShareHeight = 0
    private var mIsCamEnable = false
    /**
     * Set once enableCamImpl passes its checks, and cleared by a failure or by disableCamImpl. It
     * therefore also stays set while the camera producer is live, which blocks a second enable.
     */
    private var mIsCamInProgress = false
    /**
     * Set on the join reply or by setJoining, and cleared by leave. enableCamImpl does nothing
     * until it is true.
     */
    private var mRoomJoined = false

    /**
     * Volatile because leave sets it on the caller's thread while transport listener callbacks and
     * restartIce read it. Once it is true, those paths stop sending to the server.
     */
    @Volatile
    private var mClosed = false
    private var mJMRoom: RoomStore? = null
    /**
     * One-shot flag. enableShare sets it right before produce, and onProduce reads it to tag
     * appData as share and then resets it, so later producers are tagged as non-share.
     */
    private var mIsCurrentProducerShare = false
    /**
     * Users whose video the UI has asked for. updateVideoSubscription only initialises a view and
     * consumes for users in this list, or for users whose view was already initialised.
     */
    private val mActiveVideoSubcribers : MutableList<String> = ArrayList()
    private var mRoomVideoDisabled = false
    /**
     * When true, audio consumers created later and those already present keep their tracks
     * disabled. It is set by disableRemoteAudio.
     */
    private var mRoomAudioDisabled = false

    /**
     * Registers with the socket before anything else, so room replies reach this instance from the
     * start.
     */
    init {
        if (mSocketConnection != null) {
            this.mSocketConnection = mSocketConnection
        }
        this.mSocketConnection.socketRoomResponseHandler(this)
        if (mContext != null) {
            this.mContext = mContext
        }
        val handlerThread = HandlerThread("jioworker")
        handlerThread.start()
        mJMMediaWorkHandler = Handler(handlerThread.looper)
        mJMMediaMainHandler = Handler(Looper.getMainLooper())
        // PeerConnectionUtils is created on the worker thread, where camera, mic and share work
        // later use it. Until this message runs the field is null, which is why roomInit reads its
        // factory through ?.
        mJMMediaWorkHandler.post { mPeerConnectionUtils = PeerConnectionUtils() }
        mClosed = false
        // Each instance gets its own stats helpers. NetworkStats is initialised lazily with the
        // producers present on the first poll.
        mNetWorkStats = NetworkStats()
        mTransportStats = TransportStats()
    }

    // create Send transport listener for producer
    private val sendTransportListener: SendTransport.Listener =
        object : SendTransport.Listener {
            // Called when the send transport needs its DTLS handshake started. It forwards the
            // transport id and the DTLS parameters, parsed back into a JSON object, to the server
            // over the socket. Nothing is sent once leave has set mClosed, and malformed DTLS JSON
            // is only printed.
            override fun onConnect(
                transport: Transport?,
                dtlsParameters: String?
            ) {
                Logger.d(TAG, "In Send onConnect")
                if (mClosed) return
                val obj = JSONObject()
                try {
                    obj.put("transportId", transport?.id)
                    obj.put("dtlsParameters", JSONObject(dtlsParameters))
                    this@RoomCore.mSocketConnection.connect(obj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onConnectionStateChange(
                transport: Transport?,
                connectionState: String?
            ) {
                // Checks the transport's own state rather than the connectionState argument. Only
                // the disconnected state asks the server for new ICE parameters, and those arrive
                // in onRestartIce.
                if (transport != null && transport.connectionState == "disconnected") {
                    Logger.d(TAG, "SendTransport restartIce")
                    restartIce(MediaTransport.SEND)
                }
            }

            // Asks the server to create the producer by sending the transport id, kind, RTP
            // parameters and appData with a share flag added. It returns an empty string instead
            // of a producer id; the id the server assigns is stored later by onSocketProduce.
            // Example: enableShare sets mIsCurrentProducerShare, so its video produce goes out
            // with share true, and the flag is cleared so the next camera produce goes out with
            // share false.
            override fun onProduce(
                transport: Transport?,
                kind: String?,
                rtpParameters: String?,
                appData: String?
            ): String? {

                if (mClosed) return ""
                Logger.d(TAG, "In Send onProduce $kind")
                val obj = JSONObject()
                try {
                    obj.put("transportId", transport?.id)
                    obj.put("kind", kind)
                    obj.put("rtpParameters", JSONObject(rtpParameters))
                    val appDataObj = JSONObject(appData)
                    if (mIsCurrentProducerShare) {
                        appDataObj.put("share", true)
                        obj.put("appData", appDataObj)
                    } else {
                        appDataObj.put("share", false)
                        obj.put("appData", appDataObj)
                    }
                    mIsCurrentProducerShare = false
                    this@RoomCore.mSocketConnection.produce(obj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return ""
            }

            // Returns null without contacting the server.
            override fun onProduceData(
                transport: Transport?,
                id: String?,
                sctpStreamParameters: String?,
                label: String?,
                protocol: String?
            ): String? {
                return null
            }
        }

    //create Receive Transport listener for consumer
    private val recvTransportListener: RecvTransport.Listener =
        object : RecvTransport.Listener {
            // Same DTLS hand-off as the send side, carrying the receive transport's id so the
            // server can tell the two apart.
            override fun onConnect(
                transport: Transport?,
                dtlsParameters: String?
            ) {
                Logger.d(TAG, "In Recv onConnect")
                if (mClosed) return
                val obj = JSONObject()
                try {
                    obj.put("transportId", transport?.id)
                    obj.put("dtlsParameters", JSONObject(dtlsParameters))
                    this@RoomCore.mSocketConnection.connect(obj)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onConnectionStateChange(
                transport: Transport?,
                connectionState: String?
            ) {
                // Mirrors the send side: a disconnected receive transport triggers an ICE restart
                // request for the receive direction.
                if (transport != null && transport.connectionState == "disconnected") {
                    Logger.d(TAG, "ReceiveTransport Reconnect:")
                    restartIce(MediaTransport.RECEIVE)
                }
            }

        }

    //create Send transport for producer
    @WorkerThread
    private fun createSendTransport() {
        Logger.d(TAG, "CreateSendTransport()")
        // Builds the send transport from the server's sendTransport description (id, ICE
        // parameters and candidates, DTLS parameters) and the SCTP parameters made in roomInit.
        // The !! calls throw if roomInit has not stored them. A null device leaves the transport
        // null, which later makes enableCam and enableMic return early.
        mJMMediaSendTransport = mJMMediaDevice?.createSendTransport(
            sendTransportListener,
            mSendTransportData!!.getString("id"),
            mSendTransportData!!.getJSONObject("iceParameters").toString(),
            mSendTransportData!!.getJSONArray("iceCandidates").toString(),
            mSendTransportData!!.getJSONObject("dtlsParameters").toString(),
            mSCTPParams!!.getJSONObject("sctpParameters").toString(),
            mOptions,
            null
        )
    }

    //create Receive Transport for consumer
    @WorkerThread
    private fun createReceiveTransport() {
        Logger.d(TAG, "CreateReceiveTransport()")
        // Receive-side counterpart. subscribeConsumer creates consumers for remote producers on
        // this transport, so it must exist before any consume reply arrives.
        mJMMediaReceiveTransport = mJMMediaDevice?.createRecvTransport(
            recvTransportListener,
            mReceiveTransportData!!.getString("id"),
            mReceiveTransportData!!.getJSONObject("iceParameters").toString(),
            mReceiveTransportData!!.getJSONArray("iceCandidates").toString(),
            mReceiveTransportData!!.getJSONObject("dtlsParameters").toString(),
            mSCTPParams!!.getJSONObject("sctpParameters").toString(),
            mOptions,
            null
        )
    }

    /**
     * Creates only the directions the room store allows, then starts stats polling. If creating
     * the send transport throws, the receive transport is skipped and polling does not start,
     * because both follow it inside the same try.
     */
    private fun createTransport() {
        try {
            if (mJMRoom != null && mJMRoom!!.isProduce) {
                createSendTransport()
            }
            if (mJMRoom != null && mJMRoom!!.isConsume) {
                createReceiveTransport()
            }
            startPooling()

        } catch (e: MediaStackException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //sending operation to Websocket
    private fun joinRoom(obj: JSONObject) {
        Logger.d(TAG, "Joining Room")
        mSocketConnection.joinRoom(obj)
        // Clears the closed flag after the join is sent, so transport listeners and restartIce act
        // again for this session.
        mClosed = false
    }

    /**
     * Static settings shared by every RoomCore: the service callback and user type set by
     * setConfig, and the layer defaults derived from that type. Because they are static, a second
     * setConfig changes them for all instances.
     */
    companion object {
        internal const val TAG = "RoomCore"
        private var mRoomService: RoomCallback? = null
        private lateinit var mUserType: UserType
        private lateinit var mLocalPreferedLayer: RoomStore.MediaLayerRange
        private lateinit var mRemotePreferedLayer: RoomStore.MediaLayerRange


        /**
         * Must run before joining, because mUserType and the layer fields are lateinit and
         * enableCamImpl and updateAllPreferredLayers read them. OTT users start with MEDIUM for
         * both the local and the remote layer; any other type starts with HIGH.
         */
        fun setConfig(mRoomService: RoomService?, options: JMMediaOptions) {
            this.mRoomService = mRoomService
            this.mUserType = options.user
            mLocalPreferedLayer = if (mUserType == UserType.OTT) {
                RoomStore.MediaLayerRange.MEDIUM
            } else {
                RoomStore.MediaLayerRange.HIGH
            }
            // The remote layer is only a starting value. updateAllPreferredLayers overwrites it
            // whenever the room store's preference changes.
            this.mRemotePreferedLayer = if (mUserType == UserType.OTT) {
                RoomStore.MediaLayerRange.MEDIUM
            } else {
                RoomStore.MediaLayerRange.HIGH
            }
        }

        // The worker-thread steps RoomCoreTaskRunner and ProducerCloseDispatcher run, by the
        // names those classes call.
        @JvmStatic
        fun enableAudioOnlyModeStep(core: RoomCore) = core.disableCamImpl()

        /**
         * Unlike startScreenShare, these steps call the implementation directly on the calling
         * thread instead of posting to the worker handler.
         */
        @JvmStatic
        fun startScreenShareStep(core: RoomCore) = core.enableShare()

        /**
         * Marks the session joined without waiting for the join reply, which lets enableCamImpl
         * pass its first guard.
         */
        @JvmStatic
        fun setJoining(core: RoomCore) {
            core.mRoomJoined = true
        }

        @JvmStatic
        fun postDisableMicStep(core: RoomCore) = core.disableMicImpl()

        @JvmStatic
        fun stopScreenShareStep(core: RoomCore) = core.disableShare()

        /**
         * The camera switch goes through PeerConnectionUtils and does nothing while that is still
         * null.
         */
        @JvmStatic
        fun postChangeCamStep(core: RoomCore) {
            core.mPeerConnectionUtils?.switchCam(ChangeCamSwitchHandler())
        }

        @JvmStatic
        fun postLeaveStep(core: RoomCore) = core.leaveImpl()

        @JvmStatic
        fun postDisableCamStep(core: RoomCore) = core.disableCamImpl()

        @JvmStatic
        fun postEnableMicStep(core: RoomCore) = core.enableMicImpl()

        @JvmStatic
        fun enableCamStep(core: RoomCore) = core.enableCamImpl()

        /**
         * Clearing the field lets disableShare return early, and lets a later share create a new
         * producer.
         */
        @JvmStatic
        fun onShareProducerTransportClose(core: RoomCore, producer: Producer?) {
            Logger.e(TAG, "onTransportClose(), shareProducer")
            core.mShareProducer = null
        }

        /**
         * Clearing the field lets enableCamImpl pass its producer guard, so the camera can be
         * produced again.
         */
        @JvmStatic
        fun onCamProducerTransportClose(core: RoomCore, producer: Producer?) {
            Logger.e(TAG, "onTransportClose(), camProducer")
            core.mCamProducer = null
        }

        /**
         * With the mic producer gone, enableMicImpl produces a new one instead of resuming.
         */
        @JvmStatic
        fun onMicProducerTransportClose(core: RoomCore, producer: Producer?) {
            Logger.e(TAG, "onTransportClose(), micProducer")
            core.mMicProducer = null
        }
    }

    /**
     * The local peer id the server assigned in roomInit's room data; null before roomInit.
     */
    val peerId: String?
        get() = mLocalPeerId

    //socket response
    override fun onSocketResponse(methodName: String?, data: JSONObject?) {
        if (data == null) return
        when (methodName) {
            "broadcastMessageToPeer" -> {
                Logger.d(TAG, "$methodName:- $data")
                broadcastMessageToPeer(data)
            }
            "audioLevel" -> {
                setActiveSpeakers(data)
            }
            "activeSpeaker" -> {
            }
            "layerschange" -> {
                Logger.d(TAG, "$methodName:- $data")
                layerChange(data)
            }
            "score" -> scoreChange(data)
            "resumedProducer" -> {
                Logger.d(TAG, "$methodName:- $data")
                resumeProducer(data)
            }
            "peerConnected" -> {
                Logger.d(TAG, "$methodName:- $data")
                peerConnected(data)
            }
            "pausedProducer" -> {
                Logger.d(TAG, "$methodName:- $data")
                pauseProducer(data)
            }
            "newPeer" -> {
                Logger.d(TAG, "$methodName:- $data")
                newPeer(data)
            }
            "producerEnd" -> {
                Logger.d(TAG, "$methodName:- $data")
                producerEnd(data)
            }
            "peerClosed" -> {
                Logger.d(TAG, "$methodName:- $data")
                peerClosed(data)
            }
            "newProducer" -> {
                Logger.d(TAG, "$methodName:- $data")
                newProducer(data)
            }
            "closeProducer" -> {
                producerEnd(data)
                Logger.d(TAG, "$methodName:- $data")
            }
            "broadcastMessage" -> {
                Logger.d(TAG, "$methodName:- $data")
                broadcastMessage(data)
            }
            "userRoleUpdated" -> {
                Logger.d(TAG, "$methodName:- $data")

            }
            "socketConnected" -> {
                Logger.d(TAG, "$methodName:- $data")
            }
            "botsLeft" -> {
                Logger.d(TAG, "$methodName:- $data")
            }
            "botsJoined" -> {
                Logger.d(TAG, "$methodName:- $data")
            }
            else -> Logger.d(TAG, "$methodName:- $data")
        }
    }

    //socket producer Id Callback
    override fun onSocketProduce(kind: String?, appData: String?, share: Boolean?) {
        // Stores the producer id the server assigned, which onProduce could not return. The share
        // flag picks the slot: a share video goes to shareProducerId, otherwise audio goes to
        // audioProducerId and any other kind to videoProducerId. A share-flagged audio producer is
        // not stored. Disable, leave and stats requests send these ids back to the server.
        if (share!!) {
            if (kind.equals("video", false)) {
                mJMRoom!!.jmLocalUser.shareProducerId = appData
            }
        } else {
            if (kind.equals("audio", false)) {
                mJMRoom!!.jmLocalUser.audioProducerId = appData
            } else {
                mJMRoom!!.jmLocalUser.videoProducerId = appData
            }
        }
    }

    //socket join room Callback
    override fun onJoinInRoom(array: JSONArray?) {
        // Runs on the join reply. The RoomStore is built from the peer id roomInit stored, the
        // service learns of the join, and the transports are created before existing users are
        // added. That order means the receive transport already exists when consume replies for
        // those users come back.
        Logger.d(TAG, array.toString())
        mJMRoom = RoomStore(mLocalPeerId!!)
        mRoomService!!.onJoinChannel(mLocalPeerId!!)
        mRoomJoined = true
        createTransport()
        if (array?.length()!! > 0) {
            addUsersInRoom(array)
        } else {
            Logger.d(TAG, "Joining as first user")
        }
    }


    /**
     * Each entry is one peer already in the room: it is stored, announced to the service, and its
     * producers are fed through subscribeUser. A malformed entry ends the loop at that point, so
     * the peers after it are not added.
     */
    @WorkerThread
    private fun addUsersInRoom(array: JSONArray?) {
        Logger.d(TAG, "Adding users in meeting")
        try {
            var i = 0
            while (array != null && i < array.length()) {
                val userData = array.getJSONObject(i)
                if (mJMRoom != null) {
                    mJMRoom!!.createRemoteUser(userData)
                }
                notifyNewPeer(userData.getString("peerId"))
                subscribeUser(userData.getString("peerId"), userData)
                i++
            }
        } catch (e: JSONException) {
            Logger.d(TAG, "Error in SubscribeUser() " + e.message)
            e.printStackTrace()
        }
    }

    //socket Consume Callback
    override fun onConsume(obj: JSONObject?) {
        // Reply to a consume request sent by subscribeMedia, updateVideoSubscription or
        // subscribeVideoOnRequest. It carries the consumer the server created.
        Logger.d(TAG, "onConsume ....")
        if (obj != null) {
            newConsumer(obj)
        }
    }


    @WorkerThread
    private fun newConsumer(obj: JSONObject) {
        try {
            subscribeConsumer(obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a peer that joins after us. It takes the same store-then-announce steps as
     * addUsersInRoom, but the producers arrive later as separate newProducer messages.
     */
    private fun newPeer(obj: JSONObject) {
        Logger.d(TAG, "newPeer in meeting")
        try {
            if (mJMRoom != null) {
                mJMRoom!!.createRemoteUser(obj)
            }
            notifyNewPeer(obj.getString("peerId"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun peerConnected(obj: JSONObject) {
        try {
            val peerId = obj.getString("peerId")
            Logger.d(TAG, "peerConnected :  peer id $peerId")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Both peerId and reason are read before any change, so a message missing reason throws and
     * leaves the user in the store. Otherwise the user is removed from the store and from the
     * requested video list before the service is told.
     */
    private fun peerClosed(obj: JSONObject) {
        try {
            val userId = obj.getString("peerId")
            val reason = obj.getString("reason")
            if (mJMRoom != null) {
                mJMRoom!!.removeUser(userId)
            }
            removeSubscriber(userId)
            mRoomService?.onUserLeft(userId, reason)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The store removes the producer before the message is inspected, even if the later reads
     * fail. optBoolean treats a missing share field as false. A shared video is reported under the
     * share label, clears the remote share flag, and lets updateProducerSpatialLayer(false) return
     * the camera to the local preferred layer.
     */
    private fun producerEnd(obj: JSONObject) {
        if (mJMRoom != null) {
            mJMRoom!!.removeProducer(obj)
        }
        try {
            val share = obj.optBoolean("share")
            val userId = obj.getString("peerId")
            var mediaType = obj.getString("mediaType")
            if (share && mediaType == "video") {
                mediaType = MediaType.SHARE.label
                mJMRoom?.isRemoteShare = false
                updateProducerSpatialLayer(false)
            }
            mRoomService?.onUserUnPublished(userId, mediaType)
        } catch (e: JSONException) {
            Logger.e(TAG, "Error in ProducerEnd ")
            e.printStackTrace()
        }
    }

    /**
     * Handles the server saying a remote producer was paused; only paused=true acts. Audio and
     * share consumers are paused locally, and video goes through pauseVideo, which also detaches
     * the renderer. The service is told of the unpublish even when the user is unknown, since the
     * missing user is only logged.
     */
    @WorkerThread
    private fun pauseProducer(obj: JSONObject) {
        try {
            val userId = obj.getString("peerId")
            val mediaType = obj.getString("mediaType")
            val pause = obj.getBoolean("paused")
            if (pause) {
                val audioConsumer: RemoteUser?
                val mUser = mJMRoom?.getRemoteUser(userId)
                if (mUser == null) {
                    Logger.e(TAG, "can't pause $userId as user might left the call")
                }
                when (mediaType) {
                    "audio" -> {
                        audioConsumer = mUser
                        audioConsumer?.audioConsumer?.pause()
                    }
                    "video" -> {
                        pauseVideo(mUser?.userId)
                    }
                    "share" -> {
                        audioConsumer = mUser
                        audioConsumer?.shareConsumer?.pause()
                    }
                }
                mRoomService?.onUserUnPublished(userId, mediaType)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Counterpart for paused=false: it resumes the matching local consumer and reports a publish.
     * Unlike pauseProducer it returns for an unknown user, so nothing is reported then. No
     * consumer resume is sent to the server here.
     */
    @WorkerThread
    private fun resumeProducer(obj: JSONObject) {
        try {
            val userId = obj.getString("peerId")
            val mediaType = obj.getString("mediaType")
            val pause = obj.getBoolean("paused")
            if (!pause) {
                var audioConsumer: RemoteUser
                val mUser = mJMRoom?.getRemoteUser(userId)
                if (mUser == null) {
                    Logger.e(TAG, "User left the call already!!")
                    return
                }
                if (mediaType == "audio") {
                    audioConsumer = mUser
                    audioConsumer.audioConsumer?.resume()
                }
                if (mediaType == "video") {
                    audioConsumer = mUser
                    audioConsumer.videoConsumer?.resume()
                }
                if (mediaType == "share") {
                    audioConsumer = mUser
                    audioConsumer.shareConsumer?.resume()
                }

                mRoomService?.onUserPublished(userId, mediaType)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Records a remote producer and reports it. Non-share producers of any kind are stored and
     * reported under their own media type. A share producer that is not video matches neither
     * branch and is ignored. subscribeUser also routes each existing producer of joining peers
     * through this method.
     */
    @WorkerThread
    private fun newProducer(obj: JSONObject) {
        try {
            val userId = obj.getString("peerId")
            val mediaType = obj.getString("mediaType")
            val share = obj.getBoolean("share")

            if (share && mediaType == "video") {
                Logger.d(TAG, "new producer is share video")
                // An incoming remote share ends ours: stopScreenShare is posted before the remote
                // share is stored and flagged.
                if (mJMRoom != null && mJMRoom!!.isLocalShare) {
                    Logger.d(TAG, "mJMRoom isLocalShare true")
                    val shareMeta = JSONObject()
                    shareMeta.put("producerId", mJMRoom!!.jmLocalUser.shareProducerId)
                    shareMeta.put("producerPeerId", mLocalPeerId)
                    stopScreenShare()
                }
                if (mJMRoom != null && mJMRoom!!.isRemoteShare) {
                    Logger.d(TAG, "mJMRoom isRemoteShare is true")
                }
                if (mJMRoom != null) {
                    mJMRoom!!.newProducerInRoom(obj)
                    mJMRoom!!.isRemoteShare = true
                }
                mRoomService?.onUserPublished(userId, MediaType.SHARE.label)
            } else if (!share) {
                if (mJMRoom != null) {
                    mJMRoom!!.newProducerInRoom(obj)
                }
                mRoomService?.onUserPublished(userId, mediaType)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the audioProducers array into peer id and volume pairs, in server order, and hands the
     * whole list to the service. An empty array yields an empty list, and any malformed entry
     * drops the entire update.
     */
    private fun setActiveSpeakers(obj: JSONObject) {
        var userId: String
        var volume = 0
        val active = ArrayList<ActiveParticipant>()
        try {
            val data = obj.getJSONArray("audioProducers")
            val jsonLength = data.length()
            for (i in 0 until jsonLength) {
                val user = data.getJSONObject(i)
                userId = user.getString("peerId")
                volume = user.getInt("volume")
                active.add(ActiveParticipant(userId, volume))
            }
            mRoomService!!.onTopSpeakers(active)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Injects peerId and displayName from the outer user object into each producer entry, because
     * newProducer reads peerId from the producer object itself.
     */
    @WorkerThread
    private fun subscribeUser(userId: String, obj: JSONObject) {
        Logger.d(TAG, "SubscribeUser() $userId")
        try {
            val data = obj.getJSONArray("producers")
            val jsonLength = data.length()
            for (i in 0 until jsonLength) {
                val userObj = data.getJSONObject(i)
                userObj.put("peerId", userId)
                userObj.put("displayName", obj.getString("displayName"))
                newProducer(userObj)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Turns a consume reply into a local consumer on the receive transport and attaches it to the
     * remote user. A producer counts as share when its id equals the user's shareProducerId.
     * Example: a video reply whose producerId matches shareProducerId becomes shareConsumer, an
     * audio reply for another producer becomes audioConsumer, and any other non-share kind becomes
     * videoConsumer. All exceptions are caught and logged.
     */
    @WorkerThread
    private fun subscribeConsumer(obj: JSONObject) {
        try {
            var equals = false
            val data = obj.getJSONObject("data")
            val userId = data.getJSONObject("consumerInfo").getString("producerPeerId")
            val mediaType = data.getJSONObject("consumerInfo").getString("kind")
            val producerId = data.getJSONObject("consumerInfo").getString("producerId")
            val id = data.getJSONObject("consumerInfo").getString("consumerId")
            val rtpParameters = data.getJSONObject("consumerInfo").getJSONObject("rtpParameters")
                .toString()
            val type = data.getJSONObject("consumerInfo").getString("type")
            val appData = data.getJSONObject("consumerInfo").getJSONObject("appData").toString()
            val producerPaused = data.getJSONObject("consumerInfo").getBoolean("producerPaused")

            var mUser: RemoteUser? = null
            mUser = mJMRoom?.getRemoteUser(userId)

            // consume unless this user already holds a consumer of this kind
            var consumerNotPresent = true
            if (mUser != null) {
                equals = producerId == mUser.shareProducerId
                consumerNotPresent =
                    if (equals) {
                        mediaType != "video" || mUser.shareConsumer == null
                    } else {
                        when (mediaType) {
                            "audio" -> {
                                mUser.audioConsumer == null
                            }
                            "video" -> {
                                mUser.videoConsumer == null
                            }
                            else -> {
                                true
                            }
                        }
                    }
            }
            if (consumerNotPresent) {
                val consumer =
                    mJMMediaReceiveTransport?.consume(
                        Consumer.Listener { Logger.d(TAG, "onTransportClose for consume") },
                        id,
                        producerId,
                        mediaType,
                        rtpParameters,
                        appData
                    )
                if (mUser != null) {
                    equals = producerId == mUser.shareProducerId
                    if (equals) {
                        if (mediaType == "video") {
                            mUser.shareConsumer = consumer
                        }
                    } else {
                        if (mediaType == "audio") {
                            mUser.audioConsumer = consumer
                        } else {
                            mUser.videoConsumer = consumer
                        }
                    }
                }

                if (consumer != null) {
                    // With room audio disabled, the audio consumer is not resumed, either locally
                    // or on the server. The sink and layer request below still run.
                    if (mediaType == "audio" && mRoomAudioDisabled) {
                        Logger.e(
                            TAG,
                            "Room Audio disabled , so Not resuming Audio Consumer"
                        )
                    } else {
                        // Marks a non-share video as CONSUMED, ending the CONSUMING state set when
                        // the consume request was sent, before resuming it locally and on the
                        // server.
                        if (!equals && mediaType == "video") {
                            mUser?.setVideoConsumerStatus(RemoteUser.CONSUMESTATUS.CONSUMED)
                        }
                        resumeConsumer(consumer)

                    }

                    mUser?.addSink(mediaType, equals)
                    // Every new consumer, audio included, goes through the preferred-layer logic;
                    // share consumers also get a priority request first.
                    setConsumerPreferredLayer(id, equals)
                }
            }
            Logger.d(
                TAG,
                "subscribeConsumer() $mediaType - mRoomAudioDisabled $mRoomAudioDisabled"
            )
            // Runs for audio even when no new consumer was made, so a repeated reply still keeps
            // the track muted while room audio is off.
            if (mediaType == "audio" && mRoomAudioDisabled) {
                val track = mUser?.audioConsumer?.track as AudioTrack
                track.setEnabled(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d(TAG, "Consume error " + e.message)
        }
    }

    /**
     * Resumes locally first, then asks the server to resume the same consumer id. A failure in
     * either step is only printed, so the local resume can stand without the server one.
     */
    private fun resumeConsumer(consumer: Consumer) {
        Logger.d(TAG, "ResumeConsumer() " + consumer.id)
        try {
            consumer.resume()
            val obj = JSONObject()
            obj.put("consumerId", consumer.id)
            mSocketConnection.resumeConsumer(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same two-step pattern as resumeConsumer; enableAudioOnlyMode uses it to stop remote video on
     * both ends.
     */
    private fun pauseConsumer(consumer: Consumer) {
        Logger.d(TAG, "PauseConsumer() .. ")
        try {
            consumer.pause()
            val obj = JSONObject()
            obj.put("consumerId", consumer.id)
            mSocketConnection.pauseConsumer(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports the video as unavailable when the currentLayers object exists but has no
     * spatialLayer, or when the score is above 7. Example: score 9 with spatialLayer 1 reports
     * unavailable, while score 5 with spatialLayer 1 does not. A missing or null currentLayers
     * reports nothing. Nothing here catches JSONException, so a missing score or peer field throws
     * to the caller.
     */
    private fun layerChange(obj: JSONObject) {
        val userId = obj.getString("producerPeerId")
        val mediaType = obj.getString("mediaType")
        val producerScores = obj.getJSONObject("score").getJSONArray("producerScores")
        val score = obj.getJSONObject("score").getInt("score")
        if (obj.has("currentLayers")) {
            if (obj.optJSONObject("currentLayers") != null) {
                if (!obj.getJSONObject("currentLayers").has("spatialLayer") || score > 7) {
                    if (mediaType == MediaType.VIDEO.label) {
                        mRoomService!!.onVideoUnavailable(userId)
                    }
                }
            }
        }
    }

    /**
     * Applies the same availability rule to score messages, so either kind of message can report a
     * peer's video as unavailable.
     */
    private fun scoreChange(obj: JSONObject) {
        val userId = obj.getString("producerPeerId")
        val mediaType = obj.getString("mediaType")
        val producerScores = obj.getJSONObject("score").getJSONArray("producerScores")
        val score = obj.getJSONObject("score").getInt("score")
        if (obj.has("currentLayers")) {
            if (obj.optJSONObject("currentLayers") != null) {
                if (!obj.getJSONObject("currentLayers").has("spatialLayer") || score > 7) {
                    if (mediaType == MediaType.VIDEO.label) {
                        mRoomService!!.onVideoUnavailable(userId)
                    }
                }
            }
        }
    }

    /**
     * For share consumers it first asks the server for priority 3 on that consumer and lifts the
     * camera producer's layer cap. Then every consumer goes through updateAllPreferredLayers.
     */
    private fun setConsumerPreferredLayer(consumerId: String, share: Boolean) {
        if (share) {
            val requestedObject = JSONArray()
            val layerRequestObject = JSONObject()
            layerRequestObject.put("consumerId", consumerId)
            layerRequestObject.put("priority", 3)
            requestedObject.put(layerRequestObject)
            val obj = JSONObject()
            obj.put("consumers", requestedObject)
            mSocketConnection.setPreferredLayersPriority(obj)
            updateProducerSpatialLayer(true)
        }
        updateAllPreferredLayers(consumerId, share)
    }

    /**
     * Picks one layer for remote video from the room store, by user type, and sends it for the new
     * consumer. For PRO users it also caps the camera producer at that layer when it differs from
     * the local default. mRemotePreferedLayer caches the last layer sent, and only a change pushes
     * it to every other remote video consumer. Example: if the store moves from HIGH to MEDIUM,
     * the new consumer and all other video consumers get MEDIUM's ordinal. A second consumer while
     * it stays MEDIUM sends only its own request.
     */
    private fun updateAllPreferredLayers(consumerId: String, share: Boolean) {
        Logger.d(TAG, "updateAllPreferredLayers() ")
        val LayerWhichMustBeSet: RoomStore.MediaLayerRange = if (mUserType == UserType.OTT) {
            mJMRoom!!.getLayerPreferenceForOTT(share)
        } else {
            val prefferedRemote: RoomStore.MediaLayerRange =
                mJMRoom!!.getLayerPreferenceForPRO(share)
            if (prefferedRemote != mLocalPreferedLayer) {
                if (mCamProducer != null) mCamProducer!!.maxSpatialLayer = prefferedRemote.ordinal
            }
            prefferedRemote
        }
        setPreferedLayerForConsumer(consumerId, LayerWhichMustBeSet.ordinal)
        if (LayerWhichMustBeSet != mRemotePreferedLayer) {
            mRemotePreferedLayer = LayerWhichMustBeSet
            for (user in mJMRoom!!.remoteUser.values) {
                if (user.videoConsumer != null && consumerId != user.videoConsumer!!.id) {
                    setPreferedLayerForConsumer(
                        user.videoConsumer!!.id,
                        LayerWhichMustBeSet.ordinal
                    )
                }
            }
        }
    }

    /**
     * Adjusts the camera producer's layer cap around screen sharing, and does nothing without a
     * live camera producer. Cases: a share with a PRO user sets the cap to 2; a share with any
     * other type leaves the cap as it is; no share sets the local preferred layer's ordinal.
     */
    private fun updateProducerSpatialLayer(share: Boolean) {
        if (mCamProducer == null || mCamProducer!!.isClosed) return
        var tookCareofProduccerSpatialLater = false
        if (share) {
            if (mUserType == UserType.PRO) {
                mCamProducer!!.maxSpatialLayer = 2
                tookCareofProduccerSpatialLater = true
            }
        }
        if (!tookCareofProduccerSpatialLater && !share) {
            mCamProducer!!.maxSpatialLayer = mLocalPreferedLayer.ordinal
        }
        Logger.d(TAG, "spatial layer set to " + mCamProducer?.maxSpatialLayer)
    }

    /**
     * Sends the spatial layer for one consumer, with the temporal layer always fixed at 2.
     */
    private fun setPreferedLayerForConsumer(consumerId: String, MediaLayerValue: Int) {
        Logger.d(TAG, "setPreferedLayerForConsumer $consumerId" + " LayerValue $MediaLayerValue")
        val obj = JSONObject()
        obj.put("consumerId", consumerId)
        obj.put("spatialLayer", MediaLayerValue)
        obj.put("temporalLayer", 2)
        mSocketConnection.setPreferredLayers(obj)
    }

    /**
     * Rebuilds the encoding list with three entries named layer1 to layer3, in that order. Among
     * their arguments, only the third (1.0, 2.0, 4.0), the fifth (100000, 200000, 700000) and the
     * ninth (4.0, 2.0, 1.0) differ between the layers.
     */
    private fun configurePRORtpEncodings() {
        Logger.d(TAG, "in configureEncodings() $mNetworkType")
        mEncodings.clear()
        val mEncoding1 = RTCUtils.genRtpEncodingParameters(
            "layer1",
            true, 1.0,
            1, 100000, 0, 15, 3, 4.0,
            null, true
        )
        val mEncoding2 = RTCUtils.genRtpEncodingParameters(
            "layer2",
            true, 2.0,
            1, 200000, 0, 15, 3, 2.0,
            null, true
        )
        val mEncoding3 = RTCUtils.genRtpEncodingParameters(
            "layer3",
            true, 4.0,
            1, 700000, 0, 15, 3, 1.0,
            null, true
        )
        mEncodings.add(mEncoding1)
        mEncodings.add(mEncoding2)
        mEncodings.add(mEncoding3)
    }

    /**
     * OTT variant with two layers. layer1 matches the PRO first entry, and layer2 differs from the
     * PRO second entry only in its fifth argument, 400000 instead of 200000. With two entries,
     * configureLayers on WIFI sets a cap of 2.
     */
    private fun configureOTTRtpEncodings() {
        Logger.d(TAG, "in configureEncodings() $mNetworkType")
        mEncodings.clear()
        val mEncoding1 = RTCUtils.genRtpEncodingParameters(
            "layer1",
            true, 1.0,
            1, 100000, 0, 15, 3, 4.0,
            null, true
        )
        val mEncoding2 = RTCUtils.genRtpEncodingParameters(
            "layer2",
            true, 2.0,
            1, 400000, 0, 15, 3, 2.0,
            null, true
        )
        mEncodings.add(mEncoding1)
        mEncodings.add(mEncoding2)
    }

    /**
     * Caps the camera producer's spatial layers by network type, once a producer is live. WIFI
     * sets the encoding count, for example 3 for PRO and 2 for OTT; LTE sets 2; any other type
     * leaves the cap unchanged. It runs after each camera enable and again on socket reconnect.
     */
    fun configureLayers() {
        Logger.d(TAG, "In configureLayers() mEncodings.size " + mEncodings.size)
        if (mCamProducer == null || mCamProducer!!.isClosed) return
        if (mNetworkType == NetworkType.WIFI) {
            //wifi
            mCamProducer!!.maxSpatialLayer = mEncodings.size
        }
        if (mNetworkType == NetworkType.LTE) {
            //LTE
            mCamProducer!!.maxSpatialLayer = 2
        }
        Logger.d(TAG, "Max spatial layer  change to " + mCamProducer?.maxSpatialLayer)
    }

    /**
     * Runs the renderer setup on the main thread through a new MainScope coroutine. It does
     * nothing while PeerConnectionUtils is still null.
     */
    fun initSurfaceView(surfaceView: SurfaceView) {
        MainScope().launch {
            mPeerConnectionUtils?.initSurfaceView(surfaceView)
        }
    }

    /**
     * Private overload for renderers stored on remote users; null renderers are skipped.
     */
    private fun initSurfaceView(renderer: SurfaceViewRenderer?) {
        if (renderer != null) {
            MainScope().launch {
                mPeerConnectionUtils?.initSurfaceView(renderer)
            }
        }
    }

    /**
     * Matches the id against the local user to choose between the local and the remote view.
     * Callers must pass a SurfaceViewRenderer or null because of the casts below. A null view is
     * stored without any initialisation, and an unknown remote id is logged and ignored.
     */
    fun setupSurfaceView(surfaceView: SurfaceView?, userId: String?) {
        if (userId.equals(mJMRoom?.jmLocalUser?.userId, false)) {
            Logger.d(TAG, "Local setupSurfaceView ...")
            if (surfaceView != null) {
                initSurfaceView(surfaceView)
            }
            mJMRoom?.jmLocalUser?.setSurfaceView(surfaceView as SurfaceViewRenderer?)
        } else {
            Logger.d(TAG, "Remote setupSurfaceView ...")
            val mUser = mJMRoom?.getRemoteUser(userId)
            if (mUser == null) {
                Logger.e(TAG, "JMMedia invalid user id ...")
                return
            }
            mUser.setSurfaceView(surfaceView as SurfaceViewRenderer?)
        }
    }

    /**
     * Only remote users can have a share view, and an unknown id is silently ignored. The same
     * SurfaceViewRenderer requirement as setupSurfaceView applies.
     */
    fun setupShareSurfaceView(surfaceView: SurfaceView?, userId: String) {
        Logger.d(TAG, "setupShareSurfaceView() ... for userId : $userId")

        val mUser = mJMRoom?.getRemoteUser(userId)
        if (mUser != null) {
            if (surfaceView != null) {
                initSurfaceView(surfaceView)
            }
            mUser.shareSurfaceView = surfaceView as SurfaceViewRenderer?
        }
    }

    /**
     * Stores the context on the calling thread and posts the real work, so the camera is produced
     * later on the worker thread, after any steps posted earlier.
     */
    fun enableCam(mVideoContext: Context?) {
        this.mVideoContext = mVideoContext
        Logger.d(TAG, "Enable Cam")
        mJMMediaWorkHandler.post { enableCamImpl() }
    }

    /**
     * The switch runs on the worker thread, and no result of it is reported to the service.
     */
    fun changeCam() {
        Logger.d(TAG, "changeCam()")
        mJMMediaWorkHandler.post {
            mPeerConnectionUtils!!.switchCam(object : CameraVideoCapturer.CameraSwitchHandler {
                override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                }

                override fun onCameraSwitchError(errorDescription: String?) {
                }
            })
        }
    }

    /**
     * Same store-then-post pattern as enableCam, for the audio context.
     */
    fun enableMic(mAudioContext: Context?) {
        Logger.d(TAG, "EnableMic()")
        this.mAudioContext = mAudioContext
        mJMMediaWorkHandler.post { enableMicImpl() }
    }

    /**
     * Produces local camera video once. It returns early unless the room is joined, no camera
     * producer exists or is in progress, the device is loaded and can produce video, and the send
     * transport exists. A video track is created only when missing, the encodings are picked by
     * user type, and the producer's transport-close listener clears mCamProducer. A
     * MediaStackException resets the flags, reports onCamFailed and drops the track, so the next
     * attempt starts clean.
     */
    @WorkerThread
    private fun enableCamImpl() {
        if (!mRoomJoined) {
            return
        }
        // Falls back to the constructor context when enableCam was given null or was bypassed
        // through the companion step.
        if (mVideoContext == null) {
            mVideoContext = mContext
        }
        try {
            if (mCamProducer != null || mIsCamInProgress) {
                return
            }
            if (!mJMMediaDevice?.isLoaded!!) {
                Logger.w(TAG, "enableCam() | not loaded")
                return
            } else if (!mJMMediaDevice?.canProduce("video")!!) {
                Logger.w(TAG, "enableCam() | cannot produce video")
                return
            } else if (mJMMediaSendTransport == null) {
                Logger.w(
                    TAG,
                    "enableCam() | mSendTransport doesn't ready"
                )
                return
            }
            mIsCamInProgress = true
            if (mJMRoom!!.jmLocalUser.videoTrack == null) {
                mJMRoom!!.jmLocalUser.createVideoTrack(mPeerConnectionUtils!!, mVideoContext)
            }

            //failure check
            if (mJMRoom!!.jmLocalUser.videoTrack == null) {
                mIsCamInProgress = false
                Logger.e(TAG, "Error in Enable cam")
                return
            }
            when (mUserType) {
                UserType.OTT -> configureOTTRtpEncodings()
                else -> configurePRORtpEncodings()
            }
            mCamProducer =
                mJMMediaSendTransport?.produce(
                    Producer.Listener {
                        Logger.e(TAG, "onTransportClose(), camProducer")
                        if (mCamProducer != null) {
                            mCamProducer = null
                        }
                    },
                    mJMRoom!!.jmLocalUser.videoTrack,
                    mEncodings,
                    null,
                    null
                )
            mJMRoom!!.jmLocalUser.addSink()
            mIsCamEnable = true
            // Caps layers for the current network as soon as the producer exists, since
            // configureLayers returns early while mCamProducer is null.
            configureLayers()
        } catch (e: MediaStackException) {
            mCamProducer = null
            mIsCamInProgress = false
            e.printStackTrace()
            mRoomService!!.onCamFailed(e.toString())
            Logger.d(TAG, e.message)
            if (mJMRoom!!.jmLocalUser.videoTrack != null) {
                mJMRoom!!.jmLocalUser.removeVideoTrack()
            }
        }
    }

    /**
     * Unmute and the first enable share this path. An existing producer is resumed locally and on
     * the server with the stored audio producer id, because disableMicImpl only pauses. Otherwise
     * the same device and transport checks as the camera apply, and a track is made if missing and
     * produced with the opusStereo and opusDtx codec options. A failure reports onMicFailed and
     * drops the track.
     */
    @WorkerThread
    private fun enableMicImpl() {
        Logger.d(TAG, "enableMicImpl()")
        try {
            if (mMicProducer != null) {
                mMicProducer!!.resume()
                //to resume in server
                val obj = JSONObject()
                obj.put("producerId", mJMRoom!!.jmLocalUser.audioProducerId)
                mSocketConnection.resumeProducer(obj)
                return
            } else if (!mJMMediaDevice?.isLoaded!!) {
                Logger.w(TAG, "enableMic() | not loaded")
                return
            } else if (!mJMMediaDevice?.canProduce("audio")!!) {
                Logger.w(TAG, "enableMic() | cannot produce audio")
                return
            } else if (mJMMediaSendTransport == null) {
                Logger.w(
                    TAG,
                    "enableMic() | mSendTransport doesn't ready"
                )
                return
            }
            if (mJMRoom!!.jmLocalUser.audioTrack == null) {
                mJMRoom!!.jmLocalUser.createAudioTrack(mPeerConnectionUtils!!, mAudioContext)
            }
            val codecOptions = JSONObject()
            codecOptions.put("opusStereo", true)
            codecOptions.put("opusDtx", true)
            mMicProducer = mJMMediaSendTransport?.produce(
                Producer.Listener {
                    Logger.e(TAG, "onTransportClose(), micProducer")
                    if (mMicProducer != null) {
                        mMicProducer = null
                    }
                },
                mJMRoom!!.jmLocalUser.audioTrack, null, codecOptions.toString(), null
            )
        } catch (e: MediaStackException) {
            e.printStackTrace()
            Logger.d(TAG, "Error in mic")
            mRoomService!!.onMicFailed(e.toString())
            if (mJMRoom!!.jmLocalUser.audioTrack != null) {
                mJMRoom!!.jmLocalUser.removeAudioTrack()
            }
        }
    }

    /**
     * Stores the flag for consumers created later, then applies it to each existing audio
     * consumer. Re-enabling resumes a paused consumer locally and always sends a server resume,
     * and both directions toggle the track's enabled state. Disabling never pauses the consumer;
     * it only mutes the track. Before the room store exists, only the flag is stored.
     */
    fun disableRemoteAudio(mRoomAudioDisabled: Boolean) {

        Logger.d(TAG, "disableRemoteAudio() $mRoomAudioDisabled")
        this.mRoomAudioDisabled = mRoomAudioDisabled
        if (mJMRoom == null) return
        if (mJMRoom!!.remoteUser == null) return
        for (user in mJMRoom!!.remoteUser.values) {
            if (user.audioConsumer != null) {
                if (!mRoomAudioDisabled) {
                    val objID: String = user.audioConsumer!!.id
                    if (user.audioConsumer!!.isPaused) {
                        user.audioConsumer!!.resume()
                    }
                    val obj = JSONObject()
                    obj.put("consumerId", objID)
                    mSocketConnection.resumeConsumer(obj)
                }
                val track =
                    if (user.audioConsumer == null) null else user.audioConsumer!!.track as AudioTrack?
                track!!.setEnabled(!mRoomAudioDisabled)
            }
        }
    }

    /**
     * Ignored after leave; otherwise the close happens on the worker thread.
     */
    fun disableCam(context: Context?) {
        Logger.d(TAG, "DisableCam()")
        if (mClosed) {
            return
        }
        mJMMediaWorkHandler.post { disableCamImpl() }
    }

    /**
     * Unlike disableCam, it posts even after leave. Once leaveImpl has quit the looper, the post
     * is not delivered.
     */
    fun disableMic(context: Context?) {
        Logger.d(TAG, "DisableMic()")
        mJMMediaWorkHandler.post { disableMicImpl() }
    }

    //pause audio
    @WorkerThread
    private fun disableMicImpl() {
        // Muting is a pause, both locally and on the server by the stored audio producer id, and
        // it keeps the producer so enableMicImpl can resume it. Without a producer, nothing
        // happens.
        Logger.d(TAG, "DisableMicImpl()")
        if (mMicProducer == null) return
        mMicProducer!!.pause()
        //to pause in server
        val obj = JSONObject()
        obj.put("producerId", mJMRoom!!.jmLocalUser.audioProducerId)
        mSocketConnection.pauseProducer(obj)
    }

    //stop video
    @WorkerThread
    private fun disableCamImpl() {
        // Unlike the mic, the camera is torn down fully. The producer is closed, the server is
        // told to end it by the stored video producer id, the track is removed and the camera
        // disposed, so the next enable builds everything again. The in-progress flag is cleared
        // first, so it is reset even when no producer exists.
        Logger.d(TAG, "DisableCamImpl()")
        mIsCamInProgress = false
        if (mCamProducer == null) return
        mIsCamEnable = false

        //to let know server
        mCamProducer!!.close()
        mCamProducer = null
        try {
            val obj = JSONObject()
            obj.put("producerId", mJMRoom!!.jmLocalUser.videoProducerId)
            mSocketConnection.endProducer(obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mJMRoom!!.jmLocalUser.removeVideoTrack()
        mPeerConnectionUtils!!.cameraDispose()
    }

    /**
     * Runs once, since mClosed makes repeated calls return. Polling stops at once. An active local
     * share is stopped by a post that lands before leaveImpl, because the worker handler runs
     * posts in order.
     */
    @WorkerThread
    fun leave() {
        Logger.d(TAG, " Leave() .....")
        if (mClosed) {
            return
        }
        mClosed = true
        mRoomJoined = false
        stopPooling()
        if (mJMRoom != null && mJMRoom!!.isLocalShare) {
            stopScreenShare()
        }
        mJMMediaWorkHandler.post { leaveImpl() }
    }

    /**
     * Tears down in a fixed order. The server is told to end every producer id in the room store
     * and then the call; local producers close; the transports and device are disposed and the
     * factory detached. The audio and video producer ids are then ended by id once more, and the
     * local user, subscriber list and PeerConnectionUtils are disposed. Quitting the looper last
     * ends the worker thread, so later posts are dropped.
     */
    @WorkerThread
    private fun leaveImpl() {
        try {
            if (mJMRoom != null) {
                if (mJMRoom!!.producersList != null) {
                    for (producersId in mJMRoom!!.producersList) {
                        val endProducerObj = JSONObject()
                        endProducerObj.put("producerId", producersId)
                        mSocketConnection.endProducer(endProducerObj)
                    }
                }
            }
            val leavePeer = JSONObject()
            leavePeer.put("peerId", mLocalPeerId)
            mSocketConnection.endCall(leavePeer)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (mCamProducer != null) {
            mCamProducer!!.close()
        }
        if (mMicProducer != null) {
            mMicProducer!!.close()
        }
        if (mShareProducer != null) {
            mShareProducer!!.close()
        }
        disposeTransportDevice()
        mOptions?.setFactory(null)
        try {
            if (mJMRoom != null) {
                val localUser = mJMRoom!!.jmLocalUser
                if (localUser != null) {
                    if (localUser.audioProducerId != null) {
                        val stopProducerId = JSONObject()
                        stopProducerId.put("producerId", localUser.audioProducerId)
                        mSocketConnection.endProducer(stopProducerId)
                    }
                    if (localUser.videoProducerId != null) {
                        val stopProducerId = JSONObject()
                        stopProducerId.put("producerId", localUser.videoProducerId)
                        mSocketConnection.endProducer(stopProducerId)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (mJMRoom != null && mJMRoom!!.jmLocalUser != null) mJMRoom!!.jmLocalUser.dispose()
        mActiveVideoSubcribers.clear()
        if (mPeerConnectionUtils != null) {
            mPeerConnectionUtils!!.cameraDispose()
            mPeerConnectionUtils!!.micDispose()
            mPeerConnectionUtils!!.shareDispose()
            mPeerConnectionUtils!!.dispose()
        }
        mJMMediaWorkHandler.looper.quit()
    }

    /**
     * Reports a stored user to the service. Audio counts as on only when both a producer id and a
     * consumer exist, video and share count as on as soon as their producer ids are known, and the
     * role is always host.
     */
    private fun notifyNewPeer(mPeerId: String) {
        val mUser = mJMRoom?.getRemoteUser(mPeerId)
        if (mUser != null) {
            val userInfo = UserInfo(
                mUser.userId,
                mUser.audioProducerId != null && mUser.audioConsumer != null,
                mUser.videoProducerId != null,
                mUser.shareProducerId != null, mUser.userName!!, "host"
            )
            mRoomService?.onUserJoined(userInfo)
        }
    }

    //share Room Media
    fun startScreenShare(
        mShareContext: Context?,
        mShareIntent: Intent?,
        mShareWidth: Int,
        mShareHeight: Int
    ) {
        // The parameters are kept in fields because enableShare reads them later on the worker
        // thread.
        this.mShareContext = mShareContext
        this.mShareIntent = mShareIntent
        this.mShareWidth = mShareWidth
        this.mShareHeight = mShareHeight
        mJMMediaWorkHandler.post { enableShare() }
    }

    /**
     * Produces the screen share on the send transport. isLocalShare and the one-shot share tag are
     * set before produce, so onProduce marks this producer as share. After producing, the camera's
     * layer cap is adjusted for sharing and capture starts with mShareHeight passed before
     * mShareWidth. A MediaStackException clears both flags.
     */
    @WorkerThread
    fun enableShare() {

        Logger.d(TAG, "JM enableShare() .....")
        try {
            mIsCurrentProducerShare = true
            mJMRoom?.isLocalShare = true
            if (mJMRoom != null && mJMRoom!!.jmLocalUser != null) {
                val videoShareTrack =
                    mJMRoom!!.jmLocalUser.createShareTrack(
                        mPeerConnectionUtils,
                        mShareContext, mShareIntent
                    )
                if (videoShareTrack != null) {
                    mShareProducer =
                        mJMMediaSendTransport?.produce(
                            Producer.Listener {
                                Logger.e(TAG, "onTransportClose(), camProducer")
                                if (mShareProducer != null) {
                                    mShareProducer = null
                                }
                            },
                            videoShareTrack, null, null, null
                        )

                    updateProducerSpatialLayer(true)
                    mPeerConnectionUtils!!.startScreenShare(mShareHeight, mShareWidth)
                }
            }
        } catch (e: MediaStackException) {
            mJMRoom?.isLocalShare = false
            mIsCurrentProducerShare = false
            Logger.e(TAG, "enableShare() error " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Posted, so it runs after any share start already queued; newProducer and leave also use it.
     */
    fun stopScreenShare() {
        mJMMediaWorkHandler.post { disableShare() }
    }

    /**
     * Clears the local share flag and restores the camera layer cap before checking for a
     * producer, so those two steps happen even when no share was produced. It then closes the
     * producer, stops capture, ends the producer on the server, and disposes the share track and
     * capturer. Any exception is logged and ends the sequence.
     */
    private fun disableShare() {
        try {
            mJMRoom?.isLocalShare = false
            updateProducerSpatialLayer(false)
            Logger.d(TAG, "disableShare() ...")
            if (mShareProducer == null) {
                return
            }
            mShareProducer!!.close()
            mShareProducer = null
            mPeerConnectionUtils?.stopScreenShare()
            try {
                val producer = JSONObject()
                producer.put("producerId", mJMRoom!!.jmLocalUser.shareProducerId)
                mSocketConnection.endProducer(producer)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            mJMRoom!!.jmLocalUser.removeShareTrack()
            mPeerConnectionUtils!!.shareDispose()
        } catch (e: Exception) {
            Logger.e(TAG, "disableShare() error " + e.message)
        }
    }

    /**
     * Closes the send transport, then the receive transport, then disposes the device, setting
     * each to null. One exception stops the remaining steps.
     */
    @WorkerThread
    private fun disposeTransportDevice() {
        Logger.d(TAG, "DisposeTransportDevice()")
        try {
            Logger.d(TAG, "mJMMediaSendTransport close()")
            mJMMediaSendTransport?.let {
                it.close()
                mJMMediaSendTransport = null
            }
            Logger.d(TAG, "mJMMediaReceiveTransport close()")
            mJMMediaReceiveTransport?.let {
                it.close()
                mJMMediaReceiveTransport = null
            }
            Logger.d(TAG, "mJMMediaDevice close()")
            mJMMediaDevice?.let {
                it.dispose()
                mJMMediaDevice = null
            }
        } catch (e: Exception) {
            Logger.e(TAG, "disposeTransportDevice : " + e.message)
        }
    }

    /**
     * Forwards an error string to the service, if one is configured.
     */
    fun sendErrorMsg(errorMsg: String) {
        mRoomService?.onError(errorMsg)
    }

    /**
     * Prepares media from the server's room data and sends the join request, and onJoinInRoom
     * continues on the reply. It stores both transport descriptions and the local peer id, and
     * builds ICE servers for the shared RTC config from the receive transport's list, forcing
     * relay-only candidates when the policy says relay. It also loads the device with the server's
     * RTP capabilities and creates the fixed SCTP parameters used by both transports. A
     * JSONException or MediaStackException stops it before the join is sent.
     */
    fun roomInit(roomData: JSONObject) {
        mJMMediaDevice = Device()
        mOptions = PeerConnection.Options()
        PeerConnectionUtils.preferCameraFace = "front"
        // The factory comes from PeerConnectionUtils, which init creates on the worker thread;
        // until then it would be null.
        mOptions?.setFactory(mPeerConnectionUtils?.sharedPeerConnectionFactory)
        try {
            val rtpCapabilities: JSONObject = roomData.getJSONObject("rtpCapabilities")
            mSendTransportData = roomData.getJSONObject("sendTransport")
            mReceiveTransportData = roomData.getJSONObject("receiveTransport")
            mLocalPeerId = roomData.getString("peerId")
            mIceServers =
                roomData.getJSONObject("receiveTransport").getJSONArray("iceServers")
            mSendIceParameters =
                roomData.getJSONObject("sendTransport").getJSONObject("iceParameters")
            mReceiveIceParameters =
                roomData.getJSONObject("receiveTransport").getJSONObject("iceParameters")
            val mIceTransportPolicy: JSONObject =
                roomData.getJSONObject("receiveTransport")
            val iceTransportPolicy = mIceTransportPolicy.getString("iceTransportPolicy")

            val mIceServersInput: MutableList<org.webrtc.PeerConnection.IceServer> =
                ArrayList()
            // Each server entry must carry urls, username and credential; a missing field throws
            // and aborts roomInit.
            for (i in 0 until this.mIceServers!!.length()) {
                val objects: JSONObject = this.mIceServers!!.getJSONObject(i)
                mIceServersInput.add(
                    org.webrtc.PeerConnection.IceServer(
                        objects.getString("urls"),
                        objects.getString("username"),
                        objects.getString("credential")
                    )
                )
            }
            val mRtcConfig =
                org.webrtc.PeerConnection.RTCConfiguration(mIceServersInput)
            if (iceTransportPolicy == "relay") {
                mRtcConfig.iceTransportsType =
                    org.webrtc.PeerConnection.IceTransportsType.RELAY
            }
            mOptions?.setRTCConfig(mRtcConfig)
            mJMMediaDevice?.load(rtpCapabilities.toString(), mOptions)
            mSocketConnection.setPeerId(mLocalPeerId!!)
            mJMMediaDevice?.rtpCapabilities
            // Fixed values, not taken from the device, stored under sctpParameters and passed to
            // both transports at creation. The join message itself sends an empty sctpCapabilities
            // string.
            val SCTPCapabilities = JSONObject()
            SCTPCapabilities.put("port", 5000)
            SCTPCapabilities.put("OS", 1024)
            SCTPCapabilities.put("MIS", 2048)
            SCTPCapabilities.put("maxMessageSize", 2000000)
            mSCTPParams = JSONObject()
            mSCTPParams!!.putOpt("sctpParameters", SCTPCapabilities)
            val mJoinRoomObj = JSONObject()
            val metaDataObj = JSONObject()
            // The join metadata is constant: every join is sent as a human host with an empty
            // device field.
            metaDataObj.put("userType", "human")
            metaDataObj.put("userRole", "host")
            mJoinRoomObj.put("device", "")
            mJoinRoomObj.put("rtpCapabilities", rtpCapabilities)
            mJoinRoomObj.put("sctpCapabilities", "")
            mJoinRoomObj.put("metaData", metaDataObj)
            joinRoom(mJoinRoomObj)
        } catch (e: MediaStackException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            Logger.d(TAG, e.message)
        }
    }

    /**
     * Requests a consumer for a remote user's published media, and the reply arrives in onConsume.
     * Audio and share are requested only when no consumer exists; for an existing audio consumer,
     * the room mute is re-applied instead. Video goes through updateVideoSubscription, so it is
     * requested only for users the UI asked to see. Unknown users are ignored.
     */
    @WorkerThread
    fun subscribeMedia(userId: String?, mediaType: String?) {
        Logger.d(TAG, "OnPublish Media of type : $mediaType for User  $userId ")
        try {
            val subscribeObject = JSONObject()
            val mUser = mJMRoom?.getRemoteUser(userId)

            if (mUser != null) {
                if (mediaType.equals("audio", false)) {
                    if (mUser.audioConsumer != null) {
                        if (mRoomAudioDisabled) {
                            val track: AudioTrack = mUser.audioConsumer!!.track as AudioTrack
                            track.setEnabled(false)
                        }
                        Logger.d(TAG, "Audio Already subscribed !!")
                        return
                    }
                    subscribeObject.put("producerId", mUser.audioProducerId)
                    mSocketConnection.consume(subscribeObject)
                } else if (mediaType.equals("video", false)) {
                    updateVideoSubscription(mUser)
                } else if (mediaType.equals("share", false)) {
                    if (mUser.shareConsumer != null) {
                        Logger.w(TAG, "Share Already subscribed !!")
                        return
                    }
                    subscribeObject.put("producerId", mUser.shareProducerId)
                    mSocketConnection.consume(subscribeObject)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A requested user gets its view initialised, and only users with an initialised view go
     * further. With no consumer and status NOTCONSUMED, it sends a consume and marks CONSUMING, so
     * a second publish cannot send a duplicate request before the reply. Without a producer id the
     * status stays NOTCONSUMED. An existing paused consumer is resumed on both ends and its sink
     * reattached.
     */
    private fun updateVideoSubscription(mUser: RemoteUser?) {
        Logger.d(TAG, "updateVideoSubscription when published...")

        //CHECK IF ROOM ACTIVE SUBSCRIBER
        if (checkIfActiveSubscriber(mUser?.userId)) {
            initialiseSubscriberView(mUser)
        }
        if (mUser != null && mUser.isViewInitialsed == true) {
            Logger.d(TAG, "view already initialised!!  ...")
            if (mUser.videoConsumer == null && mUser.videoConsumerStatus().name == RemoteUser.CONSUMESTATUS.NOTCONSUMED.name) {
                val objVideo = JSONObject()
                if (mUser.videoProducerId != null) {
                    mUser.setVideoConsumerStatus(RemoteUser.CONSUMESTATUS.CONSUMING)
                    objVideo.put("producerId", mUser.videoProducerId)
                    mSocketConnection.consume(objVideo)
                } else {
                    mUser.setVideoConsumerStatus(RemoteUser.CONSUMESTATUS.NOTCONSUMED)
                    Logger.e(TAG, "ProducerId not registered for " + mUser.userId + " ...")
                }
            } else if (mUser.videoConsumer != null) //resume video consumer
            {
                if (mUser.videoConsumer!!.isPaused) {
                    Logger.e(TAG, "updateVideoSubscription - resuming the video ...")
                    resumeConsumer(mUser.videoConsumer!!)
                    mUser.addSink("video", false)
                }
            }
        }
    }

    /**
     * UI request to see a user's video. The user joins the requested list even if no video is
     * published yet, so a later publish reaches updateVideoSubscription. An existing consumer is
     * resumed if paused and reattached; otherwise a consume is sent only from NOTCONSUMED.
     */
    @WorkerThread
    fun subscribeVideoOnRequest(userId: String?) {
        Logger.d(TAG, "subscribeVideo OnRequest for user $userId")
        try {
            val videoObj = JSONObject()
            val mUser = mJMRoom?.getRemoteUser(userId)
            if (mUser != null) {
                addToSubscribers(userId)
                if (mUser.videoProducerId != null) {
                    Logger.d(
                        TAG,
                        "subscribeVideo OnRequest for producer ... " + mUser.videoProducerId
                    )
                    initialiseSubscriberView(mUser)
                    if (mUser.videoConsumer != null) //resume video consumer
                    {
                        if (mUser.videoConsumer!!.isPaused) {
                            resumeConsumer(mUser.videoConsumer!!)
                        }
                        mUser.addSink("video", false)
                        return
                    }
                    if (mUser.videoConsumerStatus().name == RemoteUser.CONSUMESTATUS.NOTCONSUMED.name) {
                        mUser.setVideoConsumerStatus(RemoteUser.CONSUMESTATUS.CONSUMING)
                        videoObj.put("producerId", mUser.videoProducerId)
                        mSocketConnection.consume(videoObj)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the user from the requested list and pauses the video locally; no pause is sent to the
     * server here.
     */
    @WorkerThread
    fun unSubscribeVideoOnRequest(userId: String?) {
        Logger.d(TAG, "unSubscribeVideoOnRequest $userId")
        removeSubscriber(userId)
        pauseVideo(userId)
    }

    /**
     * Pauses only the local consumer and detaches the renderer through removeSink(false). The
     * consumer is kept, so a later request can resume it.
     */
    @WorkerThread
    private fun pauseVideo(userId: String?) {
        try {
            val mUser = mJMRoom?.getRemoteUser(userId)
            if (mUser != null) {
                if (mUser.videoConsumer != null) {
                    mUser.videoConsumer!!.pause()
                }
                mUser.removeSink(false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Initialises a remote user's renderer once. setViewInitialsed is called before the view
     * setup, so repeat calls skip it.
     */
    private fun initialiseSubscriberView(mUser: RemoteUser?) {
        if (mUser != null) {
            if (mUser.isViewInitialsed == false) {
                mUser.setViewInitialsed()
                initSurfaceView(mUser.videoSurfaceView)
            }
        }
    }

    /**
     * Turns audio-only mode off for the given users. Existing video consumers resume on both ends,
     * and the others go through subscribeMedia, which requests video only for users in the
     * requested list.
     */
    fun disableAudioOnlyMode(userList: List<String>) {
        mRoomVideoDisabled = false
        for (userId in userList) {
            val user = mJMRoom?.getRemoteUser(userId)
            if (user != null) {
                if (user.videoConsumer != null) {
                    if (user.videoConsumer != null) {
                        resumeConsumer(user.videoConsumer!!)
                    }
                } else {
                    subscribeMedia(userId, MediaType.VIDEO.label)
                }
            }
        }
    }

    /**
     * Stops the local camera through a worker post, and right away, on the calling thread, pauses
     * every remote video consumer on both ends. The room store must exist.
     */
    fun enableAudioOnlyMode() {
        Logger.d(TAG, "JMMedia AudioOnly Mode enabled .....")
        mRoomVideoDisabled = true
        mJMMediaWorkHandler.post { disableCamImpl() }
        for (user in mJMRoom!!.remoteUser.entries) {
            if (user.value.videoConsumer != null) {
                if (user.value.videoConsumer != null) pauseConsumer(user.value.videoConsumer!!)
            }
        }
    }

    /**
     * Incoming broadcast: only the msgData object is passed to the service, and a missing msgData
     * throws.
     */
    private fun broadcastMessage(obj: JSONObject?) {
        Logger.d(TAG, "Msg $obj")
        val msgObject = obj?.getJSONObject("msgData")
        mRoomService!!.onBroadcastMessage(msgObject!!)
    }

    private fun broadcastMessageToPeer(obj: JSONObject?) {
        Logger.d(TAG, "Msg $obj")
        val msgObject = obj?.getJSONObject("msgData")
        mRoomService!!.onBroadcastMessageToPeer(msgObject!!)
    }

    /**
     * The outgoing counterparts wrap the message with the sender id, plus targetPeerId when it
     * goes to a single receiver.
     */
    fun broadcastMessage(message: JSONObject, senderId: String) {
        val broadcastMsg = JSONObject()
        broadcastMsg.put("msgData", message)
        broadcastMsg.put("peerId", senderId)
        mSocketConnection.broadcastMessage(broadcastMsg)
    }

    fun broadcastMessageToPeer(message: JSONObject, senderId: String, receiverId: String) {
        val broadcastMsg = JSONObject()
        broadcastMsg.put("msgData", message)
        broadcastMsg.put("peerId", senderId)
        broadcastMsg.put("targetPeerId", receiverId)
        mSocketConnection.broadcastMessageToPeer(broadcastMsg)
    }

    /**
     * Events the core reports upward. The instance lives in the companion and is set by setConfig.
     */
    interface RoomCallback {
        fun onUserJoined(info: UserInfo)
        fun onUserLeft(userId: String, reason: String)
        fun onError(error: String)
        fun onCamFailed(error: String)
        fun onMicFailed(error: String)
        fun onUserUnPublished(peerId: String, mediaType: String)
        fun onUserPublished(peerId: String, mediaType: String)
        fun onVideoUnavailable(peerId: String)
        fun onJoinChannel(peerId: String)
        fun onTopSpeakers(activeParticipants: List<ActiveParticipant>)
        fun onBroadcastMessage(data: JSONObject)
        fun onNetworkQuality(stats: NetworkStatistics)
        fun onBroadcastMessageToPeer(data: JSONObject)
        fun onConnectionStateChanged(connectionState: JMCONNECTIONSTATE)
    }

    /**
     * Reply to getProducerStatsFrmServer. On status ok the stats array goes to NetworkStats;
     * otherwise the status is logged.
     */
    override fun onProducerStats(obj: JSONObject?) {
        if (obj!!.getString("status") == "ok") {
            mNetWorkStats!!.getLocalProducerStats(obj.getJSONObject("data").getJSONArray("stats"))
        } else {
            Logger.e(
                TAG,
                "Err onProducerStats: " + obj.getString("status")
            )
        }
    }

    /**
     * Requests server stats for the local producers whose ids are known, in video, audio, share
     * order. With none known, an empty producerIds array is sent.
     */
    private fun getProducerStatsFrmServer() {
        Logger.d(TAG, "getProducerStatsFrmServer() for userId... $mLocalPeerId")
        val producerStatsObject = JSONObject()
        producerStatsObject.put("peerId", mLocalPeerId)
        val producerIds = ArrayList<String>()
        val localUser = mJMRoom?.jmLocalUser
        localUser?.videoProducerId?.let { producerIds.add(it) }
        localUser?.audioProducerId?.let { producerIds.add(it) }
        localUser?.shareProducerId?.let { producerIds.add(it) }
        val producerArray = JSONArray(producerIds)
        producerStatsObject.put("producerIds", producerArray)
        mSocketConnection.getProducerStats(producerStatsObject)
    }

    /**
     * Initialises NetworkStats on the first poll with the mic and camera producers present at that
     * moment. It then gathers consumer stats from the room store and asks the server for producer
     * stats.
     */
    private fun getNetworkStats() {
        mNetWorkStats?.let {
            if (!it.initialised) {
                it.initNetworkStats(mMicProducer, mCamProducer)
            }
        }
        mNetWorkStats?.getConsumerStats(mJMRoom!!)
        getProducerStatsFrmServer()
    }

    /**
     * Cancels any previous polling job before launching a new one, so repeated calls leave a
     * single job. launchPeriodicAsync is given 3000L and a block that requests network and
     * transport stats.
     */
    private fun startPooling() {
        coroutineScope.launch {
            statusSendingJob?.cancel()
            statusSendingJob = launchPeriodicAsync(3000L) {
                getNetworkStats()
                getTransportStats()
            }
        }
    }

    private fun stopPooling() {
        statusSendingJob?.cancel()
    }

    /**
     * Requests server stats for both transports, with the receive id first and the send id second.
     */
    fun getTransportStats() {
        val receiveThreadPool = JSONArray()
        receiveThreadPool.put(mJMMediaReceiveTransport?.id)
        receiveThreadPool.put(mJMMediaSendTransport?.id)
        val statsRequest = JSONObject()
        statsRequest.put("peerId", mLocalPeerId)
        statsRequest.put("transportIds", receiveThreadPool)
        mSocketConnection.getTransportStats(statsRequest)
    }

    /**
     * Reports network quality only when the reply is ok and both transports exist. TransportStats
     * builds the statistics from the stats array and the two ids.
     */
    override fun onTransportStats(obj: JSONObject?) {
        if (obj?.getString("status") == "ok") {
            var stats: NetworkStatistics? = null
            val statsArray = obj?.getJSONObject("data")?.getJSONArray("stats")
            val sendTransportId = mJMMediaSendTransport?.id
            val receiveTransportId = mJMMediaReceiveTransport?.id
            if (statsArray != null && sendTransportId != null && receiveTransportId != null) {
                stats = mTransportStats?.getTransportStats(
                    statsArray,
                    sendTransportId,
                    receiveTransportId
                )
            }
            if (stats != null) {
                mRoomService?.onNetworkQuality(stats)
            }
        } else {
            Logger.e(
                TAG,
                "Err onTransportStats: " + obj?.getString("status")
            )
        }
    }

    fun setNetworkType(networkType: NetworkType) {
        this.mNetworkType = networkType
    }

    /**
     * Decides the reported state from both transports. A transport counts as broken when it is
     * disconnected or failed, and a missing transport counts as fine. With none broken it reports
     * CONNECTED. With a broken one, DISCONNECTED is reported only when needReconnect is false;
     * onRestartIce passes true, so an ICE restart in progress leaves the state unchanged. Example:
     * the socket reconnects while the receive transport has failed, so DISCONNECTED is reported.
     */
    private fun handleTransportOnReconnect(needReconnect: Boolean) {
        val needSendReconnect =
            if (mJMMediaSendTransport != null) {
                mJMMediaSendTransport!!.connectionState == "disconnected" || mJMMediaSendTransport!!.connectionState == "failed"
            } else {
                false
            }
        val needRecvReconnect =
            if (mJMMediaReceiveTransport != null) {
                mJMMediaReceiveTransport!!.connectionState == "disconnected" || mJMMediaReceiveTransport!!.connectionState == "failed"
            } else {
                false
            }
        if (!needRecvReconnect && !needSendReconnect) {
            Logger.d(TAG, "handleTransportOnReconnect  JMCONNECTIONSTATE.CONNECTED")
            updateConnectionState(JMCONNECTIONSTATE.CONNECTED)
            mRoomService?.onConnectionStateChanged(JMCONNECTIONSTATE.CONNECTED)

        } else {
            Logger.d(TAG, "handleTransportOnReconnect  JMCONNECTIONSTATE.DISCONNECTED")
            if (!needReconnect) {
                updateConnectionState(JMCONNECTIONSTATE.DISCONNECTED)
                mRoomService?.onConnectionStateChanged(JMCONNECTIONSTATE.DISCONNECTED)
            }
        }
    }

    /**
     * RECONNECTING and DISCONNECTED pass straight through. CONNECTED is reported only after the
     * transports are checked, and the camera layer cap is then re-applied for the current network.
     */
    override fun onSocketStateChanged(connectionState: JMCONNECTIONSTATE) {
        Logger.d(TAG, "On Socket State Changed $connectionState")
        if (connectionState == JMCONNECTIONSTATE.RECONNECTING) {
            updateConnectionState(connectionState)
            mRoomService?.onConnectionStateChanged(connectionState)
        }
        if (connectionState == JMCONNECTIONSTATE.CONNECTED) {
            handleTransportOnReconnect(false)
            configureLayers()
        }
        if (connectionState == JMCONNECTIONSTATE.DISCONNECTED) {
            updateConnectionState(connectionState)
            mRoomService?.onConnectionStateChanged(connectionState)
        }
    }

    private fun updateConnectionState(state: JMCONNECTIONSTATE) {
        this.connectionState = state
    }

    /**
     * Only the first entry in iceRestartParameters is used. If consuming is true the receive
     * transport gets the new ICE parameters, otherwise the send transport does. Any failure is
     * logged, and the state is not re-checked.
     */
    override fun onRestartIce(obj: JSONObject?) {
        try {
            Logger.d(TAG, "onRestartIce Response: $obj")
            val iceRestartParams = obj!!.getJSONArray("iceRestartParameters").getJSONObject(0)
            val consuming = iceRestartParams.getBoolean("consuming")
            val iceParams = iceRestartParams.getJSONObject("iceParameters")
            if (consuming) {
                mJMMediaReceiveTransport?.restartIce(iceParams.toString())
            } else {
                mJMMediaSendTransport?.restartIce(iceParams.toString())
            }
            handleTransportOnReconnect(true)
        } catch (e: Exception) {
            Logger.e(TAG, "onRestartIce Error .... ")
            e.printStackTrace()
        }
    }

    fun addToSubscribers(userId: String?) {
        if (userId != null) {
            // Each user is kept at most once, so a single removeSubscriber ends the subscription.
            if (!mActiveVideoSubcribers.contains(userId)) mActiveVideoSubcribers.add(userId)
        }
    }

    /**
     * A null id is never active.
     */
    fun checkIfActiveSubscriber(userId: String?): Boolean {
        if (userId != null) {
            return mActiveVideoSubcribers.contains(userId)
        } else {
            return false
        }
    }

    /**
     * Removing an id that is not present does nothing.
     */
    fun removeSubscriber(userId: String?) {
        if (userId != null) {
            if (checkIfActiveSubscriber(userId)) {
                mActiveVideoSubcribers.remove(userId)
            }
        }
    }


    /**
     * Ignored after leave. It posts to the worker a server request naming the peer and the
     * direction. The send request is skipped when there is no send transport, and the receive
     * request when there is no receive transport. The reply comes back through onRestartIce.
     */
    fun restartIce(transport: MediaTransport) {
        if (mClosed) return
        Logger.d(TAG, "restartIce()")
        mJMMediaWorkHandler.post {
            try {
                if (transport == MediaTransport.SEND) {
                    if (mJMMediaSendTransport != null) {
                        val obj = JSONObject()
                        obj.put("peerId", mLocalPeerId)
                        obj.put("transportType", "send")
                        mSocketConnection.restartIce(obj)
                    }
                } else if (mJMMediaReceiveTransport != null) {
                    val obj = JSONObject()
                    obj.put("peerId", mLocalPeerId)
                    obj.put("transportType", "receive")
                    mSocketConnection.restartIce(obj)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d(TAG, "Error in restart ice")
            }
        }
    }


    /**
     * Direction of an ICE restart request, sent as transportType send or receive.
     */
    enum class MediaTransport {
        SEND,
        RECEIVE
    }
}
