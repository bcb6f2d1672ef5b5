/*
 * Runs one media session for the app, either a server room through JoinRoom and RoomCore or a
 * peer-to-peer call through P2PWebrtcClient. A non-ping joinRoom must come first: setupRoom builds
 * the audio device manager, the screen-state receiver and the network manager, and onJoinChannel
 * later takes the RoomCore from JoinRoom. App calls go to whichever of the room core or P2P client
 * exists; both are nullable, so calls made before they exist do nothing. RoomCore events come back
 * through RoomCallback and are passed straight to the app's handler, and leave unregisters the
 * receivers.
 */
package com.galsavik.jmmediasdk.core.service

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.SurfaceView
import com.galsavik.jmcore.Logger
import com.galsavik.jmcore.MediaStackClient
import com.galsavik.jmmediasdk.ActiveParticipant
import com.galsavik.jmmediasdk.IJMMediaEngineEventHandler
import com.galsavik.jmmediasdk.JMCONNECTIONSTATE
import com.galsavik.jmmediasdk.JMMediaDevice
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.NetworkStatistics
import com.galsavik.jmmediasdk.UserInfo
import com.galsavik.jmmediasdk.core.audio.AudioDeviceManager
import com.galsavik.jmmediasdk.core.network.NetworkManager
import com.galsavik.jmmediasdk.core.p2p.P2PWebrtcClient
import com.galsavik.jmmediasdk.core.p2p.P2Plistener
import com.galsavik.jmmediasdk.core.room.JoinRoom
import com.galsavik.jmmediasdk.core.room.RoomCore
import com.galsavik.jmmediasdk.core.video.JMScreenBroadCastRecvr
import com.galsavik.jmmediasdk.core.video.ScreenActionListener
import com.galsavik.jmmediasdk.utils.JMMediaConstants
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SurfaceViewRenderer

/**
 * Passes itself to RoomCore.setConfig in joinRoom, so room events reach the app through the
 * overrides below.
 */
class RoomService(
    var context: Context,
    var handler: IJMMediaEngineEventHandler,
    var mJMMediaOptions: JMMediaOptions) : RoomCore.RoomCallback {
    /**
     * Assigned only in setupRoom, so getDevices and setDevice throw
     * UninitializedPropertyAccessException until a non-ping joinRoom has run.
     */
    private lateinit var audioDeviceManager: AudioDeviceManager
    private var mJoinRoom: JoinRoom? = null
    /**
     * Stays null until onJoinChannel, so room calls made before the join is confirmed are dropped.
     */
    private var mRoomCore: RoomCore? = null
    private var mUserId: String? = null
    /**
     * Takes the constructor's handler once; reassigning the public handler property later does not
     * reroute events.
     */
    private var jmMediaHandler: IJMMediaEngineEventHandler = handler
    private var mNetworkManager: NetworkManager? = null
    private var mContext: Context = context
    /**
     * True while a screen share runs; it blocks a second start and keeps background handling from
     * toggling the camera.
     */
    private var mShareFlag = false
    private var mAudioOnlyModeEnabled = false
    /**
     * Set only by enableCam/disableCam, and only when a room core exists.
     */
    private var mUserCamEnabled = false
    private lateinit var mJMScrBrRecvr: JMScreenBroadCastRecvr
    lateinit var mScreenActionListner: ScreenActionListener
    private var mIsRoomJoined = false
    private var mName: String? = null
    private var mP2PWebrtcClient: P2PWebrtcClient? = null
    lateinit var mP2PListener: P2Plistener;
    private var mReceiversRegistered = false

    /**
     * The flag is cleared before unregistering, so a second call, from leave or from setupRoom,
     * does nothing.
     */
    private fun releaseReceivers() {
        if (mReceiversRegistered) {
            mReceiversRegistered = false
            mJMScrBrRecvr.unregisterReceiver()
            mNetworkManager?.unRegister()
            audioDeviceManager.stop()
        }
    }

    private fun setupRoom(){
        // Releases anything from an earlier join so a rejoin never leaves two sets of receivers
        // registered.
        releaseReceivers()

        Logger.setLogLevel(Logger.LogLevel.LOG_NONE)
        Logger.setDefaultHandler();
        // initliase the Client on function client init.
        MediaStackClient.initialize(mContext)
        Logger.d(TAG, "In setupRoom()")

        // A fresh manager each setup; the previous one was stopped in releaseReceivers.
        audioDeviceManager =  AudioDeviceManager(mContext)
        mJMScrBrRecvr = JMScreenBroadCastRecvr()


        // Screen on/off events from the broadcast receiver reach onBackgroundDetected through this
        // listener.
        mScreenActionListner = object: ScreenActionListener {
            override fun onUserAction(b: Boolean?) {
                this@RoomService.onBackgroundDetected(b)
            }
        }

        audioDeviceManager.setRoomService((this@RoomService))
        mJMScrBrRecvr.setConfig(mContext, mScreenActionListner)
        //register network broadcast intent
        mNetworkManager = NetworkManager(mContext)
        // The network receiver is registered only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mNetworkManager!!.register()
            mNetworkManager?.networkType
        }
        mReceiversRegistered = true
    }


    fun SetupShareSurfaceView(view: SurfaceView?, uId : String) {
        Logger.d(TAG, "SetupShareSurfaceView().. uId "+uId)
        mRoomCore?.setupShareSurfaceView(view, uId)

    }

    fun broadcastMessage(message:JSONObject, senderId :String) {
        mRoomCore?.broadcastMessage(message, senderId)
    }

    fun broadcastMessageToPeer( message:JSONObject, senderId :String, receiverId : String) {
        mRoomCore?.broadcastMessageToPeer(message, senderId, receiverId)
    }

    fun changeCam() {
        mP2PWebrtcClient?.switchCamera()
        mRoomCore?.changeCam()
    }

    fun disableCam(context: Context?) {
        // toggleVideo receives true when disabling and false when enabling, the opposite of
        // toggleAudio's argument in disableMic and enableMic.
        mP2PWebrtcClient?.toggleVideo(true)
        // Without a room core the return skips the flag, so background handling keeps its previous
        // camera state.
        if( mRoomCore == null)
            return
        mUserCamEnabled = false
        mRoomCore!!.disableCam(context)
    }

    fun disableMic(context: Context?) {
        mP2PWebrtcClient?.toggleAudio(false)
        mRoomCore?.disableMic(context)

    }

    fun disableRemoteAudio(disabled: Boolean) {
        mRoomCore?.disableRemoteAudio(disabled)
    }

    /**
     * True turns audio-only mode on; false turns it off only when userIds is given, and a null
     * list leaves the mode unchanged.
     */
    fun enableAudioOnlyMode(disabled: Boolean, userIds: List<String>?) {
        if (disabled) {
            mAudioOnlyModeEnabled = true
            mRoomCore?.enableAudioOnlyMode()
        } else if (userIds != null) {
            mAudioOnlyModeEnabled = false
            mRoomCore?.disableAudioOnlyMode(userIds);
        } else {
            Logger.e(TAG, "UserList null ......")
        }
    }

    fun enableCam(context: Context?) {
        mP2PWebrtcClient?.toggleVideo(false)
        if( mRoomCore == null)
            return
        mUserCamEnabled = true
        mRoomCore?.enableCam(context)
    }

    fun enableMic(context: Context?) {
        mP2PWebrtcClient?.toggleAudio(true)
        mRoomCore?.enableMic(context)
    }

    fun getDevices(): HashMap<String, JSONObject>? {
        return audioDeviceManager.getDevices()
    }

    fun initSurfaceView(surfaceView: SurfaceView) {
        mRoomCore?.initSurfaceView(surfaceView);
    }


    @Throws(JSONException::class)
    fun joinP2P(context: Context?, options:JSONObject?) {
        // getString throws JSONException when memberName is missing; with null options mName stays
        // null and the mName!! below throws when a context is given.
        mName = options?.getString("memberName");
        // mP2PListener must be assigned before this call, since the next lines read it.
        mP2PWebrtcClient = context?.let { P2PWebrtcClient(it, mName!!) }

        mP2PWebrtcClient?.socketInitialise()
        mP2PWebrtcClient?.initializeWebrtcClient(mName!!,mP2PListener)

        mP2PWebrtcClient?.requestUserList()

        joinP2PChannel();
    }

    /**
     * The id is built locally, for example name "guest1" gives "uid_guest1", and reported as
     * joined at once; mIsRoomJoined is not set, so leave skips the room core.
     */
    fun joinP2PChannel() {
        Logger.d(TAG, "Registered P2P user with id $mName")
        mUserId = "uid_$mName"
        jmMediaHandler.onJoinSuccess(mUserId!!)
    }


    /**
     * A ping join skips setup and reuses the existing JoinRoom; with no earlier non-ping join
     * mJoinRoom is null and nothing happens.
     */
    fun joinRoom(options: JSONObject?, ping:Boolean) {
        if( !ping) {
            setupRoom()

            mJoinRoom = JoinRoom()
            // Registers this service and the options with RoomCore before the join starts.
            RoomCore.setConfig(this,mJMMediaOptions)
        }

        mJoinRoom?.join(options, mContext, ping)
    }

    /**
     * Receivers are released whenever registered; the room core leave is guarded by mIsRoomJoined
     * and reset first, so a second leave, or a leave before joining, skips it.
     */
    fun leave() {
        releaseReceivers()
        // Reset before calling leave so a repeated leave is a no-op.
        if(mIsRoomJoined) {
            mIsRoomJoined = false
            mRoomCore?.leave()
        }
    }

    /**
     * Acts only when the user turned the camera on and no screen share runs; the user's camera
     * flag is left as is, so the camera comes back in the foreground.
     */
    fun onBackgroundDetected(disabled: Boolean?) {
        if(mUserCamEnabled) {
                if(!mShareFlag) {
                    // Only true means background; false and null both take the enable branch.
                    if(disabled == true) {
                        Logger.d(TAG, "background disable cam")
                        mRoomCore?.disableCam(mContext)
                    } else {
                        Logger.d(TAG, "foreground enable cam")
                        mRoomCore?.enableCam(mContext)
                    }
                }
        }
    }

    override fun onBroadcastMessage(msg: JSONObject) {
        jmMediaHandler.onBroadcastMessage(msg)
    }

    override fun onBroadcastMessageToPeer(msg: JSONObject) {
        jmMediaHandler.onBroadcastMessageToPeer(msg)
    }

    override fun onCamFailed(error: String) {
        jmMediaHandler.onCamFailed(error)
    }

    override fun onConnectionStateChanged(state: JMCONNECTIONSTATE) {
        jmMediaHandler.onConnectionStateChanged(state)
    }

    /**
     * Not a RoomCallback override; a null map is dropped instead of forwarded.
     */
    fun onDeviceChanged(devices: HashMap<String, JSONObject>?) {
        devices?.let { jmMediaHandler.onDeviceChanged(it) }
    }

    override fun onError(errorMsg: String) {
        jmMediaHandler.onError(errorMsg)
    }

    override fun onJoinChannel(uuid: String) {
        Logger.d(TAG, "Registered user with id $uuid")
        mUserId = uuid
        // The room core exists only from here, so most room calls start working after this
        // callback.
        mRoomCore = mJoinRoom?.getRoomCore()
        // mNetworkManager!! relies on setupRoom having run; the current network type seeds the
        // room core.
        mRoomCore?.setNetworkType(mNetworkManager!!.networkType)
        mNetworkManager?.setRoomService(this)
        // Set before notifying the app, so isRoomJoined is already true inside onJoinSuccess.
        mIsRoomJoined = true
         jmMediaHandler.onJoinSuccess(uuid)
        Logger.d(TAG, "JMMedia 2.0.2 Join Successful")
    }

    override fun onMicFailed(error: String) {
        jmMediaHandler.onMicFailed(error)
    }

    override fun onNetworkQuality(stats: NetworkStatistics) {
        jmMediaHandler.onNetworkQuality(stats)
    }

    fun onNetworkTypeChanged(type: JMMediaConstants.NetworkType) {
        // The type is stored first so configureLayers works from the new value.
        mRoomCore?.setNetworkType(type)
        mRoomCore?.configureLayers()
    }

    override fun onTopSpeakers(listActiveParticipant: List<ActiveParticipant>) {
        jmMediaHandler.onTopSpeakers(listActiveParticipant)
    }

    override fun onUserJoined(userInfo: UserInfo) {
        jmMediaHandler.onUserJoined(userInfo)
    }

    override fun onUserLeft(userId: String, reason: String) {
        jmMediaHandler.onUserLeft(userId, reason)
    }

    override fun onUserPublished(userId: String, mediaType: String) {
        jmMediaHandler.onUserPublished(userId, mediaType)    }

    override fun onUserUnPublished(userId: String, mediaType: String) {
        jmMediaHandler.onUserUnPublished(userId, mediaType)    }


    override fun onVideoUnavailable(userId: String) {
        jmMediaHandler.onVideoUnavailable(userId)
    }

    fun screenShare(context: Context?, enable: Boolean, data: Intent?, width: Int, height: Int) {
        // Only a second start is refused; a stop is always passed on, even when no share is
        // running.
        if(mShareFlag && enable) {
            Logger.w(TAG, "Screen share already in progress")
            return
        }
        // The flag follows the request even if mRoomCore is null and no share starts.
        mShareFlag = enable
        if (enable) {
            // From Android 10 a screen is captured only while a media-projection foreground service runs.
            context?.let { ContextCompat.startForegroundService(it, Intent(it, ScreenShareService::class.java)) }
            mRoomCore?.startScreenShare(context, data, width, height)
        } else {
            mRoomCore?.stopScreenShare()
            context?.stopService(Intent(context, ScreenShareService::class.java))
        }
    }

    /**
     * Always returns 0, whatever the audio manager does with the device.
     */
    fun setDevice(device: JMMediaDevice): Int {
        audioDeviceManager.setDevice(device)
        return 0
    }

    fun setupLocalVideo(view: SurfaceView?, uid: String?) {
        Logger.d(TAG, "SetupLocalVideo.. ")
        // A null uid falls back to the id recorded at join.
        if(uid == null)
            mRoomCore?.setupSurfaceView(view, mUserId)
        else
            mRoomCore?.setupSurfaceView(view, uid)
    }

    fun setupSurfaceView(surfaceView: SurfaceView?, uId : String?) {
        // When a P2P client exists the view must be a SurfaceViewRenderer, or the cast throws.
        mP2PWebrtcClient?.initRemoteSurfaceView(surfaceView as SurfaceViewRenderer)
        Logger.d(TAG, "SetupSurfaceView()")
        mRoomCore?.setupSurfaceView(surfaceView,uId)
    }

    fun startP2PCall() {
        mP2PWebrtcClient?.createOffer("p2p")
    }

    fun subscribeAudio(userId: String?, mediaType: String?) {
        mRoomCore?.subscribeMedia(userId, mediaType)
    }

    fun subscribeVideo(userId: String?, mediaType: String?) {
        // Only the video media type is blocked in audio-only mode; other types, and
        // subscribeAudio, go through.
        if( mediaType == JMMediaConstants.MediaType.VIDEO.label
            && mAudioOnlyModeEnabled) {
            Logger.e(TAG, "mAudioOnlyModeEnabled ...... can't subscribe video ")
            return
        }
        mRoomCore?.subscribeMedia(userId, mediaType)
    }

    fun subscribeVideoStream(uid: String?, flag: Boolean) {
        // True subscribes the user's video on request; false unsubscribes it.
        if(flag) {
            mRoomCore?.subscribeVideoOnRequest(uid)
        } else {
            mRoomCore?.unSubscribeVideoOnRequest(uid)
        }
    }

    fun isRoomJoined(): Boolean {
        return mIsRoomJoined
    }

    companion object {
        private const val TAG = "JMMedia_RoomService"
    }

}
