/*
 * Fragment whose Compose content sets the host's navigation title, hides the dashboard's
 * optional-update bar when hosted there, and shows the meetings screen.
 */
package org.galsavik.meet.meeting.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.implementation.NavigationTitleListener
import org.galsavik.meet.meeting.compose.screens.LaunchMeetingsScreen

@AndroidEntryPoint
class MeetingsComposeFragment : Hilt_MeetingsComposeFragment() {

    private lateinit var titleListener: NavigationTitleListener

    @Composable
    override fun ComposeContentView() {
        // titleListener is set in onAttach, which runs before any content is composed; setTitle is
        // called each time this composable runs.
        titleListener.setTitle(getString(R.string.meetings))
        (activity as? DashboardActivity)?.hideOptionalUpdateBottomBar()
        LaunchMeetingsScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement NavigationTitleListener, otherwise this cast throws on
        // attach.
        titleListener = context as NavigationTitleListener
    }
}
