package org.galsavik.meet.webinar.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.leaveButtonColor

/**
 * Both labels here use leaveButtonColor and the typography's button style so the dialog's actions
 * match. Keep them in step.
 */
internal val reloadButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reload),
        color = leaveButtonColor,
        style = AppTypography().button
    )
}

internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ok),
        color = leaveButtonColor,
        style = AppTypography().button
    )
}
