/*
 * Defines a composable Row-content lambda that shows the localized upgrade-now label as bold 12 sp
 * text.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography

/**
 * Typed as a RowScope extension, so callers can pass it straight into any Row-scoped content slot.
 */
internal val upgradePlanBarLambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.upgrade_now),
        style = AppTypography().body3,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}
