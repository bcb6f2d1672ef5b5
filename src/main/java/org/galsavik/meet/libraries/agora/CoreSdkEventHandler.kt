/*
 * Turns low-level conference SDK callbacks into ConferenceEvent objects published on the EventBus,
 * keeping some state between calls. Joins, leaves and video changes are split into camera traffic
 * and screen or window share traffic. The AgoraRepository decides whether a uid belongs to a
 * screen share, and it also stores the uid of the current share so that a later departure can be
 * matched against it. Three private flags record whether the local participant and a first remote
 * participant have joined, so FirstTwoParticipantsJoined is published once;
 * resetParticipantsStatus clears them. All shared state is plain mutable fields with no locking.
 */
package org.galsavik.meet.libraries.agora

import android.view.View
import org.galsavik.meet.conference.events.ConferenceEvent.ActiveParticipant
import org.galsavik.meet.conference.events.ConferenceEvent.ConnectionFailureEvent
import org.galsavik.meet.conference.events.ConferenceEvent.DisconnectionEvent
import org.galsavik.meet.conference.events.ConferenceEvent.DisconnectionReason
import org.galsavik.meet.conference.events.ConferenceEvent.FailureReason
import org.galsavik.meet.conference.events.ConferenceEvent.FirstTwoParticipantsJoined
import org.galsavik.meet.conference.events.ConferenceEvent.LocalCameraAdded
import org.galsavik.meet.conference.events.ConferenceEvent.LocalParticipantJoined
import org.galsavik.meet.conference.events.ConferenceEvent.LoudestParticipantIsLocal
import org.galsavik.meet.conference.events.ConferenceEvent.ReconnectedToRoom
import org.galsavik.meet.conference.events.ConferenceEvent.RemoteCameraAdded
import org.galsavik.meet.conference.events.ConferenceEvent.RemoteCameraRemoved
import org.galsavik.meet.conference.events.ConferenceEvent.RemoteMicrophoneStateUpdated
import org.galsavik.meet.conference.events.ConferenceEvent.RemoteParticipantJoined
import org.galsavik.meet.conference.events.ConferenceEvent.RemoteParticipantLeft
import org.galsavik.meet.conference.events.ConferenceEvent.RemoteParticipantLeftSpeakerMode
import org.galsavik.meet.conference.events.ConferenceEvent.RemoteWindowShareEvent
import org.galsavik.meet.conference.events.ConnectionSuccessEvent
import org.galsavik.meet.conference.events.ReconnectingToRoom
import org.galsavik.meet.conference.model.LocalCamera
import org.galsavik.meet.conference.model.RemoteCamera
import org.galsavik.meet.conference.model.RemoteWindowShare
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.screenshare.CoreSdkEventManager
import org.galsavik.meet.libraries.agora.data.AgoraRepository
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logger.Logger

/**
 * Holds per-session flags, so the first-two event can only fire again after
 * resetParticipantsStatus is called.
 */
class CoreSdkEventHandler(
   val repository: AgoraRepository,
   private val logger: Logger
) : CoreSdkEventManager {

    companion object {
        private const val TAG = "CoreSdkEventManager"
        /**
         * Compared with the mediaEngine argument in onUserOffline to pick the stricter rule for
         * matching a share uid.
         */
        private const val AGORA = "agora"
    }

    private var isFirstRemoteParticipantJoined = false
    private var isLocalParticipantJoined = false
    private var areFirstTwoParticipantsJoined = false
    /**
     * Set to the view of the most recent window share; getRemoteScreenShareView returns it, and no
     * shown code clears it.
     */
    var screenView: View? = null
    var isScreenShareInitiated = false
    /**
     * Holds the share uid that the latest share replaced, so a non-agora engine can still match a
     * departure from the earlier share; it is empty when none was stored.
     */
    var previousUid: String = ""

    private var timeWhenRemoteWindowShareAdded: Long = 0

    override fun getParticipantsCount(): Int = 0

    override fun getRemoteScreenShareView(): View? = screenView

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        logger.debug(
            TAG,
            "onConnectionStateChanged with " + "state = [" + state + "], reason = [" + reason + "]"
        )

        // Only state 4 publishes anything; every other state is just logged.
        if (state == 4) {
            EventBus.publish(ReconnectingToRoom())
        }

    }

    override fun onError(err: Int) {
        logger.error(TAG, "onError with err = [$err]")

        // Only error code 112 becomes a connection failure; every other code is only logged.
        if (err == 112) {
            EventBus.publish(ConnectionFailureEvent(FailureReason.CONNECTION_FAILED))
        }
    }

    override fun onConnectionLost() {
        logger.error(TAG, "onConnectionLost")
        EventBus.publish(DisconnectionEvent(DisconnectionReason.CONNECTION_LOST))
    }


    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        EventBus.publish(ReconnectedToRoom)
    }

    override fun onUserJoined(uid: String, displayName:String, view: View, isWindowShare: Boolean) {
        logger.debug(TAG, "onUserJoined with uid = [$uid]")
        // Recomputed on every join, so the public field reflects the uid checked most recently
        // here or in onRemoteVideoStateChanged.
        isScreenShareInitiated = repository.isScreenShareForAgora(uid)
        // A join counts as a share if the caller flags it as a window share or the repository's
        // uid rule matches; only plain participants set the first-remote flag.
        if (!isWindowShare && !isScreenShareInitiated) {
            isFirstRemoteParticipantJoined = true

            EventBus.publish(
                RemoteParticipantJoined(
                    SdkParticipant(
                        uid, uid,displayName, view = view
                    )
                )
            )

            // Runs after the flag is set, so if the local join already happened,
            // FirstTwoParticipantsJoined goes out now.
            sendFirstTwoParticipantsJoinedEvent()
        } else {
            screenView = view
            // The old share uid is copied into previousUid before it is overwritten, so
            // onUserOffline can still match the earlier sharer. A null read becomes "".
            previousUid = repository.getCoreScreenShareUserId() ?: ""
            repository.setCoreScreenShareUserId(uid)
            timeWhenRemoteWindowShareAdded = System.currentTimeMillis()
            logger.debug("sharing ...", "UID : $uid" + "  ----Share Uid $uid")
            EventBus.publish(
                RemoteWindowShareEvent(
                    RemoteWindowShare(0,0,0,uid,displayName,view,null,view),
                    SdkParticipant(uid, uid, displayName, view = view),
                    isWindowShareAdded = true,
                    view = view
                )
            )
        }
    }

    override fun onUserOffline(
        uid: String,
        displayName: String,
        isSpeakerMode: Boolean,
        isScreenShare: Boolean,
        mediaEngine: String
    ) {
        logger.error(TAG, "onUserOffline with uid = [$uid], reason = [$isSpeakerMode]")
        // Speaker mode is checked first, so it wins even when the uid is a share.
        if (isSpeakerMode) {
            EventBus.publish(
                RemoteParticipantLeftSpeakerMode(
                    SdkParticipant(
                        uid, uid
                    )
                )
            )
        } else if ((if (mediaEngine == AGORA) {
                repository.getCoreScreenShareUserId() == uid && isScreenShare
            } else {
                (repository.getCoreScreenShareUserId() == uid || previousUid == uid) && isScreenShare
            })
        ) {
            handleRemoteWindowShare(
                isSpeakerMode, SdkParticipant(
                    uid, uid, displayName
                )
            )
        } else if (!isScreenShare) {
            EventBus.publish(
                RemoteParticipantLeft(
                    SdkParticipant(
                        uid, uid, displayName
                    )
                )
            )
        }
    }

    private fun handleRemoteWindowShare(
        isSpeakerMode: Boolean,
        sdkParticipant: SdkParticipant
    ) {
        // Always passes false, so listeners are never asked to empty the window share view from
        // here.
        onRemoteWindowShareRemoved(false, sdkParticipant)
    }


    override fun onNetworkQuality(uid: String, txQuality: Int, rxQuality: Int) {
        logger.debug(
            "Bandwidth",
            "onNetworkQuality FallBacks[] " + "uid = " + uid + " txQuality = " + txQuality + " rxQuality = " + rxQuality
        )

    }

    override fun onAudioVolumeIndication(
        uid: Int,
        listActiveParticipant: List<ActiveParticipant>,
        volume: Int,
        isLocal: Boolean
    ) {
        // An empty list publishes nothing, whatever the volume.
        if (listActiveParticipant.isNotEmpty()) {
            EventBus.publish(
                LoudestParticipantIsLocal(
                    isLocal,
                    volume,
                    listActiveParticipant,
                    uid
                )
            )
        }
    }

    private fun onRemoteWindowShareRemoved(
        shouldWindowShareViewBeEmptied: Boolean, sdkParticipant: SdkParticipant
    ) {
        logger.debug(TAG, "onRemoteWindowShareRemoved")
        EventBus.publish(
            RemoteWindowShareEvent(null, sdkParticipant, false,shouldWindowShareViewBeEmptied,null)
        )
    }


    override fun onRemoteVideoStateChanged(
        uid: String, state: Int, reason: Int, elapsed: Int, isRemoved: Boolean,view: View
    ) {
        // Video changes for screen share uids are ignored; shares reach listeners only through
        // onUserJoined.
        isScreenShareInitiated = repository.isScreenShareForAgora(uid)
        if (!isScreenShareInitiated) {
            if (!isRemoved) {
                EventBus.publish(
                    RemoteCameraAdded(
                        RemoteCamera(uid,uid,null,view),
                        SdkParticipant(uid, uid)
                    )
                )
            } else if (isRemoved) {
                EventBus.publish(
                    RemoteCameraRemoved(
                        RemoteCamera(uid,uid),
                        SdkParticipant(uid, uid)
                    )
                )
            }
        }
    }

    /**
     * Publish order is connection success, then local participant, then local camera, then the
     * first-two check.
     */
    override fun onJoinChannelSuccess(uid: String, view: View) {
        isLocalParticipantJoined = true

        EventBus.publish(ConnectionSuccessEvent())

        EventBus.publish(LocalParticipantJoined(SdkParticipant(uid,uid,view = view)))
        EventBus.publish(LocalCameraAdded(LocalCamera(uid,"LocalCamera",null,view)))
        sendFirstTwoParticipantsJoinedEvent()

    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        logger.debug(
            TAG,
            "onRemoteAudioStateChanged with " +
                    "uid = [" + uid + "], " +
                    "reason = [" + reason + "], " +
                    "elapsed = [" + elapsed + "]"
        )
        // Reasons 3 and 5 report the remote microphone as off, 6 as on
        when (reason) {
            3, 5 -> {
                EventBus.publish(
                    RemoteMicrophoneStateUpdated(
                        isMuted = true,
                        participantId = uid.toString()
                    )
                )
            }

            6 -> {
                EventBus.publish(
                    RemoteMicrophoneStateUpdated(
                        isMuted = false,
                        participantId = uid.toString()
                    )
                )
            }
        }
    }

    /**
     * Fires at most once until reset. It needs both join flags, and whichever of
     * onJoinChannelSuccess or onUserJoined runs second triggers it.
     */
    private fun sendFirstTwoParticipantsJoinedEvent() {
        if (isLocalParticipantJoined && isFirstRemoteParticipantJoined && !areFirstTwoParticipantsJoined) {
            areFirstTwoParticipantsJoined = true
            EventBus.publish(FirstTwoParticipantsJoined)
        }
    }

    /**
     * Clears only the join flags; the screen share fields and the stored share uid are kept.
     */
    fun resetParticipantsStatus() {
        isFirstRemoteParticipantJoined = false
        isLocalParticipantJoined = false
        areFirstTwoParticipantsJoined = false
    }
}
