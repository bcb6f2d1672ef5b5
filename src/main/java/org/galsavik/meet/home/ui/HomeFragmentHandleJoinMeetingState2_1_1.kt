/*
 * Listener for start-meeting dialog network errors; onError has an empty body, so each reported
 * error is ignored here.
 */
package org.galsavik.meet.home.ui

import org.jetbrains.annotations.NotNull
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.network.data.source.remote.NetworkError

public class HomeFragmentHandleJoinMeetingState2_1_1 : StartMeetingDialogFragment.NetworkErrorListener {
    override fun onError(@NotNull error: NetworkError) {

    }
}
