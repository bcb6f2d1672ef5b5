/*
 * Declares the operations a conference screen uses to drive a media backend: one-time setup with
 * an engine choice, joining and leaving a room, local and remote video rendering, mute and device
 * controls, screen share, virtual video and backgrounds, and peer messaging. Most activity from
 * the backend comes back through the returned event flows rather than return values, so callers
 * collect those flows. In the implementation shown, no other call has any effect until
 * setUpSDKManager has run.
 */
package com.lorlania.core.mediaEngine.mediacontroller

import android.content.Context
import android.view.View
import com.galsavik.jmmediasdk.JMMediaDevice
import com.lorlania.core.main.MediaEngine
import com.lorlania.core.mediaEngine.agora.model.JoinRoomRtcRequest
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType
import com.lorlania.core.mediaEngine.agora.model.VirtualVideoSource
import kotlinx.coroutines.flow.Flow

interface MediaController {

    /**
     * Picks the backend from mediaEngine; in the shown implementation agoraAppId is read only on
     * the Agora path, so its value does not matter for other engines.
     */
    fun setUpSDKManager(
        mediaEngine: MediaEngine,
        context: Context,
        agoraAppId: String
    )

    fun updateLocalParticipantUid(uid: String)

    fun removeRtcParticipant(uid: String)

    fun getRtcParticipant(uid: String): RtcParticipant?

    fun updateRtcParticipant(rtcParticipant: RtcParticipant)

    fun enableLocalVideoStream(enabled: Boolean)

    fun createRendererView(): RenderView

    fun setupLocalVideo(localRendererView: RenderView, uId: String)

    fun setupLocalAddViewVideo(view: View, uid: String)

    fun setupRemoteVideo(remoteRendererView: RenderView, remoteUId: String, enabled: Boolean)

    /**
     * The default body does nothing, so implementers without virtual video need not override it;
     * both parameters may be null.
     */
    fun setupVirtualVideo(view: View? = null, source: VirtualVideoSource?) {}

    /**
     * This method is used to stop virtual Video.
     */
    fun stopVirtualVideo(view: View)

    fun stopScreenSharePreview(virtualRenderer: View? = null)

    fun setVirtualBackground(virtualBackgroundType: VirtualBackgroundType)

    fun stopLocalVideo(view: View)

    /**
     * Defaults to a no-op, as do the subscription and whiteboard methods below, so a call is
     * ignored wherever an implementer does not override it.
     */
    fun stopRemoteVideo(view: View) {}

    fun setupShareVideo(remoteRendererView: RenderView, remoteUId: String)

    // MUTE/UNMUTE AUDIO **************************
    fun muteAudio(muted: Boolean)

    fun muteVideo(muted: Boolean)

    /**
     * Unlike the video counterpart, this method identifies the remote user by an Int, so a caller
     * holding a string uid must convert it first.
     */
    fun muteUnmuteUserAudioStream(uid: Int, muted: Boolean)

    fun muteUnmuteUserVideoStream(uid: String, muted: Boolean)

    /**
     * To Set the video Stream
     * */
    fun setVideoStreamQuality(
        videoQualityMap: Map<String, Any?>
    )

    fun startScreenShare(view: View, remoteWindowShare: Any)

    fun joinRoom(
        joinRoomRtcRequest: JoinRoomRtcRequest
    )

    fun leaveMeetingRoom()

    fun micMute(micMute: Boolean)

    fun switchCamera()

    fun subscribeAllVideoStreams(subscribe: Boolean) {}

    fun subScribeVideoStream(videoSubscribeMap: MutableMap<String, Boolean>) {}

    fun startWhiteBoard() {}

    fun stopWhiteBoard() {}

    /**
     * Typed as Flow<Any> so each implementer can narrow the element type; the shown implementation
     * returns a stream it hands only to the Agora backend.
     */
    fun getAgoraSharedEventFlow(): Flow<Any>

    fun clearMediaEnginResource()

    fun switchClientRole(isHost: Boolean)

    /**
     * LorlaNia Specific method
     */
    fun getJMSharedEventFlow(): Flow<Any>

    fun getJMSharedMessageEventFlow(): Flow<Any>

    fun setDevice(device: JMMediaDevice)

    fun setAudioOnlyMode(isAudioOnly: Boolean, subRendererViewId: List<String>?)

    fun setEnableSpeakerphone(isSpeaker: Boolean)

    fun muteLocalVideo(muted: Boolean)

    fun lowerHand()

    fun raiseHand()

    fun removeLocalSpeaker()

    fun muteSelfView(muted: Boolean)

    /**
     * Signaling Events
     */
    fun onUserPublished(uid: String?, mediaId: String?)

    fun playbackSignalVolume(volume: Int)

    fun broadcastMessage(message: String, senderId: String)

    fun broadcastMessageToPeer(message: String, senderId: String, receiverId: String)

    fun onLeaveCall()
}
