/*
 * Holds a top-level composable lambda that draws the retained close drawable as a 20 dp icon
 * tagged for UI tests.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * The testId tag imgClose lets tests find the icon, and since no tint is passed, Icon tints the
 * painter with the current content color.
 */
@Suppress("ktlint:standard:function-naming")
internal val startJoinCloseIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(id = R.drawable.ic_agora_close_retained),
            contentDescription = "Close",
            modifier = Modifier
                .size(20.dp)
                .testId("imgClose"),
        )
    }
