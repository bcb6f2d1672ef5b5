/*
 * Handles the server's reply to a request to grant or revoke co-host status for one participant.
 * On success it applies the requested status and messages the participant, unless the server
 * reports failure with a message, which forces the flag off. Either way it republishes the
 * participant so its list item redraws. On network failure it only logs and shows the error as a
 * toast.
 */
package org.galsavik.meet.conference.view.activity

import com.galsavik.meet.lite.R
import java.util.Locale
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.participants.data.model.CoHostLimitResponse
import org.galsavik.meet.participants.event.UpdateParticipantListItem

internal class UpdateParticipantCoHostStatusCallback(
    private val toMakeCoHost: Boolean, private val activity: JioConferenceActivity,
    private val participant: JioParticipant
) : (Result<CoHostLimitResponse?>?) -> Unit {
    override fun invoke(result: Result<CoHostLimitResponse?>?) {
        when (result) {
            is Result.Success -> {
                var makeCoHost = toMakeCoHost
                val coHostLimitResponse = result.data
                // A null body, or a failure without a message, falls to the else branch and is
                // treated as accepted.
                if (coHostLimitResponse != null && !coHostLimitResponse.success
                    && coHostLimitResponse.message.isValidAndNotEmpty()
                ) {
                    val message = coHostLimitResponse.message
                    val toLowerCase = message!!.lowercase(Locale.getDefault())
                    // Lowercasing in the default locale makes the match case-insensitive. For
                    // example, "Co-host LIMIT reached" shows the limit toast, while any other
                    // failure text shows no toast.
                    if (toLowerCase.contains("limit")) {
                        activity.handleToastMessages(
                            "ShowShortToast", Extensions.getStringByLocale(
                                activity, R.string.cohost_limit_server_message
                            )
                        )
                    }
                    // Any rejection carrying a message leaves the participant marked as not a
                    // co-host.
                    makeCoHost = false
                } else {
                    activity.sendMessageToParticipantToAddRemoveCoHost(participant, toMakeCoHost)
                }
                participant.isCoHost = makeCoHost
                EventBus.publish(UpdateParticipantListItem(participant))
            }

            is Result.Failure -> {
                Logger.error("JioConferenceActivity", "Failure \$errorBody")
                activity.handleToastMessages(
                    "ShowShortToast",
                    result.networkError.errorMessage
                )
            }

            else -> {}
        }
        // The loader is hidden for every result kind, including null, but only when a grant was
        // requested.
        if (toMakeCoHost) {
            activity.hideLoader()
        }
    }

}
