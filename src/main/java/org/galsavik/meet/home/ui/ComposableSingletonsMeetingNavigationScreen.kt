/*
 * Holds two composable lambdas as fields of one object, so each is built once and shared by every
 * caller. Each lambda draws the meeting navigation UI with fixed values and callbacks that do
 * nothing.
 */
package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable
import com.galsavik.meet.lite.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsMeetingNavigationScreenKt {
    /**
     * Draws the full navigation screen with a fixed username, and taps on it lead nowhere.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            MeetingNavigationScreen(username = "Alex!", onMeetingNavigation = {})
        }

    /**
     * Draws one start-meeting item with orange icon colour and a no-op navigation handler.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            NavigationItem(
                icon = R.drawable.ic_start_meeting,
                text = R.string.start_a_meeting_btn,
                iconColor =
                    R.color.orange_color,
                textColor = R.color.dashboard_meeting_icons_text_color,
                navigation = MeetingNavigation.START_MEETING,
                onMeetingNavigation = {},
            )
        }
}
