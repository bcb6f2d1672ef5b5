/*
 * Defines the closed set of conference events as one sealed hierarchy. Events that carry no data
 * are singleton objects. Events with data are data classes holding participants, cameras, window
 * shares, audio levels, network figures or recorder status. The nested enums give the fixed
 * reason, state and moderation values that some of these events carry.
 */
package org.galsavik.meet.conference.events

import android.view.View
import com.google.gson.annotations.SerializedName
import org.galsavik.meet.conference.model.LocalCamera
import org.galsavik.meet.conference.model.RemoteCamera
import org.galsavik.meet.conference.model.RemoteWindowShare
import org.galsavik.meet.conference.model.SdkParticipant

/**
 * Because the class is sealed, a `when` over a ConferenceEvent can be exhaustive without an else
 * branch, so adding a subclass makes such expressions fail to compile until the new case is
 * handled.
 */
sealed class ConferenceEvent {
    /**
     * Each object has exactly one instance, so checks with `is` or equality match it and there is
     * no per-event payload.
     */
    object MuteAllParticipants : ConferenceEvent()
    object ConnectionSuccessEvent : ConferenceEvent()
    object ReconnectingToRoom : ConferenceEvent()
    object ReconnectedToRoom : ConferenceEvent()
    object ConferenceLost : ConferenceEvent()

    data class LocalParticipantJoined(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    data class DisconnectionEvent(
        val disconnectionReason: DisconnectionReason
    ) : ConferenceEvent()

    data class RemoteParticipantJoined(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    object FirstTwoParticipantsJoined : ConferenceEvent()

    data class RemoteParticipantLeft(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    data class ParticipantRaisedHandEvent(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    data class ParticipantLoweredHandEvent(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    data class RemoteParticipantLeftSpeakerMode(val sdkParticipant: SdkParticipant) : ConferenceEvent()

    data class RemoteCameraAdded(
        val camera: RemoteCamera,
        val sdkParticipant: SdkParticipant,
        val isAudioOnly: Boolean = false
    ) : ConferenceEvent()

    data class RemoteCameraRemoved(
        val camera: RemoteCamera,
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    data class RemoteMicrophoneAdded(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    data class RemoteMicrophoneRemoved(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    /**
     * This is itself a ConferenceEvent and is also the element type of the list carried by
     * LoudestParticipantIsLocal.
     */
    data class ActiveParticipant(
        val uid: String,
        val volume: Int
    ) : ConferenceEvent()
    data class LoudestParticipantIsLocal(
        val isLocalParticipant: Boolean,
        val loudSpeaker: Int,
        val listActiveParticipant: List<ActiveParticipant>,
        val totalVolume: Int
    ) : ConferenceEvent()

    /**
     * Every field is nullable or defaulted, so an instance can be built from the window share
     * alone. A held View takes part in the generated equals, hashCode and toString.
     */
    data class RemoteWindowShareEvent(
        val remoteWindowShare: RemoteWindowShare?,
        val participant: SdkParticipant?,
        val isWindowShareAdded: Boolean = false,
        val presenterDisconnected: Boolean = false,
        val view: View? = null
    ) : ConferenceEvent()

    data class RemoteMicrophoneStateUpdated(val isMuted: Boolean, val participantId: String) : ConferenceEvent()

    data class ClientRoleEvent(
        val isSuccess: Boolean
    ) : ConferenceEvent()

    data class TurnVideoOnOff(
        val isVideoOn: Boolean
    ) : ConferenceEvent()

    data class LoudestParticipantChanged(
        val sdkParticipant: SdkParticipant
    ) : ConferenceEvent()

    data class LocalCameraAdded(
        val camera: LocalCamera
    ) : ConferenceEvent()

    data class LocalCameraRemoved(
        val camera: LocalCamera
    ) : ConferenceEvent()

    data class LocalCameraSelected(
        val camera: LocalCamera
    ) : ConferenceEvent()

    data class IsUserSpeakingWhileMute(val isUserSpeaking: Boolean): ConferenceEvent()

    data class ModerationCommandEvent(val moderationType: ModerationType) : ConferenceEvent()

    /**
     * The field is a var, so it can change after construction, and the generated equals and
     * hashCode follow its current value.
     */
    data class LocalVideoStateChanged(var videoError: Int) : ConferenceEvent()

    data class LocalAudioStateChanged(var audioError: Int) : ConferenceEvent()

    data class LocalNetworkQualityEvent(
        val txQuality: Int,
        val rxQuality: Int
    ) : ConferenceEvent()

    /**
     * The property names, including the capitalised Latency, are the accessor names callers must
     * use.
     */
    data class NetworkInfoStats(
        var Latency: Int,
        var txPacketLoss: Int,
        var rxPacketLoss: Int
    ) : ConferenceEvent()

    data class MaxRemoteSourcesChanged(
        val count: Int
    ) : ConferenceEvent()

    data class ScreenShareReceived(
        val secondsToShareFirstVideoFrame: Long
    ) : ConferenceEvent()

    data class RecorderEvent(
        @SerializedName("recorderState") var recorderState: RecorderState = RecorderState.NOT_ATTACHED,
        @SerializedName("lorlaniaId") var lorlaniaId: String? = "",
        @SerializedName("historyId") var historyId: String? = "",
        @SerializedName("message") var message: String? = ""
    ) : ConferenceEvent()

    enum class RecorderState {
        NOT_ATTACHED,
        RECORDING,
        PAUSED,
        STOPPED,
        UNKNOWN
    }


    /**
     * This is a separate type from FailureReason, so its CONNECTION_LOST is a different value from
     * the one there.
     */
    enum class DisconnectionReason {
        DISCONNECTED,
        CONNECTION_LOST,
        OTHERS
    }

    enum class ModerationType {
        HARD_MUTE, SOFT_MUTE
    }

    /**
     * Carries one FailureReason. Unlike ConferenceLost, it states why the connection failed.
     */
    data class ConnectionFailureEvent(val failureReason: FailureReason) : ConferenceEvent()

    enum class FailureReason {
        ROOM_LOCKED,
        ROOM_FULL,
        CONNECTION_LOST,
        CONNECTION_FAILED,
        CONNECTION_FAILED_WITH_NO_RESPONSE
    }
}
