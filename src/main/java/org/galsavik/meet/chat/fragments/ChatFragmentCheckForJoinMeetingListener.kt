/*
 * Implements the start-meeting dialog's network error callback, and onError takes the error
 * without acting on it.
 */
package org.galsavik.meet.chat.fragments

import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.network.data.source.remote.NetworkError

class ChatFragmentCheckForJoinMeetingListener : StartMeetingDialogFragment.NetworkErrorListener {

    override fun onError(error: NetworkError) {
    }
}
