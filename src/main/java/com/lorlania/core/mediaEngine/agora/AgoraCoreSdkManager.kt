package com.lorlania.core.mediaEngine.agora

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lorlania.core.log.CoreSDKError
import com.lorlania.core.log.CoreSDKErrorType
import com.lorlania.core.log.Logger
import com.lorlania.core.mediaEngine.agora.agoraevent.AgoraEvent
import com.lorlania.core.mediaEngine.agora.agoraevent.OnSDKError
import com.lorlania.core.mediaEngine.agora.agoraevent.RTCEngineSetUp
import com.lorlania.core.mediaEngine.agora.agorahandler.AgoraCoreSdkEventHandler
import com.lorlania.core.mediaEngine.agora.model.JoinRoomRtcRequest
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType
import com.lorlania.core.shareevent.SharedEventFlow
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions
import io.agora.rtc.models.ClientRoleOptions
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtc.video.VirtualBackgroundSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Wraps a single RtcEngine. setUpSDKManager must run before any other member that touches
 * mRtcEngine or context. Both are lateinit and throw UninitializedPropertyAccessException until it
 * runs.
 */
class AgoraCoreSdkManager(
    private val agoraSharedEventFlow: SharedEventFlow<AgoraEvent>
) : ConferenceCoreSdkManager {

    private lateinit var context: Context
    private var localUserUid: String = "0"
    private var isLocalUserAudioMuted: Boolean = false

    private var localUserAudioVolume: Int = 0
    private var remoteLoudestUserAudioVolume: Int = 0
    private var loudestUserUid: Int = 0
    private lateinit var mRtcEngine: RtcEngine
    private var allRtcParticipantsMap: MutableMap<String, RtcParticipant> = mutableMapOf()
    /**
     * Main dispatcher with a SupervisorJob, so one failed emission does not cancel the others. The
     * same scope is handed to AgoraCoreSdkEventHandler, so cancelling it stops engine event
     * forwarding as well.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    /**
     * Set video encoding configs.
     * Set video encoding configurations: resolution, frame rate, bit rate and orientation mode.
     */
    private fun getVideoEncoderConfiguration(): VideoEncoderConfiguration {
        return VideoEncoderConfiguration(
            640, 360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
        )
    }

    /**
     * Invoke SDK error.
     * Invoke SDK error
     * @param type Type of error
     * @param description Description of error
     */
    private fun invokeSDKError(type: CoreSDKErrorType, description: String?) {
        // Emission is asynchronous, so the caller returns before the event is delivered.
        coroutineScope.launch {
            val response = OnSDKError(CoreSDKError(type, description))
            agoraSharedEventFlow.invokeEvent(response)
        }
    }

    /**
     * Adjust speaker volume.
     * Adjust speaker volume
     * @param volume Volume to set
     */
    override fun adjustSpeakerVolume(volume: Int) {
        // Playback and mixing volume get the same value, matching playbackSignalVolume.
        mRtcEngine.adjustPlaybackSignalVolume(volume)
        mRtcEngine.adjustAudioMixingVolume(volume)
    }

    /**
     * Clear media engine resource.
     * Clear media engine resource
     */
    override fun clearMediaEnginResource() {
        // Order matters. The map is emptied, then RtcEngine.destroy runs, then the shared scope is
        // cancelled. After the cancel, launch starts nothing on this instance, so later
        // RTCEngineSetUp or error events are never emitted. The event handler built in
        // setUpSDKManager uses the same scope, so it stops forwarding too.
        allRtcParticipantsMap.clear()
        onStop()
        coroutineScope.cancel()
    }

    /**
     * Create renderer view.
     * Create renderer view
     */
    override fun createRendererView(): RenderView {
        return RenderView().apply {
            // Requires context, which only setUpSDKManager assigns.
            view = RtcEngine.CreateTextureView(context)
        }
    }

    /**
     * Enable local video stream.
     * Enable local video stream
     * @param mute To mute
     */
    override fun enableLocalVideoStream(mute: Boolean) {
        mRtcEngine.muteLocalVideoStream(mute)
    }

    /**
     * Get rtc participant.
     * Get rtc participant
     * @param uid Uid
     */
    override fun getRtcParticipant(uid: String): RtcParticipant? {
        return allRtcParticipantsMap[uid]
    }

    /**
     * Join meeting room.
     *
     * Join meeting room
     * @param joinRoomRtcRequest Request for joining meeting room
     */
    override fun joinRoom(joinRoomRtcRequest: JoinRoomRtcRequest) {
        Logger.debug(TAG, "connectToRoom called with params = [$joinRoomRtcRequest]")
        println("***SDK Version" + RtcEngine.getSdkVersion())
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        try {
            val res: Int
            if (joinRoomRtcRequest.isAudience) {
                val clientRoleOptions = ClientRoleOptions()
                clientRoleOptions.audienceLatencyLevel =
                    Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY

                // Audience path: only the role and its latency level are set. Dual stream and
                // encoder settings are applied later by switchClientRole(true).
                mRtcEngine.setClientRole(
                    Constants.CLIENT_ROLE_AUDIENCE,
                    clientRoleOptions
                )
                res = mRtcEngine.joinChannel(
                    joinRoomRtcRequest.token, joinRoomRtcRequest.roomId, "OpenVCall",
                    joinRoomRtcRequest.uid, options
                )
            } else {
                // Dual-stream publishing lets receivers pick the low stream, which
                // setVideoStreamQuality relies on. Encoder, fallback, audio and role settings are
                // applied before joinChannel so publishing starts with them.
                mRtcEngine.enableDualStreamMode(true)
                mRtcEngine.setLocalPublishFallbackOption(Constants.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW)
                mRtcEngine.setRemoteSubscribeFallbackOption(Constants.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW)
                mRtcEngine.setVideoEncoderConfiguration(getVideoEncoderConfiguration())
                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true)
                mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_STANDARD_STEREO, Constants.AUDIO_SCENARIO_DEFAULT)
                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

                res = mRtcEngine.joinChannel(
                    joinRoomRtcRequest.token, joinRoomRtcRequest.roomId, "OpenVCall",
                    joinRoomRtcRequest.uid, options
                )
            }
            // Only thrown exceptions reach JoinChannelError. A non-zero result code from
            // joinChannel is logged and nothing more.
            Logger.debug(TAG, "joinChannel response = $res")
        } catch (e: Exception) {
            Logger.error(TAG, "joinChannel exception = ${e.localizedMessage}")
            invokeSDKError(CoreSDKErrorType.JoinChannelError, e.localizedMessage)
        }
    }

    /**
     * Leave meeting room.
     * Leave meeting room
     */
    override fun leaveMeetingRoom() {
        Logger.debug(TAG, "disconnectFromRoom")
            mRtcEngine.leaveChannel()
    }

    /**
     * Mic mute.
     * Mic mute
     * @param mute To mute
     */
    override fun micMute(mute: Boolean) {
        Logger.info(TAG,"Local Participant Audio Muted = [$mute]")
        mRtcEngine.muteLocalAudioStream(mute)

        // The map is keyed by uid string, and localUserUid stays "0" until
        // updateLocalParticipantUid is called. With no matching entry, only the engine mute is
        // applied.
        val localRtcParticipant = allRtcParticipantsMap[localUserUid]
        localRtcParticipant?.apply {
            isAudioMuted = mute
            // A local user who mutes is no longer kept as the loudest speaker, and the stored
            // volume resets to 0.
            if (isLoudest && mute) {
                isLoudest = false
                localUserAudioVolume = 0
            }
        }
    }

    /**
     * Mute local video.
     * Mute local video
     * @param mute To mute
     */
    override fun muteLocalVideo(mute: Boolean) {
        Logger.debug(TAG, "toggleCameraVisibility called with toMute = [$mute]")
        // enableLocalVideo controls camera capture while muteLocalVideoStream controls publishing.
        // Both follow the flag, along with the preview and the participant's videoMuted.
        mRtcEngine.enableLocalVideo(!mute)
        mRtcEngine.muteLocalVideoStream(mute)
        if (mute) mRtcEngine.stopPreview()
        else mRtcEngine.startPreview()

        val localRtcParticipant = allRtcParticipantsMap[localUserUid]
        localRtcParticipant?.apply {
            isVideoMuted = mute
        }
    }

    /**
     * MUte remote AudioStream
     * MUte remote AudioStream
     * @param uid    Uid
     * @param mute   To mute
     */
    override fun muteRemoteAudioStream(uid: Int, mute: Boolean) {
        mRtcEngine.muteRemoteAudioStream(uid, mute)
    }

    /**
     * Mute remote video stream.
     * Mute remote video stream
     * @param uid    Uid
     * @param mute   To mute
     */
    override fun muteRemoteVideoStream(uid: String, mute: Boolean) {
        mRtcEngine.muteRemoteVideoStream(uid.toInt(), !mute)
    }

    /**
     * Mute self view.
     * Mute self view
     * @param mute To mute
     */
    override fun muteSelfView(mute: Boolean) {
        Logger.debug(TAG, "MuteSelfView called with toMute = [$mute]")
        if (mute)  mRtcEngine.stopPreview()
        else mRtcEngine.startPreview()
    }

    /**
     * On stop when activity stop call this method
     * On stop when activity stop call this method
     */
    override fun onStop() {
        Logger.debug(TAG, "onStop")
        // RtcEngine.destroy is static and releases the engine. mRtcEngine still points at it, so
        // further engine calls need setUpSDKManager to run again.
        RtcEngine.destroy()
    }

    /**
     * Playback signal volume.
     * Playback signal volume
     * @param volume Volume
     */
    override fun playbackSignalVolume(volume: Int) {
        mRtcEngine.adjustPlaybackSignalVolume(volume)
        mRtcEngine.adjustAudioMixingVolume(volume)
    }

    /**
     * Remove rtc participant.
     * Remove rtc participant
     * @param uid Uid
     */
    override fun removeRtcParticipant(uid: String) {
        allRtcParticipantsMap.remove(uid)
    }

    /**
     * Set audio only mode.
     * Set audio only mode
     * @param enabled To enable
     * @param uids Uids
     */
    override fun setAudioOnlyMode(enabled: Boolean, uids: List<String>?) {
        Logger.error(TAG, "Audio only mode not yet implemented in Agora")
    }

    /**
     * Set enable speakerphone.
     * Set enable speakerphone
     * @param enabled To enable
     */
    override fun setEnableSpeakerphone(enabled: Boolean) {
        mRtcEngine.setEnableSpeakerphone(enabled)
    }

    /**This method is used to set speaker mute state*/
    override fun setSpeakerState(mute: Boolean) {
        mRtcEngine.muteAllRemoteAudioStreams(mute)
    }

    /**
     * Set up sdk manager.
     * Set up sdk manager
     * @param context Context to use
     * @param agoraAppId Agora app id
     */
    override fun setUpSDKManager(context: Context, agoraAppId: String) {
        this.context = context
        mRtcEngine = RtcEngine.create(this.context, agoraAppId, AgoraCoreSdkEventHandler(coroutineScope,
            agoraSharedEventFlow
        ))
        // Live-broadcasting profile is what gives setClientRole its broadcaster and audience
        // roles, used by joinRoom and switchClientRole.
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        // Volume reports every 1500 ms with smoothing 5; the final true asks the engine to also
        // report local voice activity.
        mRtcEngine.enableAudioVolumeIndication(1500, 5, true)
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true)
        mRtcEngine.enableVideo()
        Logger.debug(TAG, "RTCEngine new Created -------> ")
        Logger.debug(TAG, "Version : ${RtcEngine.getSdkVersion()}")

        // RTCEngineSetUp is emitted asynchronously, after the engine setup above has run.
        coroutineScope.launch {
            agoraSharedEventFlow.invokeEvent(RTCEngineSetUp)
        }
    }

    /**
     * Set video stream quality.
     * Set video stream quality
     * @param videoQualityMap Video quality map
     */
    override fun setVideoStreamQuality(videoQualityMap: Map<String, Any?>) {
        // Keys containing "share", "GallerySizeTileId" or "self" (case-sensitive) are skipped.
        // Every other key must be a numeric uid, or toInt throws and the remaining entries are
        // left unprocessed. Only VideoQuality.HIGH selects the high stream; any other value, of
        // any type, selects the low one. Example: {"12": HIGH, "self": HIGH, "34": "x"} sets 12 to
        // high and 34 to low, and ignores "self".
        super.setVideoStreamQuality(videoQualityMap)
        videoQualityMap.forEach { (key, value) ->
            if (key.contains("share", false).or(key.contains("GallerySizeTileId", false))
                    .or(key.contains("self", false))
            ) {
                return@forEach
            }
            if (value == VideoQuality.HIGH) {
                mRtcEngine.setRemoteVideoStreamType(key.toInt(), Constants.VIDEO_STREAM_HIGH)
            } else {
                mRtcEngine.setRemoteVideoStreamType(key.toInt(), Constants.VIDEO_STREAM_LOW)
            }
        }
    }

    /**
     * Set virtual background.
     * Set virtual background
     * @param virtualBackgroundType Virtual background type
     */
    override fun setVirtualBackground(virtualBackgroundType: VirtualBackgroundType) {
        // NONE disables the background using an unconfigured source. CUSTOM returns before the
        // engine is called, so the current background stays.
        val virtualBackgroundSource = VirtualBackgroundSource()
        var enabled = true
        when (virtualBackgroundType) {
            VirtualBackgroundType.BLUR -> {
                virtualBackgroundSource.backgroundSourceType = VirtualBackgroundSource.BACKGROUND_BLUR
                virtualBackgroundSource.blur_degree = VirtualBackgroundSource.BLUR_DEGREE_MEDIUM
            }
            VirtualBackgroundType.IMAGE -> {
                virtualBackgroundSource.backgroundSourceType = VirtualBackgroundSource.BACKGROUND_IMG
                virtualBackgroundSource.source = virtualBackgroundType.imagePath
            }
            VirtualBackgroundType.NONE -> {
                enabled = false
            }
            VirtualBackgroundType.CUSTOM -> return
            else -> {}
        }
        mRtcEngine.enableVirtualBackground(enabled, virtualBackgroundSource)
    }

    /**
     * Setup local add view video.
     * Setup local add view video
     * @param view View
     * @param uid Uid
     */
    override fun setupLocalAddViewVideo(view: View, uid: String) {
        // view must be a ViewGroup, or the cast throws ClassCastException. Each call adds one more
        // texture view to it. uid must be numeric.
        Logger.debug(TAG, "setupLocalVideo called with camera = [lorlania]")
        val textureView = RtcEngine.CreateTextureView(context)
        (view as ViewGroup).addView(textureView)
        mRtcEngine.setupLocalVideo(
            VideoCanvas(
                textureView,
                VideoCanvas.RENDER_MODE_HIDDEN,
                uid.toInt()
            )
        )
        mRtcEngine.muteLocalVideoStream(false)
        mRtcEngine.startPreview()
    }

    /**
     * Setup local video.
     * Setup local video
     * @param localRendererView Local renderer view
     * @param uId Uid
     */
    override fun setupLocalVideo(localRendererView: RenderView, uId: String) {
        Logger.debug(TAG, "setupLocalVideo called with camera = [$uId]")
        mRtcEngine.setupLocalVideo(
            VideoCanvas(
                localRendererView.view,
                VideoCanvas.RENDER_MODE_HIDDEN,
                uId.toInt(),
                VideoCanvas.RENDER_MODE_FIT
            )
        )
        mRtcEngine.startPreview()
    }

    /**
     * Setup remote video.
     * Setup remote video
     * @param remoteRendererView Remote renderer view
     * @param remoteUId Uid
     * @param fit Fit
     */
    override fun setupRemoteVideo(remoteRendererView: RenderView, remoteUId: String, fit: Boolean) {
        // remoteUId must be numeric, or toInt throws NumberFormatException.
        setupRemoteVideo(remoteRendererView, remoteUId.toInt(), fit)
    }

    /**
     * Start messaging service.
     * Start messaging service
     */
    override fun startMessagingService() {
        Logger.debug(TAG, "startMessagingService")
    }

    /**
     * Stop local video.
     * Stop local video
     * @param view Container view
     */
    override fun stopLocalVideo(view: View?): Boolean {
        Logger.debug(TAG, "stopLocalVideo")
        (view as ViewGroup?)?.removeAllViews()
        // The result reflects only stopPreview returning 0. A null view is allowed and just skips
        // view removal.
        val stopped = mRtcEngine.stopPreview() == 0
        mRtcEngine.muteLocalVideoStream(true)
        return stopped
    }

    /**
     * Stop messaging service.
     * Stop messaging service
     */
    override fun stopMessagingService() {
        Logger.debug(TAG, "stopMessagingService")
    }

    /**
     * Stop remote video.
     * Stop remote video
     * @param view Container view
     */
    override fun stopRemoteVideo(view: View): Boolean {
        Logger.debug(TAG, "stopRemoteVideo")
        (view as ViewGroup).removeAllViews()
        // Only the container's child views are removed; the engine's remote canvas binding is
        // untouched, and the result is always true.
        return true
    }

    /**
     * Sub scribe video stream.
     * Sub scribe video stream
     * @param videoSubscribeMap Video subscribe map
     */
    override fun subScribeVideoStream(videoSubscribeMap: Map<String, Boolean>) {
        // Share keys are skipped. A non-numeric key throws, and the error is reported as
        // SubScribeVideoStreamError; entries handled before it stay applied.
        try {
            videoSubscribeMap.forEach { (key, toSubscribe) ->
                if (key.contains("share", false))
                    return@forEach
                Logger.debug(TAG, "subScribeForVideoStream uri = $key  toSubscribe $toSubscribe")
                mRtcEngine.muteRemoteVideoStream(key.toInt(), !toSubscribe)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Error while subscribing for video", e)
            invokeSDKError(CoreSDKErrorType.SubScribeVideoStreamError, e.localizedMessage)
        }
    }

    /**
     * Subscribe all audio streams.
     * Subscribe all audio streams
     * @param subscribe Subscribe
     */
    override fun subscribeAllAudioStreams(subscribe: Boolean) {
        // The engine takes a mute flag, so subscribe is inverted.
        mRtcEngine.muteAllRemoteAudioStreams(!subscribe)
    }

    /**
     * Subscribe all video streams.
     * Subscribe all video streams
     * @param subscribe Subscribe
     */
    override fun subscribeAllVideoStreams(subscribe: Boolean) {
        mRtcEngine.muteAllRemoteVideoStreams(!subscribe)
    }

    /**
     * Switch camera.
     * Switch camera
     */
    override fun switchCamera() {
        Logger.debug(TAG, "switchCamera")
        mRtcEngine.switchCamera()
    }

    /**Start screen sharing */
    override fun startScreenShare(view: View?, remoteView: Any) {
    }

    /**Stop screen share */
    override fun stopScreenShare(view: View?) {
    }

    /**
     * Switch client role.
     * Switch client role
     * @param broadcaster Broadcaster
     */
    override fun switchClientRole(broadcaster: Boolean) {
        try {
            val res: Int
            if (broadcaster){
                mRtcEngine.enableDualStreamMode(true)
                mRtcEngine.setRemoteSubscribeFallbackOption(Constants.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW)
                mRtcEngine.setVideoEncoderConfiguration(getVideoEncoderConfiguration())
                // The encoder configuration is set before the role change so that publishing as
                // broadcaster uses it.
                res = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            }
            else {
                mRtcEngine.enableDualStreamMode(true)
                mRtcEngine.setRemoteSubscribeFallbackOption(Constants.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW)
                res = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
            }
            Logger.debug(TAG, "switchClientRole response = $res")
        } catch (e: Exception) {
            invokeSDKError(CoreSDKErrorType.SwitchClientRoleError, e.localizedMessage)
            Logger.debug(TAG, "switchClientRole exception = ${e.localizedMessage}")
        }
    }

    /**
     * Toggle camera visibility.
     * Toggle camera visibility
     * @param toMute To mute
     */
    override fun toggleCameraVisibility(toMute: Boolean) {
        Logger.debug(TAG, "toggleCameraVisibility called with toMute = [$toMute]")
        // Only publishing changes here. Capture, preview and the participant map are left as they
        // are, unlike muteLocalVideo.
        mRtcEngine.muteLocalVideoStream(toMute)
    }

    /**
     * Toggle microphone.
     * Toggle microphone
     * @param toMute To mute
     */
    override fun toggleMicrophone(toMute: Boolean) {
        Logger.debug(TAG, "toggleMicrophone called with toMute = [$toMute]")
        // Only the engine is muted. The local participant's audioMuted and loudest state are not
        // updated, unlike micMute.
        mRtcEngine.muteLocalAudioStream(toMute)
    }

    /**
     * Update rtc participants Map.
     * Update rtc participants Map
     * @param rtcParticipant Rtc participant
     */
    override fun updateRtcParticipant(rtcParticipant: RtcParticipant) {
        // Replaces any existing entry with the same uid.
        allRtcParticipantsMap[rtcParticipant.uid] = rtcParticipant
    }

    /**
     * Setup remote video.
     * Setup remote video
     * @param remoteRendererView Remote renderer view
     * @param uId uid
     * @param fit Fit
     */
    fun setupRemoteVideo(
        remoteRendererView: RenderView,
        uId: Int,
        fit: Boolean
    ) {
        Logger.debug(TAG, "setupRemoteVideo called with camera = [$uId]")
        mRtcEngine.setupRemoteVideo(
            VideoCanvas(
                remoteRendererView.view,
                if (fit) VideoCanvas.RENDER_MODE_FIT else VideoCanvas.RENDER_MODE_HIDDEN,
                uId
            )
        )
        mRtcEngine.setRemoteUserPriority(uId, 100)
    }

    override fun broadcastMessage(message: String, senderId: String) = Unit

    override fun broadcastMessageToPeer(message: String, senderId: String, receiverId: String) = Unit

    override fun stopVirtualVideo(view: View?) = Unit

    /**
     * micMute and muteLocalVideo look up the local participant by this uid.
     */
    override fun updateLocalParticipantUid(uid: String) {
        // Update the local user UID
        localUserUid = uid
    }

    private companion object {
        private const val TAG = "AgoraCoreSdkManager"
    }
}
