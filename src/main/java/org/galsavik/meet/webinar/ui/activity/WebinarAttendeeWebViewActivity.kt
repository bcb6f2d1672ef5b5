/*
 * Hilt entry-point activity whose UI is Compose: Content shows WebinarAttendeeScreen and passes it
 * the intent that started the activity.
 */
package org.galsavik.meet.webinar.ui.activity

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.webinar.ui.screen.WebinarAttendeeScreen

@AndroidEntryPoint
class WebinarAttendeeWebViewActivity : Hilt_WebinarAttendeeWebViewActivity() {

    @Composable
    override fun Content() {
        WebinarAttendeeScreen(
            intent = intent
        )
    }
}
