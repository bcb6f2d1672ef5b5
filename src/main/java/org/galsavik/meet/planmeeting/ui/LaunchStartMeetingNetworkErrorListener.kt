/*
 * Listener given to the start-meeting dialog for network errors; onError takes no action.
 */
package org.galsavik.meet.planmeeting.ui

import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.network.data.source.remote.NetworkError

class LaunchStartMeetingNetworkErrorListener : StartMeetingDialogFragment.NetworkErrorListener {
    override fun onError(error: NetworkError) {

    }
}
