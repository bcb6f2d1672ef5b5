/*
 * Callback contract between the conference media layer and its screen. It has two queries, the
 * participant count and the remote screen-share view, and events for connection, errors, network
 * quality, speaker volume, and remote users joining, leaving or changing audio and video.
 */
package org.galsavik.meet.conference.screenshare

import android.view.View
import org.galsavik.meet.conference.events.ConferenceEvent

interface CoreSdkEventManager {
    fun getParticipantsCount(): Int

    fun getRemoteScreenShareView(): View?

    fun onAudioVolumeIndication(
        totalVolume: Int,
        speakers: List<ConferenceEvent.ActiveParticipant>,
        speakerNumber: Int,
        isLocalActiveSpeakerDetectedBySdk: Boolean
    )

    fun onConnectionLost()

    fun onConnectionStateChanged(state: Int, reason: Int)

    fun onError(err: Int)

    fun onJoinChannelSuccess(uid: String, view: View)

    fun onNetworkQuality(uid: String, txQuality: Int, rxQuality: Int)

    /**
     * Here and in onRemoteAudioStateChanged the uid is an Int, while the other callbacks take it
     * as a String.
     */
    fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int)

    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)

    fun onRemoteVideoStateChanged(uid: String, state: Int, reason: Int, elapsed: Int, videoMuted: Boolean, view: View)

    fun onUserJoined(uid: String, displayName: String, view: View, isScreenSharing: Boolean)

    fun onUserOffline(uid: String, displayName: String, isResourceMoved: Boolean, isOffline: Boolean, mediaEngine: String)
}
