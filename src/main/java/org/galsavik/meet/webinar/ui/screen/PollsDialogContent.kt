package org.galsavik.meet.webinar.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType

/**
 * Shares its exact text styling with endButtonLabel below, and only the string differs, so a style
 * change should go to both.
 */
internal val submitFeedbackButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.submit_feedback_label),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = muktaFontType,
        textAlign = TextAlign.Center,
    )
}

/**
 * The white text depends on the containing button's background for contrast.
 */
internal val endButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.end),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = muktaFontType,
        textAlign = TextAlign.Center
    )
}
