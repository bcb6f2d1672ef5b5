/*
 * Holds three composable lambdas as fields of one object, so each is created once and reused. The
 * first two draw centred button-style text labels in the same colour and body3 style. The third
 * draws the plus-plan info screen with empty handlers.
 */
package org.galsavik.meet.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.plusInfoText

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsPlusPlanInfoScreenKt {
    /**
     * The RowScope receiver means this lambda can only run inside a row-based slot, such as a
     * button's content.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.remind_me_later),
                color = plusInfoText,
                style = AppTypography().body3,
                textAlign = TextAlign.Center,
            )
        }

    /**
     * Matches the layout of the remind-later label so that both actions look alike.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.ok),
                color = plusInfoText,
                style = AppTypography().body3,
                textAlign = TextAlign.Center,
            )
        }

    /**
     * Both click handlers are empty, so pressing either action changes nothing.
     */
    internal val lambda_3: @Composable () -> Unit =
        {
            PlusPlanInfoScreen(
                onOkClicked = {},
                onRemindLater = {},
            )
        }
}
