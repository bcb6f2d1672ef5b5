/*
 * Applies the result of a VC audio mute or unmute request to the participant's microphone state,
 * or shows an HTTP error as a toast.
 */
package org.galsavik.meet.conference.view.activity

import okhttp3.ResponseBody
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.VCMuteUnMuteAudioRequest
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkErrorKind

class VcAudioMuteResultHandler(
    private val vcParticipant: JioParticipant,
    private val vcMuteUnMuteAudioRequest: VCMuteUnMuteAudioRequest,
    private val activity: JioConferenceActivity
) {

    operator fun invoke(result: Result<ResponseBody>?) {
        if (result is Result.Success) {
            // The status is the inverse of the requested mute flag: mute=true gives
            // microPhoneStatus false. The mute flag must be non-null.
            vcParticipant.microPhoneStatus = !vcMuteUnMuteAudioRequest.mute!!
            activity.participantViewModel.updateVcParticipants(vcParticipant)
        } else if (result is Result.Failure) {
            // Only HTTP failures are shown to the user. Other failure kinds and a null result
            // change nothing.
            if (result.networkError.errorKind == NetworkErrorKind.HTTP) {
                activity.toast(result.networkError.errorMessage)
            }
        }
    }
}
