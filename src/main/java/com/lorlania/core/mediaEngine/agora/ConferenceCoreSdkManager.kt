/*
 * Declares the operations a conference media engine provides: SDK setup, joining and leaving a
 * room, local and remote audio and video control, screen share, virtual background, and text
 * messaging to all or to one peer. Most members are abstract. subScribeVideoStream and
 * setVideoStreamQuality have empty default bodies, so implementers may leave them out.
 * Participants are keyed by String uids almost everywhere, but muteRemoteAudioStream and
 * adjustSpeakerVolume take an Int uid, so callers must convert.
 */
package com.lorlania.core.mediaEngine.agora

import android.content.Context
import android.view.View
import com.lorlania.core.mediaEngine.agora.model.JoinRoomRtcRequest
import com.lorlania.core.mediaEngine.agora.model.RenderView
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant
import com.lorlania.core.mediaEngine.agora.model.VirtualBackgroundType

interface ConferenceCoreSdkManager {
    fun setUpSDKManager(context: Context, appId: String)
    fun toggleMicrophone(mute: Boolean)
    fun micMute(mute: Boolean)
    fun createRendererView(): RenderView
    fun setupLocalVideo(view: RenderView, uid: String)
    fun muteSelfView(mute: Boolean)
    fun switchCamera()
    fun muteLocalVideo(mute: Boolean)
    fun joinRoom(jm: JoinRoomRtcRequest)
    fun switchClientRole(isBroadcaster: Boolean)
    fun updateRtcParticipant(participant: RtcParticipant)
    fun getRtcParticipant(uid: String): RtcParticipant?
    fun removeRtcParticipant(uid: String)
    fun updateLocalParticipantUid(uid: String)
    fun leaveMeetingRoom()
    fun clearMediaEnginResource()
    fun enableLocalVideoStream(enable: Boolean)
    fun stopRemoteVideo(view: View): Boolean
    fun setupRemoteVideo(view: RenderView, uid: String, applyToAll: Boolean)
    /**
     * The view defaults to null, so callers can stop local video without passing one.
     */
    fun stopLocalVideo(view: View? = null): Boolean
    fun setupLocalAddViewVideo(view: View, userId: String)
    fun setVirtualBackground(virtualBackgroundType: VirtualBackgroundType)
    /**
     * Like stopLocalVideo, the view may be omitted and defaults to null.
     */
    fun stopVirtualVideo(view: View? = null)
    fun toggleCameraVisibility(isCameraVisible: Boolean)
    fun subscribeAllAudioStreams(isCameraVisible: Boolean)
    fun subscribeAllVideoStreams(isCameraVisible: Boolean)
    /**
     * The uid list is nullable, so callers may pass null instead of a list.
     */
    fun setAudioOnlyMode(audioOnlyMode: Boolean, uids: List<String>?)

    /**
     * Takes the uid as Int, unlike the String uids used by most other members here.
     */
    fun muteRemoteAudioStream(uid: Int, mute: Boolean)
    fun muteRemoteVideoStream(uid: String, mute: Boolean)
    /**
     * Also keyed by an Int uid rather than the String form.
     */
    fun adjustSpeakerVolume(uid: Int)
    fun playbackSignalVolume(volume: Int)
    fun startMessagingService()
    fun stopMessagingService()
    fun onStop()
    fun broadcastMessage(messageType: String, message: String)
    fun broadcastMessageToPeer(messageType: String, uid: String, message: String)
    fun startScreenShare(view: View?, data: Any)
    fun stopScreenShare(view: View?)
    fun setSpeakerState(isSpeaker: Boolean)
    /**
     * Empty default body: an implementation that does not override this ignores the map.
     */
    fun subScribeVideoStream(videoSubscribeMap: Map<String, Boolean>) {}
    /**
     * Empty default body, so the quality map has no effect unless an implementation overrides it.
     */
    fun setVideoStreamQuality(videoQualityMap: Map<String, Any?>) {}
    fun setEnableSpeakerphone(playOptSpeaker: Boolean)
}
