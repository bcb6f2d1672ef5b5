/*
 * Builds screens with a white top bar. LorlaNiaScreen puts a shadowed bar above a padded white
 * content area. Each LorlaNiaWhiteToolbarScreen overload fills that bar with a TopAppBar that
 * holds a title, a navigation button and, depending on the overload, a text action, an icon action
 * or nothing. The overloads build those pieces from the small Toolbar composables below and take
 * the bar colours from toolbarColors.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.blueButtonColor

/**
 * Shell shared by every overload: any top bar composable goes into a Surface with a 4.dp shadow,
 * and any content goes below it on a white background.
 */
@Composable
fun LorlaNiaScreen(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Scaffold passes paddingValues that reserve room for the top bar. Applying them to the Box
    // keeps the content from being drawn underneath the bar.
    Scaffold(
        topBar = {
            Surface(
                shadowElevation = 4.dp,
                content = topBar
            )

        },
        containerColor = Color.White,
        content  = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                , content = {
                content()
                }
            )
        }
    )
}

/**
 * Overload for a text action. Kotlin picks it when actionText and actionItemClick are passed,
 * because no other overload has those parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LorlaNiaWhiteToolbarScreen(
    @StringRes title: Int,
    style: TextStyle? = AppTypography().h6,
    @DrawableRes navigationIcon: Int = R.drawable.ic_blue_back_arrow,
    navigationIconTint: Color = blueButtonColor,
    navigationClick: () -> Unit,
    actionTextColor : Color = Color.Blue,
    actionText: String,
    actionItemClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The text action sits at the end of the bar, and actionTextColor is passed straight to its
    // Text.
    LorlaNiaScreen(
        topBar = {
            TopAppBar(
                title  = { ToolbarTitle(title, style) },
                navigationIcon = { ToolbarIcon(navigationIcon, navigationIconTint, navigationClick) },
                actions = { ToolbarActionText(actionText, actionItemClick, actionTextColor) },
                colors = toolbarColors(
                    navigationIconColor = blueButtonColor
                )
            )
        } ,
        content = content
    )
}

/**
 * Overload with no action. A call that passes only title, navigationClick and content resolves
 * here, since both other overloads require action arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LorlaNiaWhiteToolbarScreen(
    @StringRes title: Int,
    style: TextStyle? = AppTypography().h6,
    @DrawableRes navigationIcon: Int = R.drawable.ic_blue_back_arrow,
    navigationIconTint: Color = blueButtonColor,
    titleTextAlignment: TextAlign = TextAlign.Start,
    navigationClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // ToolbarAlignedTitle is used here instead of ToolbarTitle, so titleTextAlignment, for example
    // TextAlign.Center, controls where the title sits within the bar.
    LorlaNiaScreen(
        topBar = {
            TopAppBar(
                title  = { ToolbarAlignedTitle(title, titleTextAlignment , style) },
                navigationIcon = { ToolbarIcon(navigationIcon, navigationIconTint, navigationClick) },
                colors = toolbarColors(
                    navigationIconColor = navigationIconTint
                )
            )
        } ,
        content = content
    )
}


/**
 * Overload for an icon action. It is chosen when actionIcon and actionIconClick are passed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LorlaNiaWhiteToolbarScreen(
    @StringRes title: Int,
    style: TextStyle? = AppTypography().h6,
    @DrawableRes navigationIcon: Int = R.drawable.ic_blue_back_arrow,
    navigationIconTint: Color = blueButtonColor,
    navigationClick: () -> Unit,
    actionIconTint : Color = Color.Blue,
    actionIcon : Int,
    actionIconClick : () -> Unit,
    content: @Composable () -> Unit
) {
    // The action icon is tinted with actionIconTint directly, so its colour does not depend on the
    // bar's actionIconContentColor.
    LorlaNiaScreen(
        topBar = {
            TopAppBar(
                title  = { ToolbarTitle(title, style) },
                navigationIcon = { ToolbarIcon(navigationIcon, navigationIconTint, navigationClick) },
                actions =  { ToolbarActionIcon(actionIcon, actionIconTint, actionIconClick) },
                colors = toolbarColors(
                    navigationIconColor = blueButtonColor
                )
            )
        } ,
        content = content
    )
}


/**
 * Navigation button used by all three overloads. Because the tint is set on the Icon itself, it
 * shows in that colour whatever navigation colour the bar sets.
 */
@Composable
fun ToolbarIcon(
    @DrawableRes icon: Int,
    tint: Color,
    click: () -> Unit
) {
    IconButton(onClick = click) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Back Arrow",
            tint = tint
        )
    }
}

/**
 * Shared bar colours: a white container, a black title and blue action content, with only the
 * navigation icon colour left to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun toolbarColors(
    navigationIconColor : Color,
): TopAppBarColors = TopAppBarDefaults.mediumTopAppBarColors(
    containerColor = Color.White,
    navigationIconContentColor = navigationIconColor,
    titleContentColor = Color.Black,
    actionIconContentColor = Color.Blue
)

/**
 * The toolbar title from a string resource; a null style keeps the Text default.
 */
@Composable
fun ToolbarTitle(
    @StringRes title: Int,
    style: TextStyle?
) {
    // maxLines = 1 with Ellipsis keeps a long title on one line and cuts it with "…", so the bar
    // height does not grow.
    Text(
        text = stringResource(id = title),
        style = style ?: LocalTextStyle.current,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The toolbar title across the bar's width, aligned with [textAlign].
 */
@Composable
fun ToolbarAlignedTitle(
    @StringRes title: Int,
    textAlign: TextAlign,
    style: TextStyle?
) {
    // fillMaxWidth gives the Text the whole title slot. Without it the Text would only be as wide
    // as its words, and textAlign such as Center or End would show no visible change.
    Text(
        text = stringResource(id = title),
        modifier = Modifier.fillMaxWidth(),
        textAlign = textAlign,
        style = style ?: LocalTextStyle.current,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * A text action at the end of the toolbar.
 */
@Composable
fun ToolbarActionText(
    text: String,
    click: () -> Unit,
    color: Color
) {
    TextButton(onClick = click) {
        // The explicit color is used over any colour that subtitle1 carries, so the caller's
        // colour is the one shown.
        Text(text = text, color = color, style = AppTypography().subtitle1)
    }
}

/**
 * An icon action at the end of the toolbar.
 */
@Composable
fun ToolbarActionIcon(
    @DrawableRes icon: Int,
    tint: Color,
    click: () -> Unit
) {
    IconButton(onClick = click) {
        // With a null description, screen readers announce no label for this icon.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = tint
        )
    }
}
