/*
 * Listens for StartMeetingDialogFragment network errors; onError returns without acting on them.
 */
package org.galsavik.meet.meeting.ui

import org.galsavik.meet.network.data.source.remote.NetworkError

class LaunchStartMeetingErrorListener :
    StartMeetingDialogFragment.NetworkErrorListener {
    override fun onError(error: NetworkError) {
        return
    }
}
