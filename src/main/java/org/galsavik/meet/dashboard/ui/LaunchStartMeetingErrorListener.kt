/*
 * Gives the start-meeting dialog a network-error listener whose onError does nothing, so errors
 * cause no reaction here.
 */
package org.galsavik.meet.dashboard.ui

import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.network.data.source.remote.NetworkError

class LaunchStartMeetingErrorListener : StartMeetingDialogFragment.NetworkErrorListener  {
    override fun onError(error: NetworkError) { }
}
