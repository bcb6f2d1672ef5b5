/*
 * Stateless Compose building blocks for settings screens: title and header text, a divider, switch
 * rows and a navigation row. None of them keeps state. A switch row reads isSelected and reports
 * the requested new value through onChange, and it shows the change only after the caller
 * recomposes it with the stored value. The longer SettingOptionItem overload wraps its row in a
 * Balloon tooltip, which opens when the row is tapped while its switch is disabled or when the
 * plus icon is tapped. Both overloads draw their switches with the shared SwitchColor palette.
 */
package org.galsavik.meet.dashboard.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray4
import org.galsavik.meet.libraries.compose_core_ui.colorNavigationDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.noRippleClick
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.BalloonSizeSpec

@Composable
fun SettingTitleText(
    title: String,
    modifier: Modifier = Modifier,
    fontStyle: TextStyle,
    color: Color,
) {
    // The fixed tag "settingTitleText" is added after the caller's modifier, so every title on a
    // screen carries the same test id.
    Text(
        text = title, modifier = modifier.testId("settingTitleText"), color = color, style = fontStyle
    )
}

@Composable
fun SettingHeaderText(
    modifier: Modifier = Modifier,
    headerText: String,
) {
    // With maxLines = 1 and no overflow given, Text uses its default Clip, so a long header is cut
    // off without an ellipsis.
    Text(
        text = headerText,
        modifier = modifier,
        maxLines = 1,
        style = AppTypography().body2.copy(color = Color.Black),
    )
}

@Composable
fun SettingOptionDivider(
    modifier: Modifier = Modifier,
) {
    // The line is 1dp thick and takes its width from the modifier or the parent.
    Divider(
        modifier = modifier, thickness = 1.dp, color = colorNavigationDivider
    )
}

/**
 * Full option row with a description, an optional plus icon and an upgrade tooltip. The id
 * defaults are fixed strings, so screens with several items must pass distinct ids for tests to
 * tell them apart. Tapping the row and toggling the switch both end in onChange.
 */
@Composable
fun SettingOptionItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    isSelected: Boolean,
    hasBottomDivider: Boolean = true,
    isSwitchEnable: Boolean = true,
    isLayoutClickable: Boolean = true,
    rootId: String = "settingOptionItem",
    titleId: String = "settingOptionItemTitle",
    descId: String = "settingOptionItemDescription",
    switchId: String = "settingOptionItemSwitch",
    onChange: (Boolean) -> Unit,
    showPlusIcon: Boolean=false
) {
    // The whole item sits inside the Balloon so that the click handlers below can reach
    // balloonWindow. The balloon shows its builder's text, that an upgrade unlocks the option: an
    // empty composable content measures zero wide, which the balloon refuses (it threw as the row
    // was laid out).
    Balloon(
        builder = rememberBalloonBuilder {
            // Both sizes wrap, so the balloon measures itself around its text.
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            // The balloon closes on an outside touch, on a click on itself, or on the auto-dismiss
            // timer, whichever comes first.
            setDismissWhenTouchOutside(true)
            setArrowSize(10)
            setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
            setFocusable(false)
            setPadding(10)
            setCornerRadius(8f)
            setBackgroundColorResource(R.color.black)
            // No overlay is drawn and the overlay animation is NONE, so the screen behind stays as
            // it is.
            setIsVisibleOverlay(false)
            setBalloonOverlayAnimation(BalloonOverlayAnimation.NONE)
            setCircularDuration(0L)
            setDismissWhenClicked(true)
            // After 1000 ms the balloon closes even if nothing is touched.
            setAutoDismissDuration(1000L)
            setTextResource(R.string.upgrade_to_unlock)
        },
        balloonContent = null
    ) { balloonWindow ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .enableTestTag()
                .clickable(enabled = isLayoutClickable) {
                    // A row tap flips the value only while the switch is enabled. Otherwise it
                    // passes the balloon window to showAlignTop, so a row with a disabled switch still
                    // reacts to taps, unless isLayoutClickable is false.
                    if (isSwitchEnable) {
                        // The row sends the negation of the current value: isSelected = true gives
                        // onChange(false). The switch still shows true until the caller passes the
                        // new value back in.
                        onChange(!isSelected)
                    }else{
                        // showAlignTop places the balloon above the Column that serves as its
                        // anchor.
                        balloonWindow.showAlignTop()
                    }
                },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testId(rootId),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = true) gives the title all the width that is left, which keeps
                // the icon and switch at the right edge. A title longer than two lines ends in an
                // ellipsis.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f, true)
                        .testId(titleId),
                    color = Color.Black,
                    style = AppTypography().subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The plus icon hands the same balloon window to showAlignTop, so it reacts even when the
                // switch is enabled.
                if(showPlusIcon){
                    Image(painter = painterResource(id = R.drawable.ic_plus_plan), contentDescription = null,
                        modifier = Modifier.noRippleClick {
                            balloonWindow.showAlignTop()
                        }, alignment = Alignment.CenterEnd)
                }
                Spacer(Modifier.width(16.dp))
                // The switch passes its own new value straight to onChange, the same value a row
                // tap sends.
                Switch(
                    checked = isSelected,
                    onCheckedChange = onChange,
                    modifier = Modifier
                        .testId(switchId),
                    enabled = isSwitchEnable,
                    colors = SwitchColor()
                )
            }

            // The description has no maxLines, so it wraps to as many lines as its text needs, in
            // gray caption style.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 1.dp, end = 16.dp)
                    .testId(descId),
                color = colorGray,
                style = AppTypography().caption
            )
            // Padding on an empty Spacer becomes its height, which leaves a 16dp gap above the
            // divider. Without the divider the column ends right after the description, though it
            // is still at least 48dp tall.
            if (hasBottomDivider) {
                Spacer(modifier = Modifier.padding(bottom = 16.dp))
                SettingOptionDivider()
            }
        }
    }
}

@Composable
fun NotificationSettingOptionItem(
    title: String, description: String, onItemClick: () -> Unit
) {
    // padding(end = 16.dp) comes before clickable, so the 16dp strip at the right edge lies
    // outside the clickable area.
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentSize()
        .padding(end = 16.dp)
        .clickable { onItemClick() }, verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = title,
                modifier = Modifier.testId("notificationSettingItemTitle"),
                color = Color.Black,
                maxLines = 1,
                style = AppTypography().subtitle1,
            )
            Text(
                text = description,
                modifier = Modifier.testId("notificationSettingItemDescription"),
                color = colorGray,
                style = AppTypography().caption,
            )
        }
        // The arrow has its own clickable that calls the same onItemClick, so a tap on the arrow
        // does what a tap on the row does.
        Icon(
            imageVector = Icons.Outlined.KeyboardArrowRight, modifier = Modifier
                .clickable { onItemClick() }
                .testId("notificationSettingItemNextArrow"),
            contentDescription = null,
            tint = Color.Gray
        )
    }
    // The divider is emitted after the Row, as a sibling in the caller's layout, so the caller
    // needs a Column to stack them. Padding of 16dp on every side insets the line and spaces it
    // from the row.
    SettingOptionDivider(Modifier.padding(16.dp))
}

/**
 * with(colorPrimary) makes this the primary color, which fills the checked track and border. The
 * unchecked track and border use colorLightGray4, and the thumb is white in both states. Disabled
 * colors are left at the SwitchDefaults values.
 */
@Composable
private fun SwitchColor(): SwitchColors {
    with(colorPrimary) {
        return SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = this,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = colorLightGray4,
            uncheckedBorderColor = colorLightGray4,
            checkedBorderColor = this,
        )
    }
}

/**
 * Compact overload with no description, tooltip or ids, and a title kept to one ellipsized line. A
 * call without a description argument resolves to this version. Its divider is off by default.
 */
@Composable
fun SettingOptionItem(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    hasBottomDivider: Boolean = false,
    isSwitchEnable: Boolean = true,
    onChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable() {
                // While the switch is disabled the row still shows a click ripple, but the tap
                // changes nothing and shows no balloon.
                if (isSwitchEnable) {
                    onChange(!isSelected)
                }
            }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testId("settingOptionItem"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .weight(1f, true)
                .testId("settingOptionItemTitle"),
            color = Color.Black,
            style = AppTypography().subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.width(16.dp))
        Switch(
            checked = isSelected,
            onCheckedChange = onChange,
            modifier = Modifier.testId("settingOptionItemSwitch"),
            enabled = isSwitchEnable,
            colors = SwitchColor()
        )
    }
    // As in the notification row, the divider is placed after the Row in the caller's layout, not
    // inside it.
    if (hasBottomDivider) {
        SettingOptionDivider()
    }
}
