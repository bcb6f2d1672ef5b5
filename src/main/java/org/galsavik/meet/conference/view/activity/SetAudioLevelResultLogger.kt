/*
 * Result callback for an audio-level update that acts only on failures; loading, success and any
 * other result are ignored.
 */
package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.common.extensions.ResultErrorHandler
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.settings.model.StreamResponse

object SetAudioLevelResultLogger : (Result<StreamResponse>) -> Unit {
    override fun invoke(result: Result<StreamResponse>) {
        when (result) {
            is Result.Loading -> {
            }
            is Result.Success -> {

            }
            is Result.Failure -> {
                // Passes the network error's message to ResultErrorHandler.v with the activity
                // name.
                ResultErrorHandler.v("error = ", result.networkError.errorMessage, "JioConferenceActivity")
            }
            else -> {
            }
        }
    }
}
