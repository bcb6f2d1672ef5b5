/*
 * Handles the result of a request to mute or unmute a participant's video. On success it sets the
 * participant's camera status from the request it was built with and pushes the changed
 * participant to the dialog's view model. On an HTTP failure it shows the error as a toast, and
 * any other outcome is ignored.
 */
package org.galsavik.meet.participants

import okhttp3.ResponseBody
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.VCMuteUnMuteVideoRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkErrorKind

internal class ParticipantVideoMuteCallback(private val participant: JioParticipant, private val vcMuteUnMuteVideoRequest: VCMuteUnMuteVideoRequest, private val dialog: ParticipantsDialog) :
    (Result<out ResponseBody>) -> Unit {

    override fun invoke(muteUnMuteVideoResult: Result<out ResponseBody>) {
        when (muteUnMuteVideoResult) {
            is Result.Success -> {
                val mute = vcMuteUnMuteVideoRequest.mute
                // The camera counts as on only when mute is explicitly false, so mute=true or
                // mute=null both leave cameraStatus false.
                participant.cameraStatus = mute != null && !mute
                dialog.participantsViewModel.updateVcParticipants(participant)
            }
            is Result.Failure -> {
                // Only HTTP errors are shown to the user
                if (muteUnMuteVideoResult.networkError.errorKind == NetworkErrorKind.HTTP) {
                    dialog.toast(muteUnMuteVideoResult.networkError.errorMessage)
                }
            }
            else -> {
            }
        }
    }
}
