/*
 * Reacts to the local user's hand toggle. A raise shows a toast, marks the local participant
 * raised in the participant view model and sends a channel message. A lower reverses the view
 * model state, dismisses the info notification and sends its own message. On the Agora engine,
 * users who are not speakers also get an info notification on raise, and have the bad-network stub
 * hidden on lower.
 */
package org.galsavik.meet.conference.view.activity

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.conference.model.JioParticipant

internal class HandRaiseCallback(private val conferenceActivity: JioConferenceActivity) : (@ParameterName(name = "isRaised") Boolean) -> Unit {
    override fun invoke(isHandRaise: Boolean) {
        if (isHandRaise) {
            conferenceActivity.run {
                handleToastMessages("ShowToastWithHandIcon", Extensions.getStringByLocale(this, R.string.raise_hand_notif_your_hand_raised))
                // Both branches skip the view model update when no local participant is known yet,
                // but still send the channel message.
                if (participantViewModel.localParticipantLiveData.value != null) {
                    participantViewModel.raiseHand(participantViewModel.localParticipantLiveData.value as JioParticipant)
                }
                sendChannelMessage("QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HAND_RAISE")
            }
            if (conferenceActivity.conferenceViewModel.isAgoraMediaEngine && conferenceActivity.isSpeaker.not()) {
                // Only this notification is posted to the UI thread; the rest runs on whatever
                // thread invokes the callback.
                conferenceActivity.runOnUiThread { showNonSpeakerInfo(conferenceActivity) }
            }
        } else {
            conferenceActivity.run {
                if (participantViewModel.localParticipantLiveData.value != null) {
                    participantViewModel.lowerHand(participantViewModel.localParticipantLiveData.value as JioParticipant)
                }
                dismissInfoNotification()
                sendChannelMessage("QSGXVGHSVXHSGVGVSDJHBSOUYIUY@PARTICIPANT_LOWER_HAND")
            }
            if (conferenceActivity.conferenceViewModel.isAgoraMediaEngine && conferenceActivity.isSpeaker.not()) {
                conferenceActivity.agoraBadNetworkViewStub?.let { Extensions.gone(it) }
            }
        }
    }

    companion object {
        private fun showNonSpeakerInfo(activity: JioConferenceActivity) {
            activity.run {
                showInfoNotifications(
                    Extensions.getStringByLocale(this, R.string.nonspeaker_info_header),
                    Extensions.getStringByLocale(this, R.string.nonspeaker_hand_toast), false
                )
            }
        }
    }
}
