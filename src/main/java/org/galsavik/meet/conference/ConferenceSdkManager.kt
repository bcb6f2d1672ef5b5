/*
 * Declares the operations a conference SDK backend offers: joining and leaving a room, audio and
 * video subscription, local, remote, screen-share and virtual video views, audio routing, client
 * roles and channel or peer messages. Members without a body must be implemented; members with a
 * body are optional and, unless overridden, do nothing or return a fixed value such as 0, 0L,
 * false or null.
 */
package org.galsavik.meet.conference

import android.view.TextureView
import android.view.View
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.LocalCamera
import org.galsavik.meet.conference.model.MediaFormat
import org.galsavik.meet.conference.model.RemoteCamera
import org.galsavik.meet.conference.model.RemoteWindowShare
import org.galsavik.meet.conference.model.RoomConfig
import org.galsavik.meet.conference.model.VideoFrame
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.conference.model.VirtualVideoSource
import org.galsavik.meet.libraries.audio.AudioSource

interface ConferenceSdkManager {

    fun connectToRoom(config: RoomConfig)

    fun hasConnectedToRoom(): Boolean

    fun disconnectFromRoom()

    fun startMessagingService()

    fun stopMessagingService()

    fun subscribeAllAudioStreams(shouldSubscribe: Boolean)

    fun subscribeAllVideoStreams(shouldSubscribe: Boolean)

    /**
     * isWebRenderingEnabled defaults to true; the two overloads below take only a view, or a view
     * plus an index.
     */
    fun setupRemoteVideo(view: View, camera: RemoteCamera, isWebRenderingEnabled: Boolean = true)

    fun setupRemoteVideo(view: View)

    fun setupRemoteVideo(view: View, importantRemoteViewIndex: Int)

    fun stopRemoteVideo(view: View): Boolean

    fun initiateScreenShare(sharingWindow: RemoteWindowShare)

    fun toggleMicrophone(shouldMuteMic: Boolean)

    fun toggleSelfPreview(shouldEnable: Boolean)

    fun localVideoPreview(view: View)

    fun localVideoPreview(view: TextureView)

    fun resizeVideoPreview(view: View?)

    fun setupLocalVideo(view: View, camera: LocalCamera)

    fun setupVirtualVideoSource()

    fun setVirtualBackground(virtualBackgroundType: VirtualBackgroundType) {}

    fun setupVirtualCamera(virtualVideoSource: VirtualVideoSource?) {}

    fun toggleCameraVisibility(shouldDisableCam: Boolean)

    fun setVideoResolutionSettings(isHDEnabled: Boolean)

    /**
     * view defaults to null, so this can be called with no argument; the Boolean result is left
     * for callers to check.
     */
    fun stopLocalVideo(view: View? = null): Boolean

    fun switchCamera()

    fun switchClientRole(params: RoomConfig, isBroadCaster: Boolean) {}

    fun adjustSpeakerVolume(progress: Int)

    fun getParticipantsCount(): Int

    /**
     * Returns null unless overridden, so callers must handle a missing stats string.
     */
    fun getConferenceStatsJson(): String? = null

    fun getParticipantsCountAsSpeaker(): Int

    fun resetParticipantsStatus()

    fun startScreenShare(data: View, previewView: Any)

    fun sendChannelMessage(conferenceMessage: ConferenceMessage)

    fun sendPeerToPeerMessage(conferenceMessage: ConferenceMessage)

    fun setAudioDeviceType(deviceType: String)

    fun changeAudioSource(audioSource: AudioSource) {}

    fun setVideoStreamQuality(videoQualityMap: Map<String, VideoQuality>) {}

    fun setSenderVideoQuality(isHigh: Boolean) {}

    fun stopScreenSharePreview(data: View? = null)

    fun setAudienceClientRole() {}

    fun setBroadcasterClientRole() = 0

    fun setVideoTileCrop(resId: Int = 0)

    /**
     * Returns false unless overridden, as do setBoundsConstraints, selectVirtualSourceWindowShare
     * and unregisterVirtualVideoSourceEventListener, so true can only come from an implementation.
     */
    fun createVirtualVideoSource(id: String, name: String) = false

    fun sendVideoFrame(virtualVideoSource: VirtualVideoSource?, videoFrame: VideoFrame?, mediaFormat: MediaFormat) {}

    /**
     * top and left are Long while bottom, right, zFar and zNear are Int, so callers pass Long
     * values such as 0L for the first two.
     */
    fun setBoundsConstraints(virtualVideoSource: VirtualVideoSource?, top: Long, left: Long, bottom: Int, right: Int, zFar: Int, zNear: Int) = false

    fun selectVirtualSourceWindowShare(virtualVideoSource: VirtualVideoSource? = null) = false

    fun getCurrentFps(virtualVideoSource: VirtualVideoSource?) = 0L

    fun unregisterVirtualVideoSourceEventListener() = false

    fun stopVirtualVideo(view: View? = null)

    /**
     * view has a default but virtualVideoSource does not, so omitting view means passing the
     * source by name, e.g. setupVirtualVideo(virtualVideoSource = s).
     */
    fun setupVirtualVideo(view: View? = null, virtualVideoSource: VirtualVideoSource?) {}

    fun enableDebugStatsOnPreview()

    fun toggleAudioOnlyMode(enable: Boolean)

    fun toggleSpeaker(shouldEnableSpeaker: Boolean)

    fun subScribeVideoStream(videoSubscribeMap: Map<String, Boolean>) {}

    /**
     * startMicAudio defaults to false, so start(x) behaves as start(x, false).
     */
    fun start(startScreenShare: Boolean, startMicAudio: Boolean = false) {}

    fun stop()

}
