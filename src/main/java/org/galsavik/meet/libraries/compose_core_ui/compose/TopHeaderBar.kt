/*
 * Provides two Material 3 top app bars and a preview for each, all built on TopAppBar with fixed
 * color sets. JioShareScreenTopBar draws a red bar with a white-bordered text button on the left
 * and a plain clickable text on the right. JioTopBar draws a white bar inside an elevated Surface,
 * with a back-arrow icon and an optional clickable action text. Each bar gets all its content and
 * callbacks as parameters and holds no state of its own. Every callback is nullable, and a tap
 * with a null callback does nothing.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.JioAppShape
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.blueButtonColor

/**
 * TopAppBar is marked experimental in Material 3, so each bar must opt in to use it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JioShareScreenTopBar(
    title: String? = "",
    textStyle: TextStyle = AppTypography().body1,
    navigationBackClick: (() -> Unit)? = null,
    actionItemTitle: String? = "",
    textColor:Color=Color.White,
    actionItemClick: (() -> Unit)? = null,
    navigationHeader:String?="", ) {

    // The navigation slot holds a Button with its own colors, so the navigation text takes
    // textColor directly rather than navigationIconContentColor. actionIconContentColor follows
    // textColor.
    val colors = TopAppBarDefaults.mediumTopAppBarColors(
        containerColor = colorResource(R.color.recording_red),
        navigationIconContentColor = colorResource(R.color.recording_red),
        titleContentColor = Color.White,
        actionIconContentColor = textColor
    )


    // scrollBehavior is null, so the bar stays fixed instead of collapsing on scroll. The action
    // text is always composed. With a null or default title it renders as empty text that still
    // carries the click handler.
    TopAppBar(
        title = {
            Text(
                text = title ?: "",
                style = textStyle,
                textAlign = TextAlign.Center,

                )
        },
        navigationIcon = {
            Button(
                onClick = { navigationBackClick?.invoke() },
                modifier = Modifier.padding(horizontal = 12.dp),
                shape = JioAppShape().mediumRoundedCornerShape,
                border = BorderStroke(1.dp, Color.White),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.recording_red))
            ) {
                // A null navigationHeader falls back to empty text. The bordered button is still
                // drawn and still calls navigationBackClick when tapped.
                Text(text = navigationHeader ?: "", color = textColor, style = textStyle)
            }
        },
        actions = {
            Text(text = actionItemTitle ?: "",
                color = textColor,
                modifier = Modifier.clickable { actionItemClick?.invoke() }
            )
        },
        scrollBehavior = null,
        colors = colors
    )
}

@Preview
@Composable
fun JioShareScreenTopBarPreview() {
    // The preview uses every default, so it shows the red bar, an empty bordered button and no
    // visible title or action text.
    AppTheme {
        JioShareScreenTopBar()
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JioTopBar(
    title: String? = "",
    textStyle: TextStyle = AppTypography().h7,
    navigationBackClick: (() -> Unit)? = null,
    actionItemTitle: String? = null,
    textColor: Color = colorResource(R.color.text_color_blue),
    actionItemClick: (() -> Unit)? = null,
    actionTextColor: Color = colorResource(R.color.text_color_blue),
) {
    // shadowElevation of 5dp draws a shadow under the white bar, which would otherwise blend into
    // a white screen.
    Surface(shadowElevation = 5.dp) {
        val colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = Color.White,
            navigationIconContentColor = blueButtonColor,
            titleContentColor = Color.Black,
            actionIconContentColor = textColor
        )

        // The title Text is tagged with testId using its own title string, and the back button
        // uses the fixed tag "backButton".
        TopAppBar(
            title = {
                Text(
                    text = title ?: "",
                    style = textStyle,
                    modifier = Modifier.testId(title ?: "")
                )
            },
            navigationIcon = {
                IconButton(
                    modifier = Modifier.testId("backButton"),
                    onClick = { navigationBackClick?.invoke() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            actions = {
                actionItemTitle?.let {
                    // The action is composed only when actionItemTitle is non-null, and that
                    // parameter defaults to null. Its 10dp end padding keeps the text off the
                    // bar's edge.
                    Text(
                        text = it,
                        style = AppTypography().subtitle1,
                        color = actionTextColor,
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                            .clickable { actionItemClick?.invoke() }
                    )
                }

            },
            scrollBehavior = null,
            colors = colors
        )
    }
}


@Preview
@Composable
fun JioTopBarPreview() {
    // With the defaults, this preview shows only the back arrow and an empty title.
    AppTheme {
        JioTopBar()
    }
}
