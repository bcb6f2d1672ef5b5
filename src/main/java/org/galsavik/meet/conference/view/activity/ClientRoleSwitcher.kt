/*
 * Requests the broadcaster client role from the activity's conference SDK and reports success to a
 * flow collector.
 */
package org.galsavik.meet.conference.view.activity

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import org.galsavik.meet.common.utilities.Log

class ClientRoleSwitcher(private val activity: JioConferenceActivity) {

    suspend fun emitRoleSwitch(emit: FlowCollector<Boolean>) {
        val response = activity.conferenceSdk?.setBroadcasterClientRole()
        Log.d("JioConferenceActivity", "setBroadcasterClientRole $response")
        // Only a response of 0 emits true; any other code, or a null SDK or response, throws
        // IOException, so the collector never receives false.
        response?.let {
            if (response == 0) {
                emit.emit(true)
            } else {
                throw IOException()
            }
        } ?: run {
            throw IOException()
        }
    }
}
