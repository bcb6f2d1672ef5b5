/*
 * Holds one composable row-content lambda that shows the localized "join a meeting" label at 16 sp
 * in the on-primary color, tagged with a test id. It runs with RowScope as its receiver, so it is
 * meant for a Row-style content slot.
 */
package org.galsavik.meet.introduction.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Because this is an object, the lambda is built once and every caller gets the same instance.
 */
object ComposableSingletonsIntroductionScreenKt {
    // Content of the "join a meeting" button.
    internal val lambda1: @Composable RowScope.() -> Unit = {
        CommonTextLayout(
            text = stringResource(R.string.join_a_meeting),
            fontSize = 16.sp,
            color = colorOnPrimary,
            modifier = Modifier.testId("joinAMeetingButtonText")
        )
    }
}
