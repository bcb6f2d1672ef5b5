/*
 * Adapts the Agora RtcEngine to the ConferenceSdkManager interface. Video is shown by adding
 * engine-created TextureViews to caller-supplied ViewGroups and binding them through VideoCanvas.
 * Role, mute, subscription and encoder calls are passed on to the engine. Encoder and low-quality
 * stream settings are parsed from the repository's JSON bandwidth config each time they are used.
 * MessageService is started only after a successful join or role switch. stop() detaches the
 * AgoraEventHandler, which keeps the participant counts, and destroys the engine, so the engine
 * must not be used after stop().
 */
package org.galsavik.meet.libraries.agora

import android.content.Context
import android.os.Build
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.ChannelMediaOptions
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtc.video.VirtualBackgroundSource
import org.galsavik.meet.conference.ConferenceSdkManager
import org.galsavik.meet.conference.VideoQuality
import org.galsavik.meet.conference.message.MessageService
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.LocalCamera
import org.galsavik.meet.conference.model.MediaFormat
import org.galsavik.meet.conference.model.RemoteCamera
import org.galsavik.meet.conference.model.RemoteWindowShare
import org.galsavik.meet.conference.model.RoomConfig
import org.galsavik.meet.conference.model.VideoFrame
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.conference.model.VirtualVideoSource
import org.galsavik.meet.libraries.agora.AgoraExtensionsKt.getVideoEncoderFps
import org.galsavik.meet.libraries.agora.AgoraExtensionsKt.getVideoEncoderOrientation
import org.galsavik.meet.libraries.agora.data.AgoraRepository
import org.galsavik.meet.libraries.agora.model.AgoraBandwidthConfig
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.libraries.logger.Logger

class AgoraSdkManager(
    private val applicationContext: Context,
    private val rtcEngine: RtcEngine,
    private val eventCallback: AgoraEventHandler,
    private val messageService: MessageService,
    private val repository: AgoraRepository,
    private val logger: Logger
) :
    ConferenceSdkManager {

    private companion object {
        private const val TAG = "AgoraSdkManager"
    }

    /**
     * Switches to the broadcaster role before attaching the preview. The passed view must be a
     * ViewGroup, or the cast throws ClassCastException. Uid 0 in the canvas binds the local user
     * rather than a remote one.
     */
    override fun localVideoPreview(view: View) {
        // Client role 1 = broadcaster
        rtcEngine.setClientRole(1)
        val surfaceRenderer = createTextureView()
        val vc: VideoCanvas? = VideoCanvas(surfaceRenderer, VideoCanvas.RENDER_MODE_HIDDEN, 0)
        (view as ViewGroup).addView(surfaceRenderer)
        rtcEngine.setupLocalVideo(vc)
    }

    /**
     * Binds an existing TextureView directly. Unlike the View overload, this leaves the client
     * role unchanged and adds no child view.
     */
    override fun localVideoPreview(view: TextureView) {
        rtcEngine.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }

    override fun setupRemoteVideo(view: View) {
    }

    override fun setupRemoteVideo(view: View, tileCount: Int) {
        logger.debug(TAG, "setupRemoteVideo called with tileCount = [$tileCount]")
    }

    /**
     * Clears the rendered children and stops the preview. Returns true only when stopPreview()
     * reports 0. The local stream is muted whatever stopPreview() returned, so a failed stop still
     * stops publishing.
     */
    override fun stopLocalVideo(view: View?): Boolean {
        logger.debug(TAG, "stopLocalVideo")
        (view as ViewGroup?)?.removeAllViews()
        val stopped = rtcEngine.stopPreview() == 0
        rtcEngine.muteLocalVideoStream(true)
        return stopped
    }

    override fun stopVirtualVideo(view: View?) {
    }

    /**
     * Only detaches the rendering views and always returns true. The engine keeps its remote
     * canvas and subscription.
     */
    override fun stopRemoteVideo(view: View): Boolean {
        logger.debug(TAG, "stopRemoteVideo")
        (view as ViewGroup).removeAllViews()
        return true
    }

    override fun stopScreenSharePreview(view: View?) {
        logger.debug(TAG, "stopScreenSharePreview")
    }

    /**
     * CUSTOM returns before reaching the engine, so any background already set stays active. NONE
     * calls enableVirtualBackground(false) with a default, unfilled source. IMAGE takes its file
     * from the enum's imagePath.
     */
    override fun setVirtualBackground(virtualBackgroundType: VirtualBackgroundType) {
        val backgroundSource = VirtualBackgroundSource()
        var enabled = true
        when (virtualBackgroundType) {
            VirtualBackgroundType.NONE -> {
                enabled = false
            }
            VirtualBackgroundType.CUSTOM -> {
                return
            }
            VirtualBackgroundType.IMAGE -> {
                backgroundSource.backgroundSourceType = 2
                backgroundSource.source = virtualBackgroundType.imagePath
            }
            VirtualBackgroundType.BLUR -> {
                backgroundSource.backgroundSourceType = 3
                backgroundSource.blur_degree = 2
            }
        }
        rtcEngine.enableVirtualBackground(enabled, backgroundSource)
    }

    override fun enableDebugStatsOnPreview() {
    }

    override fun setupVirtualVideo(view: View?, source: VirtualVideoSource?) {
        super.setupVirtualVideo(view, source)
    }

    /**
     * The camera id is converted to an Int and used as the canvas uid. A non-numeric id throws
     * NumberFormatException before any view is added. The local stream is unmuted before the
     * preview starts, which undoes the mute applied by stopLocalVideo.
     */
    override fun setupLocalVideo(view: View, camera: LocalCamera) {
        logger.debug(TAG, "setupLocalVideo called with camera = [$camera]")
        val surfaceRenderer = createTextureView()
        val vc = VideoCanvas(surfaceRenderer, VideoCanvas.RENDER_MODE_HIDDEN, camera.id.toInt())
        (view as ViewGroup).addView(surfaceRenderer)
        rtcEngine.setupLocalVideo(vc)
        rtcEngine.muteLocalVideoStream(false)
        rtcEngine.startPreview()
    }

    /**
     * Audience viewers get RENDER_MODE_FIT, which shows the whole frame. Broadcasters get
     * RENDER_MODE_HIDDEN, which crops the frame to fill the tile.
     */
    override fun setupRemoteVideo(view: View, camera: RemoteCamera, isBroadcaster: Boolean) {
        logger.debug(TAG, "setupRemoteVideo called with camera = [$camera]")
        val surfaceRenderer = createTextureView()
        val mode: Int
        if (!isBroadcaster) {
            mode = VideoCanvas.RENDER_MODE_FIT
        } else {
            mode = VideoCanvas.RENDER_MODE_HIDDEN
        }
        val vc = VideoCanvas(surfaceRenderer, mode, camera.id.toInt())
        (view as ViewGroup).addView(surfaceRenderer)
        rtcEngine.setupRemoteVideo(vc)
        // Sets the background colour for this uid's tile by building JSON by string concatenation.
        // For example, id 42 gives {"che.video.render_background_color":{"uid":42, "r":52, "g":54,
        // "b":57}}.
        rtcEngine.setParameters("{\"che.video.render_background_color\":{\"uid\":" + camera.id + ", \"r\":52, \"g\":54, \"b\":57}}")
        rtcEngine.setRemoteUserPriority(camera.id.toInt(), 100)
    }

    override fun resizeVideoPreview(view: View?) {
    }

    override fun sendChannelMessage(message: ConferenceMessage) {
        logger.debug(TAG, "sendChannelMessage called with message = [$message]")
        messageService.sendChannelMessage(message)
    }

    override fun sendPeerToPeerMessage(message: ConferenceMessage) {
        logger.debug(TAG, "sendPeerToPeerMessage called with message = [$message]")
        messageService.sendPrivateMessage(message)
    }

    override fun toggleSelfPreview(toShow: Boolean) {
        logger.debug(TAG, "toggleSelfPreview called with toShow = [$toShow]")
        if (toShow) rtcEngine.startPreview()
        else rtcEngine.stopPreview()
    }

    /**
     * Both calls are needed. enableLocalAudio turns microphone capture on or off, and
     * muteLocalAudioStream stops or resumes publishing. Muting therefore stops both capture and
     * sending.
     */
    override fun toggleMicrophone(toMute: Boolean) {
        logger.debug(TAG, "toggleMicrophone called with toMute = [$toMute]")
        rtcEngine.enableLocalAudio(!toMute)
        rtcEngine.muteLocalAudioStream(toMute)
    }

    /**
     * The same value is applied to remote playback and to audio mixing, so the two volumes stay
     * equal.
     */
    override fun adjustSpeakerVolume(adjustSpeakerVolume: Int) {
        logger.debug(
            TAG,
            "adjustSpeakerVolume called with adjustSpeakerVolume = [$adjustSpeakerVolume]"
        )
        rtcEngine.adjustPlaybackSignalVolume(adjustSpeakerVolume)
        rtcEngine.adjustAudioMixingVolume(adjustSpeakerVolume)
    }

    /**
     * Only OFF mutes remote audio. Any other source unmutes all remote streams. This uses the same
     * engine call as toggleSpeaker and subscribeAllAudioStreams, so whichever of them runs last
     * decides the state.
     */
    override fun changeAudioSource(audioSource: AudioSource) {
        if (audioSource == AudioSource.OFF) rtcEngine.muteAllRemoteAudioStreams(true)
        else rtcEngine.muteAllRemoteAudioStreams(false)
    }

    override fun toggleAudioOnlyMode(enabled: Boolean) {
    }

    /**
     * Disables camera capture as well as publishing. Passing false re-enables both.
     */
    override fun toggleCameraVisibility(toMute: Boolean) {
        logger.debug(TAG, "toggleCameraVisibility called with toMute = [$toMute]")
        rtcEngine.enableLocalVideo(!toMute)
        rtcEngine.muteLocalVideoStream(toMute)
    }

    override fun toggleSpeaker(toMute: Boolean) {
        logger.debug(TAG, "toggleSpeaker called with toMute = [$toMute]")
        rtcEngine.muteAllRemoteAudioStreams(toMute)
    }

    override fun switchCamera() {
        logger.debug(TAG, "switchCamera")
        rtcEngine.switchCamera()
    }

    override fun setVideoTileCrop(max: Int) {
        logger.debug(TAG, "setVideoTileCrop called with max = [$max]")
    }

    override fun setAudioDeviceType(deviceType: String) {
    }

    override fun setVideoResolutionSettings(enabled: Boolean) {
    }

    override fun setAudienceClientRole() {
        logger.debug(TAG, "setAudienceClientRole")
        // Client role 2 = audience
        rtcEngine.setClientRole(2)
    }

    /**
     * Returns the engine's result code. 0 means success, as checked in connectToRoom.
     */
    override fun setBroadcasterClientRole(): Int {
        logger.debug(TAG, "setBroadcasterClientRole")
        return rtcEngine.setClientRole(1)
    }

    /**
     * Does nothing unless the config parses and isOptimizeOnScreenSharingEnabled is set. While
     * sharing, dual-stream mode is turned off and the main encoder drops to the low-quality width,
     * height, fps and bitrate. The orientation still comes from the main video section. Any
     * exception, including from parsing, is logged and swallowed, leaving the encoder as it was.
     */
    override fun setSenderVideoQuality(sharing: Boolean) {
        try {
            val config =
                AgoraBandwidthConfig.readFromJsonString(repository.getAgoraBandwidthConfig())
            config?.let {
                if (it.lowQualityVideo.isOptimizeOnScreenSharingEnabled) {
                    if (sharing) {
                        rtcEngine.enableDualStreamMode(!sharing)
                        val configuration = VideoEncoderConfiguration(
                            config.lowQualityVideo.width,
                            config.lowQualityVideo.height,
                            getVideoEncoderFps(config.lowQualityVideo.fps),
                            config.lowQualityVideo.bitrate,
                            getVideoEncoderOrientation(config.video.orientation)
                        )
                        rtcEngine.setVideoEncoderConfiguration(configuration)
                    } else {
                        rtcEngine.enableDualStreamMode(!sharing)
                        rtcEngine.setVideoEncoderConfiguration(getVideoEncoderConfiguration())
                    }
                }
            }
        } catch (e: Exception) {
            logger.debug(TAG, "disableDualStream exception = " + e.localizedMessage)
        }
    }

    /**
     * Keys are remote uids as strings. For example, {"7"→HIGH, "9"→LOW} requests the high stream
     * for uid 7 and the low stream for uid 9. A non-numeric key throws NumberFormatException,
     * which this method does not catch.
     */
    override fun setVideoStreamQuality(videoQualityMap: Map<String, VideoQuality>) {
        super.setVideoStreamQuality(videoQualityMap)
        for (uri in videoQualityMap.keys) {
            // Stream type 0 = high, 1 = low
            if (videoQualityMap[uri] == VideoQuality.HIGH) {
                rtcEngine.setRemoteVideoStreamType(uri.toInt(), 0)
            } else {
                rtcEngine.setRemoteVideoStreamType(uri.toInt(), 1)
                // Runs once for each LOW entry, and each run re-reads and re-applies the same
                // config.
                setLowQualityVideo()
            }
        }
    }

    /**
     * Sets the parameters of the low stream that this sender publishes in dual-stream mode. When
     * isLowQualityEnabled is false it only logs. Parse or engine exceptions are logged and
     * swallowed.
     */
    private fun setLowQualityVideo() {
        try {
            val config =
                AgoraBandwidthConfig.readFromJsonString(repository.getAgoraBandwidthConfig())
            config?.let {
                if (config.lowQualityVideo.isLowQualityEnabled) {
                    val width = config.lowQualityVideo.width.toString()
                    val height = config.lowQualityVideo.height.toString()
                    val fps = config.lowQualityVideo.fps.toString()
                    val bitrate = config.lowQualityVideo.bitrate.toString()

                    // The values are inserted as raw numbers. For example, 320, 180, 15 and 140
                    // give
                    // {"che.video.lowBitRateStreamParameter":{"width":320,"height":180,"frameRate":15,"bitRate":140}}.
                    // The fps here is the config value itself, not mapped through
                    // getVideoEncoderFps.
                    rtcEngine.setParameters(
                        "{\"che.video.lowBitRateStreamParameter\":{\"width\":" +
                                width + ",\"height\":" +
                                height + ",\"frameRate\":" +
                                fps + ",\"bitRate\":" +
                                bitrate + "}}"
                    )
                } else logger.debug(
                    TAG,
                    "isLowQualityEnabled = " + config.lowQualityVideo.isLowQualityEnabled
                )
            }
        } catch (e: Exception) {
            logger.debug(TAG, "setLowQualityVideo exception = " + e.localizedMessage)
        }
    }

    override fun setupVirtualCamera(source: VirtualVideoSource?) {
        super.setupVirtualCamera(source)
    }

    override fun setupVirtualVideoSource() {
    }

    override fun setBoundsConstraints(
        source: VirtualVideoSource?,
        xOffset: Long,
        yOffset: Long,
        widthLimit: Int,
        heightLimit: Int,
        minWidth: Int,
        minHeight: Int
    ): Boolean {
        return super.setBoundsConstraints(
            source,
            xOffset,
            yOffset,
            widthLimit,
            heightLimit,
            minWidth,
            minHeight
        )
    }

    override fun createVirtualVideoSource(
        source: String,
        htmlInput: String
    ): Boolean {
        return super.createVirtualVideoSource(source, htmlInput)
    }

    override fun selectVirtualSourceWindowShare(source: VirtualVideoSource?): Boolean {
        return super.selectVirtualSourceWindowShare(source)
    }

    override fun unregisterVirtualVideoSourceEventListener(): Boolean {
        return super.unregisterVirtualVideoSourceEventListener()
    }

    override fun getCurrentFps(source: VirtualVideoSource?): Long {
        return super.getCurrentFps(source)
    }

    override fun sendVideoFrame(source: VirtualVideoSource?, frame: VideoFrame?, format: MediaFormat) {
        super.sendVideoFrame(source, frame, format)
    }

    override fun getConferenceStatsJson(): String? {
        return super.getConferenceStatsJson()
    }

    /**
     * The flag is inverted because the engine API mutes rather than subscribes.
     */
    override fun subscribeAllAudioStreams(subscribe: Boolean) {
        rtcEngine.muteAllRemoteAudioStreams(!subscribe)
    }

    override fun subscribeAllVideoStreams(subscribe: Boolean) {
        rtcEngine.muteAllRemoteVideoStreams(!subscribe)
    }

    /**
     * Each entry mutes or unmutes one uid's video. Because connectToRoom turns off automatic video
     * subscription, remote video arrives only after it is requested here or through
     * subscribeAllVideoStreams. A bad uid stops the loop at that entry, so earlier entries stay
     * applied.
     */
    override fun subScribeVideoStream(videoSubscribeMap: Map<String, Boolean>) {
        try {
            for ((uri, toSubscribe) in videoSubscribeMap) {
                logger.debug(TAG, "subScribeForVideoStream uri = $uri  toSubscribe $toSubscribe")
                rtcEngine.muteRemoteVideoStream(uri.toInt(), !toSubscribe)
            }
        } catch (exception: java.lang.Exception) {
            logger.error(TAG, "Error while subscribing for video", exception)
        }
    }

    /**
     * Audio is published and received automatically. Video is published only when the camera is
     * not muted.
     */
    override fun connectToRoom(params: RoomConfig) {
        logger.debug(TAG, "connectToRoom called with params = [$params]")
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = false
        options.publishLocalAudio = true
        options.publishLocalVideo = !params.isCameraMuted

        try {
            val response: Int
            // Owners, co-host owners and breakout rooms join as broadcasters with the encoder
            // configured. Everyone else joins as audience and gets only dual-stream mode and the
            // fallback option.
            if (params.isOwner || params.isCohostOwner || params.isBreakoutRoom) {
                rtcEngine.apply {
                    muteLocalVideoStream(params.isCameraMuted)
                    enableDualStreamMode(true)
                    setRemoteSubscribeFallbackOption(1)
                    setVideoEncoderConfiguration(getVideoEncoderConfiguration())
                    // Devices matched by isJioPhoneNext also get a different audio profile and
                    // raised record and playout signal volumes.
                    if (isJioPhoneNext()) {
                        setAudioProfile(1, 3)
                        setParameters("{\"che.audio.record.signal.volume\": 200}")
                        setParameters("{\"che.audio.playout.signal.volume\": 200}")
                    }
                    setClientRole(1)
                    response = joinChannel(
                        params.accessToken,
                        params.channelName,
                        "OpenVCall",
                        params.uid,
                        options
                    )
                }
            } else {
                rtcEngine.apply {
                    enableDualStreamMode(true)
                    setRemoteSubscribeFallbackOption(1)
                    setClientRole(2)
                    response = joinChannel(
                        params.accessToken,
                        params.channelName,
                        "OpenVCall",
                        params.uid,
                        options
                    )
                }
            }

            logger.debug(TAG, "joinChannel response = $response")
            // Messaging starts only on a 0 result. A non-zero result is only logged, and an
            // exception from the engine is logged and swallowed, so the caller gets no failure
            // signal.
            if (response == 0) {
                startMessagingService()
            }
        } catch (e: Exception) {
            logger.debug(TAG, "joinChannel exception = " + e.localizedMessage)
        }
    }

    /**
     * Repeats connectToRoom's per-role engine setup without rejoining. On success it starts
     * messaging again; params is not read.
     */
    override fun switchClientRole(params: RoomConfig, isBroadcaster: Boolean) {
        try {
            val response: Int
            if (isBroadcaster) {
                rtcEngine.apply {
                    enableDualStreamMode(true)
                    setRemoteSubscribeFallbackOption(1)
                    setVideoEncoderConfiguration(getVideoEncoderConfiguration())
                    if (isJioPhoneNext()) {
                        setAudioProfile(1, 3)
                        setParameters("{\"che.audio.record.signal.volume\": 200}")
                        setParameters("{\"che.audio.playout.signal.volume\": 200}")
                    }
                    response = setClientRole(1)
                }
            } else {
                rtcEngine.apply {
                    enableDualStreamMode(true)
                    setRemoteSubscribeFallbackOption(1)
                    response = setClientRole(2)
                }
            }

            logger.debug(TAG, "switchClientRole response = $response")
            if (response == 0) {
                startMessagingService()
            }
        } catch (e: Exception) {
            logger.debug(TAG, "switchClientRole exception = " + e.localizedMessage)
        }
    }

    override fun disconnectFromRoom() {
        logger.debug(TAG, "disconnectFromRoom")
        rtcEngine.leaveChannel()
    }

    /**
     * Any other state, including connecting or reconnecting, counts as not connected.
     */
    override fun hasConnectedToRoom(): Boolean {
        // Connection state 3 = connected
        return rtcEngine.connectionState == 3
    }

    /**
     * Participant counts come from the event handler, which tracks engine callbacks. The reset
     * clears them and is also called from stop().
     */
    override fun getParticipantsCount(): Int = eventCallback.getParticipantsCount()

    override fun getParticipantsCountAsSpeaker(): Int = eventCallback.getParticipantsCountAsSpeaker()

    override fun resetParticipantsStatus() = eventCallback.resetParticipantsStatus()

    /**
     * Makes no engine call. It reports success with the window share straight away, when a
     * callback is set.
     */
    override fun initiateScreenShare(remoteWindowShare: RemoteWindowShare) {
        logger.debug(TAG, "initiateScreenShare")
        remoteWindowShare.callback?.onSuccess(remoteWindowShare.windowShare)
    }

    override fun start(audio: Boolean, video: Boolean) {
        super.start(audio, video)
    }

    override fun startMessagingService() {
        messageService.start()
    }

    /**
     * remoteWindowShare must be a RemoteCamera, or the cast throws. The shared screen is rendered
     * as that uid's remote video in FIT mode, with the same background colour and priority as
     * setupRemoteVideo.
     */
    override fun startScreenShare(view: View, remoteWindowShare: Any) {
        logger.debug(TAG, "startScreenShare")
        val surfaceRenderer = createTextureView()
        val vc: VideoCanvas? = VideoCanvas(surfaceRenderer, VideoCanvas.RENDER_MODE_FIT, (remoteWindowShare as RemoteCamera).id.toInt())
        (view as ViewGroup).addView(surfaceRenderer)
        rtcEngine.setupRemoteVideo(vc)
        rtcEngine.setParameters("{\"che.video.render_background_color\":{\"uid\":" + (remoteWindowShare as RemoteCamera).id + ", \"r\":52, \"g\":54, \"b\":57}}")
        rtcEngine.setRemoteUserPriority(remoteWindowShare.id.toInt(), 100)
    }

    /**
     * The participant status is reset, messaging stopped and the handler removed before
     * RtcEngine.destroy(), so no further engine events reach eventCallback. Afterwards the
     * injected rtcEngine refers to a destroyed engine.
     */
    override fun stop() {
        logger.debug(TAG, "stop")
        resetParticipantsStatus()
        messageService.stop()
        rtcEngine.removeHandler(eventCallback)
        RtcEngine.destroy()
    }

    override fun stopMessagingService() {
        messageService.stop()
    }

    private fun createTextureView(): TextureView = RtcEngine.CreateTextureView(applicationContext)

    /**
     * Re-parses the repository JSON on every call. If it cannot be parsed, the engine's default
     * VideoEncoderConfiguration is returned, without the MAINTAIN_QUALITY preference.
     */
    private fun getVideoEncoderConfiguration(): VideoEncoderConfiguration {
        val bandwidthConfig =
            AgoraBandwidthConfig.readFromJsonString(repository.getAgoraBandwidthConfig())
        return if (bandwidthConfig != null) {
            val configuration = VideoEncoderConfiguration(
                bandwidthConfig.video.width,
                bandwidthConfig.video.height,
                getVideoEncoderFps(bandwidthConfig.video.fps),
                bandwidthConfig.video.bitrate,
                getVideoEncoderOrientation(bandwidthConfig.video.orientation)
            )
            configuration.degradationPrefer =
                VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_QUALITY
            configuration
        } else VideoEncoderConfiguration()
    }

    /**
     * Matches either the exact Build.BRAND string or a case-sensitive substring of
     * Build.FINGERPRINT, because the second argument ignoreCase is false.
     */
    private fun isJioPhoneNext(): Boolean {
        return Build.BRAND == "Jio" || Build.FINGERPRINT.contains(
            "JioPhoneNext",
            false
        )
    }
}
