/*
 * Supplies two top-level composable lambdas for a participant-removal dialog: a black title and a
 * gray, horizontally padded confirmation message. Both read localized strings and build their text
 * styles from a new AppTypography instance each time they compose.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray as ColorGray

/**
 * The title uses the h7 style and a fixed black color, so it does not follow the theme's content
 * color.
 */
@Suppress("ktlint:standard:function-naming")
internal val removeParticipantTitle: @Composable () -> Unit =
    {
        Text(
            stringResource(R.string.remove_partcipant),
            color = Color.Black,
            style = AppTypography().h7,
        )
    }

/**
 * Five dp of horizontal padding insets the message, and its color comes from colorGray, imported
 * under the alias ColorGray.
 */
@Suppress("ktlint:standard:function-naming")
internal val removeParticipantConfirmationText: @Composable () -> Unit =
    {
        Text(
            stringResource(
                R.string.participant_remove_confirmation,
            ),
            modifier = Modifier.padding(horizontal = 5.dp),
            color = ColorGray,
            style = AppTypography().subtitle2,
        )
    }
