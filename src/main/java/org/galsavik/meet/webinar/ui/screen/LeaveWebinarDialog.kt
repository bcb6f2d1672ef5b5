package org.galsavik.meet.webinar.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary

/**
 * The RowScope receiver lets this fill a Material button's content slot. The string is looked up
 * at composition, so it follows locale changes.
 */
internal val leaveWebinarButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.leave_webinar),
        color = colorPrimary,
        style = AppTypography().caption,
        textAlign = TextAlign.Start
    )
}
