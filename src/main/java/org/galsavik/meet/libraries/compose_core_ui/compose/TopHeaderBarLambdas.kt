/*
 * Provides composable lambdas for top header bars: a tinted back-arrow icon and two bar variants,
 * each of which is given a fixed label string.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.blueButtonColor

/**
 * Resolves the icon and its localized content description from resources during composition, and
 * tints the icon with the shared blue button color.
 */
val backArrowLambda: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_blue_back_arrow),
        contentDescription = stringResource(id = R.string.back),
        tint = blueButtonColor
    )
}
val jioTopBarLambda: @Composable (() -> Unit) = { JioTopBar("JioTopBar") }
val shareScreenTopBarLambda: @Composable (() -> Unit) =
    { JioShareScreenTopBar("ShareScreenTopBar") }
