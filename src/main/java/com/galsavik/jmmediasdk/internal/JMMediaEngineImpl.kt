/*
 * Implements the media engine by handing most calls to a RoomService, which exists only from join
 * until leave, and to a Preview, which shows the local camera before a room is joined. Many
 * methods return false when no RoomService is held and true otherwise, so true means only that the
 * call was passed on. The flag mPreviewIsInProgress decides whether video calls go to the preview;
 * join, leave and turning video off clear it. A usual order is: setupLocalVideo before joining
 * starts a preview, join then stops it and uses the room service, and leave drops the service so
 * later gated calls return false until the next join.
 */
package com.galsavik.jmmediasdk.internal

import android.content.Context
import android.content.Intent
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import com.galsavik.jmcore.Logger
import com.galsavik.jmmediasdk.IJMMediaEngineEventHandler
import com.galsavik.jmmediasdk.JMMediaDevice
import com.galsavik.jmmediasdk.JMMediaEngine
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.core.room.Preview
import com.galsavik.jmmediasdk.core.service.RoomService
import com.galsavik.jmmediasdk.core.video.LifecycleListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SurfaceViewRenderer

/**
 * The constructor values are copied into the private m-prefixed fields, and the methods read those
 * fields.
 */
class JMMediaEngineImpl(
    val context: Context,
    val appId: String,
    mediaOptions: JMMediaOptions,
    val handler: IJMMediaEngineEventHandler
) :
    JMMediaEngine() {

    companion object {
        private const val TAG = "JMMedia_JMMediaEngineImpl"
        /**
         * System.loadLibrary maps the name to libjmmediastack.so and throws UnsatisfiedLinkError
         * if the library cannot be found.
         */
        fun loadJMLibrary() {
            Logger.d(TAG, "loading libjmmediastack.so................")
            System.loadLibrary("jmmediastack")
        }
        /**
         * Returns a WebRTC SurfaceViewRenderer, the SurfaceView subtype that startPreview casts
         * the views it receives back to.
         */
        fun createP2PView(context: Context?): SurfaceView {
            return SurfaceViewRenderer(context)
        }

        fun destroy() {
        }
    }

    /**
     * Is non-null from join until leave or a failed join, and the null checks in the methods below
     * depend on this.
     */
    private var mRoomService: RoomService? = null
    private var mRoomJoined = false
    private var mJMMediaContext: Context = context
    private val mainScope: CoroutineScope = MainScope()
    /**
     * Starts as true even though no Preview exists yet; every stop call goes through mPreview?.,
     * so a null preview is skipped.
     */
    private var mPreviewIsInProgress = true
    private var mJMAppId: String? = appId
    private var mJMMediaHandler: IJMMediaEngineEventHandler = handler
    private var mJMMediaOptions: JMMediaOptions = mediaOptions
    private var mPreview: Preview? = null

    /**
     * The view must be a SurfaceViewRenderer or the cast throws ClassCastException. Each call
     * stops a running preview and creates a new Preview in place of it.
     */
    private fun startPreview(view: SurfaceView) : Boolean{
        // Stops the old preview before the reference is overwritten, since it cannot be reached
        // afterwards.
        if (mPreviewIsInProgress) mPreview?.stopPreview()
        mPreview = Preview(context)
        mPreview?.initLocalSurfaceView(view as SurfaceViewRenderer)
        mPreview?.startLocalStreaming()
        mPreviewIsInProgress = true
        return true
    }

    /**
     * Returning true means the message was handed to the room service, not that it was delivered.
     */
    override fun broadcastMessage(message: JSONObject, senderId: String): Boolean {
        if (mRoomService == null) {
            return false
        }
        mRoomService?.broadcastMessage(message, senderId)
        return true
    }

    override fun broadcastMessageToPeer(
        message: JSONObject,
        senderId: String,
        receiverId: String
    ): Boolean {
        if (mRoomService == null) {
            return false
        }
        mRoomService?.broadcastMessageToPeer(message, senderId, receiverId)
        return true
    }

    override fun changeCam(): Boolean {
        if (mRoomService == null) {
            return false
        }
        mRoomService?.changeCam()
        return true
    }

    override fun createRendererView(context: Context?): SurfaceView {
        Logger.d(TAG, "createRendererView ....")
        return SurfaceViewRenderer(context)
    }

    override fun disableRemoteAudio(disable: Boolean): Boolean {
        if (mRoomService == null) {
            return false
        }
        mRoomService?.disableRemoteAudio(disable)
        return true
    }

    override fun enableAudioOnlyMode(enableAudioOnly: Boolean, userList: MutableList<String>?): Boolean {
        if (mRoomService == null) {
            return false
        }
        mRoomService?.enableAudioOnlyMode(enableAudioOnly, userList)
        return true
    }

    /**
     * Creates and registers a new listener on each call. The room service is attached only if it
     * exists at that moment, so a call made before join leaves the listener without one.
     */
    override fun enableForegroundBackground(lifecycle: Lifecycle): Boolean {
        val lifecycleObj = LifecycleListener()
        mRoomService?.let {
            lifecycleObj.setRoomService(mRoomService!!)
        }
        lifecycle.addObserver(lifecycleObj)
        return true
    }

    /**
     * Returns null before join or after leave because no room service exists then.
     */
    override fun getDevices(): HashMap<String, JSONObject>? {
        Logger.d(TAG, "Get device")
        return mRoomService?.getDevices()
    }

    /**
     * Example: the first call finds no service, creates a RoomService and joins with rejoin false;
     * a second call while that service reports it is joined keeps the same service and passes
     * rejoin true.
     */
    override fun join(meetingId: String, meetingPin: String, meetingName: String, meetingUrl: String) {

        if (mPreviewIsInProgress) {
            mPreview?.stopPreview()
        }

        mPreviewIsInProgress = false

        var rejoin = false
        // Comparing with true means a service that is not joined is replaced by a new RoomService.
        if (mRoomService != null && mRoomService!!.isRoomJoined() == true) {
            Logger.d(TAG, "JMMedia rejoining ...")
            rejoin = true
        } else {
            mRoomService = RoomService(mJMMediaContext, mJMMediaHandler, mJMMediaOptions)
        }

        try {
            // The meeting values go into a JSON object under the keys extension, pin, memberName
            // and meetingUrl, which are then passed to joinRoom.
            val conData = JSONObject()
            conData.put("extension", meetingId)
            conData.put("pin", meetingPin)
            conData.put("memberName", meetingName)
            conData.put("meetingUrl", meetingUrl)
            mRoomService?.joinRoom(conData , rejoin)

        } catch (e: JSONException) {
            e.printStackTrace()
            // Dropping the service after a failed put means later gated calls return false, as
            // they do before a join.
            mRoomService = null
            mRoomJoined = false
        }
    }

    /**
     * Stops the preview even when no room exists, so it returns false only after the preview has
     * been handled.
     */
    override fun leave(): Boolean {
        if (mPreviewIsInProgress) {
            mPreview?.stopPreview()
        }

        mPreviewIsInProgress = false

        if (mRoomService == null) {
            return false
        }
        mRoomService?.leave()
        // Clearing the reference makes every method gated on mRoomService return false until join
        // is called again.
        mRoomService = null

        return true
    }

    /**
     * Turning audio on or off is sent to enableMic or disableMic with the given context.
     */
    override fun setLocalAudioEnabled(
        context: Context,
        enable: Boolean
    ): Boolean {
        if (mRoomService == null) {
            return false
        }
        if (enable) {
            mRoomService?.enableMic(context)
        } else {
            mRoomService?.disableMic(context)
        }

        return true
    }

    override fun changeLayout(): Boolean {
        if (mRoomService == null) {
            return false
        }

        return true
    }

    override fun changeRole(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true
    }

    override fun getCamera(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true

    }

    override fun getMicrophone(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true
    }

    override fun removeVirtualBackground(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true
    }

    override fun setAudioSettings(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true
    }

    override fun setVideoSettings(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true
    }

    override fun setVirtualBackground(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true
    }

    override fun startPublish(): Boolean {
        return true
    }

    override fun updateLocalPeerTrack(): Boolean {
        var roomService = mRoomService
        if (roomService == null) {
            return false
        }
        return true
    }

    override fun subscribeAudio(userId: String, mediaType: String): Boolean {
        if(mRoomService == null) {
            return false
        }
        mRoomService?.subscribeAudio(userId, mediaType)
        return true
    }

    override fun subscribeVideo(userId: String, mediaType: String): Boolean {
        if(mRoomService == null) {
            return false
        }
        mRoomService?.subscribeVideo(userId, mediaType)
        return true
    }

    /**
     * Returns nothing, so when no room service exists the call does nothing and the caller is not
     * told.
     */
    override fun subscribeVideoStream(uid: String, subscribeStatus: Boolean) {
        mRoomService?.subscribeVideoStream(uid, subscribeStatus)
    }

    override fun setLocalScreenShareEnabled(screenShareContext: Context, enable: Boolean, data: Intent?, notificationId: Int, prefId: Int): Boolean {
        if (mRoomService == null) {
            return false
        }

        mRoomService?.screenShare(screenShareContext, enable, data, notificationId, prefId)

        return true
    }

    /**
     * Returns true even when no room service exists, in which case the device is not applied.
     */
    override fun setPlaybackDevice(device: JMMediaDevice): Boolean {
        Logger.d(TAG, "Set device " + device.getType())
        mRoomService?.setDevice(device)
        return true
    }

    /**
     * While the preview flag is set, only the preview is affected. Example: before join, a false
     * argument stops the preview, clears the flag and returns true; a second false call then skips
     * this branch, finds no service and returns false.
     */
    override fun setLocalVideoEnabled(videoEnableContext: Context, enable: Boolean): Boolean {
        if (mPreviewIsInProgress) {
            Logger.d(TAG, "mPreviewIsInProgress " + mPreviewIsInProgress + " ,setVideo " + enable)
            if(!enable){
                mPreviewIsInProgress = false
                mPreview?.stopPreview()
            }
            // Enabling while a preview runs changes nothing, because the preview is already
            // streaming.
            return true
        }
        if (mRoomService == null) {
            return false
        }

        if (enable) {
            mRoomService?.enableCam(videoEnableContext)
        } else {
            mRoomService?.disableCam(videoEnableContext)
        }

        return true
    }

    /**
     * With no room, the view must be a SurfaceViewRenderer because startPreview casts it. Starting
     * a preview sets the flag, so setLocalVideoEnabled acts on the preview until join or leave.
     */
    override fun setupLocalVideo(surfaceView: SurfaceView, userId: String?): Boolean {
        if (mRoomService == null) {
            // Without a room, only the local user ("0" or none) can be previewed
            if(userId == null || "0".equals(userId)) {
                startPreview(surfaceView as SurfaceView)
            }else {
                return false
            }
        } else {
            mRoomService?.setupLocalVideo(surfaceView, userId)
        }
        return true
    }

    /**
     * Passes the view to the room service, which binds it to the remote user identified by
     * remoteId.
     */
    override fun setupRemoteVideo(surfaceView: SurfaceView, remoteId: String): Boolean {
        if (mRoomService == null) {
            return false
        }
        mRoomService?.setupSurfaceView(surfaceView, remoteId)
        return true
    }

    /**
     * Works like setupRemoteVideo, but the view is bound through the screen-share setup call.
     */
    override fun setupShareVideo(surfaceView: SurfaceView, remoteId: String): Boolean {
        if (mRoomService == null) {
            return false
        }
        mRoomService?.SetupShareSurfaceView(surfaceView, remoteId)
        return true
    }

}
