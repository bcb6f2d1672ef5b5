/*
 * Holds a top-level composable lambda that draws the vertical more-options drawable as an image.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.galsavik.meet.lite.R

/**
 * Its content description is a fixed literal, not a string resource, so it is not localized.
 */
@Suppress("ktlint:standard:function-naming")
internal val participantsAndRecordingsMoreOptionIcon: @Composable () -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.ic_more_vertical),
            contentDescription = "buttonMoreOption",
        )
    }
