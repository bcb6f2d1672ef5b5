/*
 * Adapts the JMMediaEngine SDK to the ConferenceCoreSdkManager interface. The constructor creates
 * the engine only when an event handler is given, and calls forward to it through a null-safe
 * reference, so they do nothing before creation or after onStop. The engine and the local uid live
 * in the companion object, so every instance shares them. A uid-keyed map holds RtcParticipant
 * records, and micMute and muteLocalVideo update the local entry in it. Views come from
 * createRendererView and are then bound by the setup methods, which cast them to SurfaceView and
 * set their z-order.
 */
package com.lorlania.core.mediaEngine.jmmedia

import android.content.Context
import android.content.Intent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.galsavik.jmmediasdk.JMMediaDevice
import com.galsavik.jmmediasdk.JMMediaEngine
import com.galsavik.jmmediasdk.JMMediaOptions
import com.galsavik.jmmediasdk.UserType
import com.lorlania.core.mediaEngine.agora.ConferenceCoreSdkManager
import com.lorlania.core.mediaEngine.agora.model.JoinRoomRtcRequest
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType
import org.json.JSONObject

class JMMediaSdkManager(
    private val mContext: Context,
    private var mJMMediaSDKEventHandler: JMMediaSdkEventHandler?
) : ConferenceCoreSdkManager {
    private val jmAppId = "JM_APP_ID"
    /**
     * Keyed by RtcParticipant.uid and filled only by updateRtcParticipant; micMute and
     * muteLocalVideo look up mLocalUserUid here.
     */
    private val allRtcParticipantsMap = HashMap<String, RtcParticipant>()
    /**
     * Declared above init, so it is already initialized when Create receives it.
     */
    var mediaOptions: JMMediaOptions = JMMediaOptions(UserType.OTT)

    init {
        try {
            // With a null handler the shared engine is set to null, so a second instance can wipe
            // the first one's engine; if Create throws, the trace is printed and the previous
            // value stays.
            jmMediaEngine = if (mJMMediaSDKEventHandler != null)
                JMMediaEngine.Create(
                    mContext,
                    jmAppId,
                    mediaOptions,
                    mJMMediaSDKEventHandler!!
                )
            else null

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun updateLocalParticipantUid(uid: String) {
        // Stored in the companion, so it is shared by all instances.
        mLocalUserUid = uid
    }

    override fun setVirtualBackground(virtualBackgroundType: VirtualBackgroundType) {
    }

    override fun subScribeVideoStream(videoSubscribeMap: Map<String, Boolean>) {
    }

    override fun stopMessagingService() {
    }

    override fun startMessagingService() {
    }

    override fun setUpSDKManager(context: Context, agoraAppId: String) {
    }

    override fun enableLocalVideoStream(mute: Boolean) {
        jmMediaEngine?.setLocalVideoEnabled(mContext, mute)
    }

    override fun micMute(mute: Boolean) {
        // The SDK takes an enabled flag, so mute is negated: mute=true disables audio.
        jmMediaEngine?.setLocalAudioEnabled(mContext, !mute)
        // The SDK is updated even when the local participant is missing; only the bookkeeping is
        // skipped.
        val jmLocalParticipant = allRtcParticipantsMap[mLocalUserUid] ?: return
        jmLocalParticipant.isAudioMuted = mute
        // A muted local user can no longer be the loudest speaker
        if (jmLocalParticipant.isLoudest && mute) {
            jmLocalParticipant.isLoudest = false
            localUserAudioVolume = 0
        }
    }

    override fun muteLocalVideo(muted: Boolean) {
        // Negated the same way as in micMute.
        jmMediaEngine?.setLocalVideoEnabled(mContext, !muted)
        val jmLocalParticipant = allRtcParticipantsMap[mLocalUserUid] ?: return
        with(jmLocalParticipant) {
            isVideoMuted = muted
        }
    }

    override fun switchCamera() {
        jmMediaEngine?.changeCam()
    }

    override fun setVideoStreamQuality(videoQualityMap: Map<String, Any?>) {
        // Defers to the interface's default implementation.
        super.setVideoStreamQuality(videoQualityMap)
    }

    override fun startScreenShare(view: View?, remoteView: Any) {
    }

    override fun stopScreenShare(view: View?) {
    }

    override fun updateRtcParticipant(rtcParticipant: RtcParticipant) {
        // Replaces any earlier entry with the same uid.
        allRtcParticipantsMap[rtcParticipant.uid] = rtcParticipant
    }

    override fun getRtcParticipant(uid: String): RtcParticipant? {
        return  allRtcParticipantsMap[uid]
    }

    override fun removeRtcParticipant(uid: String) {
        allRtcParticipantsMap.remove(uid)
    }

    override fun adjustSpeakerVolume(speakerVolume: Int) {
    }

    override fun switchClientRole(isSwitchToAudience: Boolean) {
    }

    override fun broadcastMessage(message: String, senderId: String) {
        // JSONObject throws JSONException on text that is not valid JSON, before the engine is
        // called.
        val messageJson = JSONObject(message)
        jmMediaEngine?.broadcastMessage(messageJson, senderId)
    }

    override fun broadcastMessageToPeer(message: String, senderId: String, receiverId: String) {
        val messageJson = JSONObject(message)
        jmMediaEngine?.broadcastMessageToPeer(messageJson, senderId, receiverId)
    }

    override fun stopVirtualVideo(view: View?) {
    }

    override fun subscribeAllVideoStreams(isAdmin: Boolean) {
    }

    override fun subscribeAllAudioStreams(isAdmin: Boolean) {
    }

    override fun muteRemoteAudioStream(uid: Int, mute: Boolean) {
    }

    override fun toggleMicrophone(isMicOn: Boolean) {
    }

    override fun toggleCameraVisibility(isCameraOn: Boolean) {
        // Passed unchanged, since isCameraOn already means enabled.
        jmMediaEngine?.setLocalVideoEnabled(mContext, isCameraOn)
    }

    override fun setAudioOnlyMode(mOnlyAudioMode: Boolean, selectedUid: List<String>?) {
        // A null list stays null; otherwise a mutable copy is passed.
        jmMediaEngine?.enableAudioOnlyMode(mOnlyAudioMode, selectedUid?.toMutableList())
    }

    override fun setSpeakerState(state: Boolean) {
    }

    override fun setEnableSpeakerphone(state: Boolean) {
    }

    override fun muteSelfView(mute: Boolean) {
        jmMediaEngine?.setLocalVideoEnabled(mContext, !mute)
    }

    override fun muteRemoteVideoStream(uid: String, mute: Boolean) {
        jmMediaEngine?.subscribeVideoStream(uid, mute)
    }

    /**
     * onStop runs first, so the engine is destroyed before onClose. Clearing the handler then
     * silences later onError reports.
     */
    override fun leaveMeetingRoom() {
        onStop()
        mJMMediaSDKEventHandler?.onClose("success")
        mJMMediaSDKEventHandler = null
    }

    override fun joinRoom(joinRoomRtcRequest: JoinRoomRtcRequest) {
        val url = joinRoomRtcRequest.meetingId
        JoinRoom(
            joinRoomRtcRequest.meetingId,
            joinRoomRtcRequest.meetingPin,
            joinRoomRtcRequest.displayName,
            joinRoomRtcRequest.roomUrl
        )
    }

    override fun setupLocalVideo(localRendererView: RenderView, uId: String) {
        // Local views go on top of the window as media overlays; setupRemoteVideo clears both
        // flags for remote views. A view that is not a SurfaceView throws ClassCastException.
        jmMediaEngine?.let { jmEngine ->
            if (localRendererView.view != null) {
                (localRendererView.view!! as SurfaceView).setZOrderOnTop(true)
                (localRendererView.view!! as SurfaceView).setZOrderMediaOverlay(true)
                jmEngine.setupLocalVideo(localRendererView.view as SurfaceView, uId)
            } else {
                // Only a missing view is reported; a null engine is silently skipped.
                mJMMediaSDKEventHandler?.onError("Error in Creating RenderView ...")
            }
        }
    }

    override fun setupRemoteVideo(remoteRendererView: RenderView, remoteUId: String, isAdmin: Boolean) {
        jmMediaEngine?.let { jmEngine ->
            if (remoteRendererView.view != null) {
                (remoteRendererView.view!! as SurfaceView).setZOrderOnTop(false)
                (remoteRendererView.view!! as SurfaceView).setZOrderMediaOverlay(false)
                jmEngine.setupRemoteVideo(remoteRendererView.view as SurfaceView, remoteUId)
            } else {
                mJMMediaSDKEventHandler?.onError("Error in Creating RenderView ...")
            }
        }
    }

    override fun stopLocalVideo(localRendererView: View?): Boolean {
        (localRendererView as? ViewGroup)?.removeAllViews()
        // Returns true even when there is no engine.
        jmMediaEngine?.setLocalVideoEnabled(mContext, false)
        return true
    }

    override fun stopRemoteVideo(view: View): Boolean {
        (view as? ViewGroup)?.removeAllViews()
        // Only detaches views; the engine and subscriptions are untouched.
        return true
    }

    override fun onStop() {
        // Leave runs before the static destroy, and nulling the field makes a second onStop a
        // no-op. That lets clearMediaEnginResource follow leaveMeetingRoom safely.
        jmMediaEngine?.let { jmEngine ->
            jmEngine.leave()
            JMMediaEngine.destroy()
            jmMediaEngine = null
        }
    }

    override fun clearMediaEnginResource() {
        // The map is cleared even when there is no engine.
        allRtcParticipantsMap.clear()
        onStop()
    }

    override fun playbackSignalVolume(volume: Int) {
        // Only zero mutes remote audio; any other value, including a negative one, unmutes it, and
        // the level itself is never forwarded.
        if (volume == 0)
            jmMediaEngine?.disableRemoteAudio(true)
        else
            jmMediaEngine?.disableRemoteAudio(false)
    }


    override fun createRendererView(): RenderView {
        // Always returns a RenderView. Its view stays null when the engine is missing or the SDK
        // returns null, and only the latter reports onError.
        return RenderView().apply {
            jmMediaEngine?.let { jmEngine ->
                jmEngine.createRendererView(mContext)?.let { jmRendererView ->
                    this.view = jmRendererView
                } ?: run {
                    mJMMediaSDKEventHandler?.onError("Error in Creating RenderView ...")
                }
            }
        }
    }

    fun onUserUnPublished(uid: String?, type: String) {
    }
    companion object {
        private const val TAG = "JMMediaSdkManager"
        /**
         * Key for the local participant in allRtcParticipantsMap, shared by all instances.
         */
        private var mLocalUserUid : String = ""
        private var jmMediaEngine  : JMMediaEngine? = null
        @JvmStatic
        fun getJMEngine():JMMediaEngine?{
            return jmMediaEngine
        }
    }

    /**
     * Written only by micMute, which zeroes it when the loudest local user mutes.
     */
    private var localUserAudioVolume: Int = 0

    // Jio Media Specific
    // ***************************JM SPECIFIC **********************

    fun getDevice() {
        jmMediaEngine?.getDevices()
    }

    fun setDevice(device: JMMediaDevice) {
        jmMediaEngine?.setPlaybackDevice(device)
    }

    fun leave() {
        // Same teardown as onStop, but unlike leaveMeetingRoom it neither notifies nor clears the
        // handler.
        onStop()
    }

    fun JoinRoom(meetingId: String?, meetingPin: String?, displayName: String?, roomUrl: String?) {
        // Each argument is asserted non-null, so a null throws NullPointerException. When the
        // engine is null, the safe call skips the arguments and their assertions.
        jmMediaEngine?.join(meetingId!!, meetingPin!!, displayName!!, roomUrl!!)
    }

    fun Cam(enable: Boolean) {
        // The flag is passed straight through as enabled.
        jmMediaEngine?.setLocalVideoEnabled(mContext, enable)
    }

    fun Mic(enable: Boolean) {
        jmMediaEngine?.setLocalAudioEnabled(mContext, enable)
    }

    fun Share(
        enable: Boolean,
        data: Intent?,
        serviceNotificationId: Int,
        serviceNotificationText: Int
    ) {
        // The Intent and notification ids go to the SDK unchanged.
        jmMediaEngine?.setLocalScreenShareEnabled(mContext, enable, data, serviceNotificationId, serviceNotificationText)
    }

    fun ChangeCam() {
        jmMediaEngine?.changeCam()
    }


    fun subScribeMedia(uid: String?, type: String?) {
        // Both arguments are asserted non-null.
        jmMediaEngine?.subscribeVideo(uid!!, type!!)
    }

    override fun setupLocalAddViewVideo(view: View, uid: String) {
        // A new view is created and added on every call, so repeated calls stack views in the
        // container.
        val localScreenView = createRendererView()
        jmMediaEngine?.let { jmEngine ->
            if (localScreenView.view != null) {
                (localScreenView.view!! as SurfaceView).setZOrderOnTop(true)
                (localScreenView.view!! as SurfaceView).setZOrderMediaOverlay(true)
                (view as ViewGroup).addView(localScreenView.view)

                // Only "0" is passed through; any other uid becomes null, e.g. "42" gives null.
                jmEngine.setupLocalVideo(localScreenView.view as SurfaceView, if (uid != "0") null else uid)
            } else {
                mJMMediaSDKEventHandler?.onError("Error in Creating RenderView ...")
            }
        }
    }

    fun setupShareVideo(localRendererView: RenderView, uId: String) {
        jmMediaEngine?.let { jmEngine ->
            if (localRendererView.view != null) {
                // Unlike setupLocalVideo, the view's z-order flags are left as they are.
                jmEngine.setupShareVideo(localRendererView.view as SurfaceView, uId)
            } else {
                mJMMediaSDKEventHandler?.onError("Error in Creating RenderView ...")
            }
        }

    }

}
