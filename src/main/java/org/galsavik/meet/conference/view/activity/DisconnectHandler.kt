/*
 * Reacts to a conference disconnection event on the activity's behalf. A lost connection while the
 * activity is not finishing only starts the activity's network-error countdown on the UI thread
 * and returns. Every other case, including a lost connection once the activity is finishing, runs
 * the teardown below: it removes participants from the adapter, stops messaging, sets the state to
 * DISCONNECTED and then leaves the meeting on the UI thread.
 */
package org.galsavik.meet.conference.view.activity

import kotlinx.coroutines.CoroutineScope
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.ConferenceConnectionStatus
import org.galsavik.meet.conference.events.ConferenceEvent.DisconnectionEvent
import org.galsavik.meet.conference.events.ConferenceEvent.DisconnectionReason

class DisconnectHandler(
    private val disconnectionEvent: DisconnectionEvent,
    private val activity: JioConferenceActivity,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (disconnectionEvent.disconnectionReason) {
            DisconnectionReason.CONNECTION_LOST -> {
                Log.e(
                    "JioConferenceActivity",
                    "disconnected unexpectedly = ${disconnectionEvent.disconnectionReason}"
                )
                if (!activity.isFinishing) {
                    // The countdown length depends on the media engine: 50000 ms when
                    // isAgoraMediaEngine is true, otherwise 1000 ms.
                    val networkErrorResponseDelay = if (activity.conferenceViewModel.isAgoraMediaEngine) {
                        50000L
                    } else {
                        1000L
                    }
                    activity.runOnUiThread {
                        activity.networkErrorCountDownTimer(networkErrorResponseDelay)
                    }
                    // Returning here skips the teardown below, so participants and messaging stay
                    // in place while the countdown runs.
                    return
                }
            }
            else -> {
                Log.i(
                    "JioConferenceActivity",
                    "disconnected gracefully = ${disconnectionEvent.disconnectionReason}"
                )
            }
        }
        activity.mCompositeAdapter?.removeAllParticipants()
        activity.conferenceSdk?.stopMessagingService()
        activity.changeState(ConferenceConnectionStatus.DISCONNECTED)
        activity.runOnUiThread { disconnectFromMeeting(activity) }
    }

    companion object {
        private fun disconnectFromMeeting(activity: JioConferenceActivity) {
            activity.disConnectFromCurrentMeeting()
        }
    }
}
