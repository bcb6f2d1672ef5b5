/*
 * Provides reusable Compose building blocks for conference dialogs: a text column with a title, a
 * description and an optional tappable action, a close cross, and a small info icon. Each is
 * stateless and reports taps only through the lambdas the caller passes in.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlack2
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray6
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Stacks the title, description and optional action top to bottom, aligned to the start edge,
 * inside whatever size and padding the caller's modifier gives.
 */
@Composable
fun DialogCenterView(
    modifier: Modifier,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    @StringRes buttonTextResId: Int?,
    @ColorRes titleColor: Color = colorBlack2,
    @ColorRes descriptionColor: Color = colorLightGray6,
    onButtonClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts from the caption style and overrides only its color, so titleColor decides the
        // color while font and size stay as defined.
        Text(
            text = stringResource(titleResId),
            modifier = Modifier.testId("textTitle"),
            style = AppTypography().caption.copy(color = titleColor)
        )
        Text(
            text = stringResource(descriptionResId),
            modifier = Modifier.testId("textDescription"),
            style = AppTypography().body4.copy(color = descriptionColor)
        )

        // Passing null for buttonTextResId leaves out the action entirely; onButtonClick must
        // still be supplied but is then never called.
        if (buttonTextResId != null) {
            // The action is clickable text rather than a Button, always drawn in colorPrimary
            // whatever title and description colors are chosen.
            Text(
                text = stringResource(buttonTextResId),
                modifier = Modifier.testId("button").clickable(onClick = onButtonClick),
                style = AppTypography().body4.copy(
                    color = colorPrimary
                )
            )
        }
    }
}

@Composable
fun DialogCloseIcon(onCloseClick: () -> Unit) {
    // The clickable modifier comes after size, so the tap target is exactly the 24 dp icon.
    Image(
        painter = painterResource(R.drawable.ic_close_cross_grey),
        contentDescription = "Close",
        modifier = Modifier
            .size(24.dp)
            .testId("imgClose")
            .clickable(onClick = onCloseClick)
    )
}

@Composable
fun DialogInfoLogo(@DrawableRes imageResId: Int) {
    // Unlike the close icon it has no click handler, so it is purely decorative at 20 dp.
    Image(
        painter = painterResource(imageResId),
        contentDescription = "Info Icon",
        modifier = Modifier
            .size(20.dp)
            .testId("img_icon")
    )
}
