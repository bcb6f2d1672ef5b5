/*
 * Implements MediaController as a thin dispatcher over one of two backends chosen at setup, an
 * Agora manager or a JMMedia manager. Whichever is chosen is stored as the shared
 * ConferenceCoreSdkManager, which nearly every call forwards to. The event streams are owned here
 * and passed into the chosen backend, so callers can take a flow from the getters at any time.
 * Every forward is a safe call: before setup, or after setup with an unhandled engine, calls do
 * nothing, and value getters return null or a default. A few JMMedia-only calls bypass the shared
 * manager and go to the JMMedia manager directly.
 */
package com.lorlania.core.mediaEngine.mediacontroller

import android.content.Context
import android.view.View
import com.galsavik.jmmediasdk.JMMediaDevice
import com.lorlania.core.main.MediaEngine
import com.lorlania.core.mediaEngine.agora.AgoraCoreSdkManager
import com.lorlania.core.mediaEngine.agora.ConferenceCoreSdkManager
import com.lorlania.core.mediaEngine.agora.agoraevent.AgoraEvent
import com.lorlania.core.mediaEngine.agora.model.JoinRoomRtcRequest
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType
import com.lorlania.core.mediaEngine.agora.model.VirtualVideoSource
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.jmmedia.JMMediaEvent
import com.lorlania.core.mediaEngine.jmmedia.JMMediaSdkEventHandler
import com.lorlania.core.mediaEngine.jmmedia.JMMediaSdkManager
import com.lorlania.core.shareevent.SharedEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

class MediaControllerManager : MediaController {
    val TAG = "MediaControllerManager"
    private var mAgoraCoreSdkManager: AgoraCoreSdkManager? = null
    /**
     * Non-null only after JMMedia setup; onLeaveCall, onUserPublished, setDevice and
     * setupShareVideo go through this field, so under Agora they have no effect.
     */
    private var mJMMediaSdkManager: JMMediaSdkManager? = null
    private lateinit var mJMMediaEventHandler: JMMediaSdkEventHandler
    private lateinit var mMediaEngine: MediaEngine
    /**
     * The active backend that the generic calls forward to; it is null until setUpSDKManager picks
     * AGORA or JMMEDIA, and it is replaced if setup runs again.
     */
    private var mSDKManager: ConferenceCoreSdkManager? = null
    /**
     * Created with the object rather than at setup, so the flows returned by the getters are the
     * same instances later given to the backend.
     */
    private val mJMMediaSharedEventFlow = SharedEventFlow<JMMediaEvent>()
    private val mJMMediaMessageSharedEventFlow = SharedEventFlow<ConferenceMessageShareEvent>()
    private val mAgoraSharedEventFlow = SharedEventFlow<AgoraEvent>()
    /**
     * Combines the Main dispatcher with a SupervisorJob, so a failing child coroutine launched
     * through the JMMedia event handler does not cancel the scope or its sibling coroutines.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun setUpAgoraSDKManager(context: Context, agoraAppId: String) {
        // The Agora manager gets its event flow at construction, then the context and app id. Only
        // after that does it become the active backend, so mSDKManager never points at an Agora
        // manager that has not been set up.
        mAgoraCoreSdkManager = AgoraCoreSdkManager(mAgoraSharedEventFlow)
        mAgoraCoreSdkManager?.setUpSDKManager(context = context, agoraAppId = agoraAppId)
        mSDKManager = mAgoraCoreSdkManager as AgoraCoreSdkManager
    }

    private fun setUpJMMediSDKManager(context: Context) {
        // The handler receives the scope and both JMMedia flows, and the manager receives that
        // handler; in this class it is the only link between those flows and the JMMedia SDK.
        mJMMediaEventHandler =
            JMMediaSdkEventHandler(coroutineScope, mJMMediaSharedEventFlow, mJMMediaMessageSharedEventFlow)
        mJMMediaSdkManager = JMMediaSdkManager(context, mJMMediaEventHandler)
        mSDKManager = mJMMediaSdkManager
    }

    override fun broadcastMessage(message: String, senderId: String) {
        this.mSDKManager?.broadcastMessage(message, senderId)
    }

    override fun broadcastMessageToPeer(message: String, senderId: String, receiverId: String) {
        this.mSDKManager?.broadcastMessageToPeer(message, senderId, receiverId)
    }

    override fun clearMediaEnginResource() {
        this.mSDKManager?.clearMediaEnginResource()
    }

    /**
     * Falls back to a new default RenderView when no backend is set, so callers always get a
     * non-null view, even before setup.
     */
    override fun createRendererView(): RenderView {
        return this.mSDKManager?.createRendererView() ?: RenderView()
    }

    override fun enableLocalVideoStream(enabled: Boolean) {
        this.mSDKManager?.enableLocalVideoStream(enabled)
    }

    override fun getAgoraSharedEventFlow(): Flow<AgoraEvent> {
        return mAgoraSharedEventFlow.events
    }

    override fun getJMSharedEventFlow(): Flow<JMMediaEvent> {
        return mJMMediaSharedEventFlow.events
    }

    override fun getJMSharedMessageEventFlow(): Flow<ConferenceMessageShareEvent> {
        return mJMMediaMessageSharedEventFlow.events
    }

    override fun getRtcParticipant(uid: String): RtcParticipant? {
        return this.mSDKManager?.getRtcParticipant(uid)
    }

    override fun joinRoom(joinRoomRtcRequest: JoinRoomRtcRequest) {
        this.mSDKManager?.joinRoom(joinRoomRtcRequest)
    }

    override fun leaveMeetingRoom() {
        this.mSDKManager?.leaveMeetingRoom()
    }

    override fun micMute(micMute: Boolean) {
        this.mSDKManager?.micMute(micMute)
    }

    /**
     * Forwards to the backend's toggleMicrophone, which is separate from micMute above; micMute
     * forwards to the backend's micMute, so the method a caller picks decides which backend path
     * runs.
     */
    override fun muteAudio(muted: Boolean) {
        this.mSDKManager?.toggleMicrophone(muted)
    }

    override fun muteLocalVideo(muted: Boolean) {
        this.mSDKManager?.muteLocalVideo(muted)
    }

    override fun lowerHand() {
    }

    override fun muteSelfView(muted: Boolean) {
        this.mSDKManager?.muteSelfView(muted)
    }

    override fun muteUnmuteUserAudioStream(uid: Int, muted: Boolean) {
        this.mSDKManager?.muteRemoteAudioStream(uid, muted)
    }

    override fun muteUnmuteUserVideoStream(uid: String, muted: Boolean) {
        this.mSDKManager?.muteRemoteVideoStream(uid, muted)
    }

    /**
     * Camera mute maps to toggleCameraVisibility, while muteLocalVideo forwards to the backend's
     * muteLocalVideo.
     */
    override fun muteVideo(muted: Boolean) {
        this.mSDKManager?.toggleCameraVisibility(muted)
    }

    /**
     * Goes to the JMMedia manager's leave rather than to mSDKManager, so under Agora it does
     * nothing; leaveMeetingRoom is the call that reaches either backend.
     */
    override fun onLeaveCall() {
        this.mJMMediaSdkManager?.leave()
    }

    /**
     * Asks the JMMedia manager to subscribe to the published media, passing both nullable ids
     * through unchecked.
     */
    override fun onUserPublished(uid: String?, mediaId: String?) {
        mJMMediaSdkManager?.subScribeMedia(uid, mediaId)
    }

    override fun playbackSignalVolume(volume: Int) {
        this.mSDKManager?.playbackSignalVolume(volume)
    }

    override fun raiseHand() {
    }

    override fun removeLocalSpeaker() {
    }

    override fun removeRtcParticipant(uid: String) {
        this.mSDKManager?.removeRtcParticipant(uid)
    }

    override fun setAudioOnlyMode(isAudioOnly: Boolean, subRendererViewId: List<String>?) {
        this.mSDKManager?.setAudioOnlyMode(isAudioOnly, subRendererViewId)
    }

    override fun setDevice(device: JMMediaDevice) {
        this.mJMMediaSdkManager?.setDevice(device)
    }

    override fun setEnableSpeakerphone(isSpeaker: Boolean) {
        this.mSDKManager?.setEnableSpeakerphone(isSpeaker)
    }

    override fun setUpSDKManager(mediaEngine: MediaEngine, context: Context, agoraAppId: String) {
        this.mMediaEngine = mediaEngine
        // Any other engine value leaves mSDKManager as it was, so if the first setup call uses
        // such a value, every forwarding method stays a no-op.
        when (mediaEngine) {
            MediaEngine.AGORA -> setUpAgoraSDKManager(context, agoraAppId)
            MediaEngine.JMMEDIA -> setUpJMMediSDKManager(context)
            else -> {
            }
        }
    }

    override fun setVideoStreamQuality(videoQualityMap: Map<String, Any?>) {
        this.mSDKManager?.setVideoStreamQuality(videoQualityMap)
    }

    override fun setVirtualBackground(virtualBackgroundType: VirtualBackgroundType) {
        this.mSDKManager?.setVirtualBackground(virtualBackgroundType)
    }

    override fun setupLocalAddViewVideo(view: View, uid: String) {
        this.mSDKManager?.setupLocalAddViewVideo(view, uid)
    }

    override fun setupLocalVideo(localRendererView: RenderView, uId: String) {
        this.mSDKManager?.setupLocalVideo(localRendererView, uId)
    }

    override fun setupRemoteVideo(remoteRendererView: RenderView, remoteUId: String, enabled: Boolean) {
        this.mSDKManager?.setupRemoteVideo(remoteRendererView, remoteUId, enabled)
    }

    /**
     * Unlike setupRemoteVideo, shared video reaches only the JMMedia manager.
     */
    override fun setupShareVideo(remoteRendererView: RenderView, remoteUId: String) {
        this.mJMMediaSdkManager?.setupShareVideo(remoteRendererView, remoteUId)
    }

    override fun startScreenShare(view: View, remoteWindowShare: Any) {
        this.mSDKManager?.startScreenShare(view, remoteWindowShare)
    }

    override fun stopLocalVideo(view: View) {
        this.mSDKManager?.stopLocalVideo(view)
    }

    override fun stopRemoteVideo(view: View) {
        this.mSDKManager?.stopRemoteVideo(view)
    }

    /**
     * The name differs from the backend call: this forwards to stopScreenShare with the optional
     * renderer, even when that renderer is null.
     */
    override fun stopScreenSharePreview(virtualRenderer: View?) {
        this.mSDKManager?.stopScreenShare(virtualRenderer)
    }

    override fun stopVirtualVideo(view: View) {
        this.mSDKManager?.stopVirtualVideo(view)
    }

    override fun subscribeAllVideoStreams(subscribe: Boolean) {
        this.mSDKManager?.subscribeAllVideoStreams(subscribe)
    }

    override fun switchCamera() {
        this.mSDKManager?.switchCamera()
    }

    override fun switchClientRole(isHost: Boolean) {
        this.mSDKManager?.switchClientRole(isHost)
    }

    override fun updateLocalParticipantUid(uid: String) {
        this.mSDKManager?.updateLocalParticipantUid(uid)
    }

    override fun updateRtcParticipant(rtcParticipant: RtcParticipant) {
        this.mSDKManager?.updateRtcParticipant(rtcParticipant)
    }
}
