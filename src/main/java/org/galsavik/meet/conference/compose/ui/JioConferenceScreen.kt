/*
 * Wraps an empty body in AppTheme, so the screen draws nothing of its own, and the preview renders
 * it as is.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.galsavik.meet.libraries.compose_core_ui.AppTheme

@Composable
fun LaunchJioConferenceScreen() {
    AppTheme {

    }
}

@Preview
@Composable
private fun Preview() {
    LaunchJioConferenceScreen()
}
