/*
 * Holds a top-level composable lambda that draws the vertical more-options drawable, labelled for
 * accessibility with the localized copy-invitation string.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.galsavik.meet.lite.R

/**
 * The label is read through stringResource, so this lambda can only run inside composition.
 */
@Suppress("ktlint:standard:function-naming")
internal val participantsMoreOptionIcon: @Composable () -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.ic_more_vertical),
            contentDescription = stringResource(R.string.copy_invitation),
        )
    }
