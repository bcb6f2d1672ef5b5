/*
 * Draws a white dashboard card that shows the current date and time, a greeting built from the
 * username, and a row of three tappable entries for starting, joining and planning a meeting.
 * MeetingNavigationScreen picks tint resources from isAORLawyerUser and hands each NavigationItem
 * an icon, a label, its colors and a fixed MeetingNavigation value. NavigationItem only draws and
 * forwards taps, so every entry reports through the one onMeetingNavigation callback and the
 * caller decides what each value means. Both composables keep no state of their own.
 */
package org.galsavik.meet.home.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.home.ui.helper.DashboardUiHelper
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * The caller's modifier is applied first and the card then adds full width and its own padding, so
 * outer padding passed in stacks with these values. The username is placed into the
 * format_home_text string.
 */
@Composable
fun MeetingNavigationScreen(
    modifier: Modifier = Modifier,
    username: String,
    isAORLawyerUser: Boolean = false,
    onMeetingNavigation: (MeetingNavigation) -> Unit
) {
    // With isAORLawyerUser true, the start and plan icons use colorListDivider and their labels
    // use gray. With false, the start icon is orange_color, the plan icon is colorPrimary and both
    // labels use dashboard_meeting_icons_text_color.
    val navigationIconHighlightTint =
        if (isAORLawyerUser) R.color.colorListDivider else R.color.orange_color
    val navigationTextTint =
        if (isAORLawyerUser) R.color.gray else R.color.dashboard_meeting_icons_text_color
    val navigationIconTint =
        if (isAORLawyerUser) R.color.colorListDivider else R.color.colorPrimary

    // Read once from the composition and used for the date text and both string lookups below.
    val context = LocalContext.current
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 16.dp, end = 12.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)) {
            // The helper is called on every recomposition because its result is not remembered, so
            // the shown time changes only when this card recomposes.
            Text(
                text = DashboardUiHelper.getCurrentDateTime(context),
                color = colorResource(id = R.color.gray_medium),
                style = AppTypography().caption1,
                modifier = Modifier.padding(start = 14.dp, top = 20.dp)
            )
            Text(
                text = context.getString(R.string.format_home_text, username),
                color = colorResource(id = R.color.gray_medium),
                lineHeight = 30.sp,
                style = AppTypography().h5,
                modifier = Modifier.padding(start = 14.dp, top = 12.dp)
            )
            Spacer(modifier = Modifier.height(30.dp))
            // IntrinsicSize.Min gives the row a definite height equal to its tallest item, so the
            // 1dp dividers that use fillMaxHeight stretch to that height. SpaceEvenly spreads the
            // three items and two dividers across the width.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically) {

                // The arguments after the named modifier are positional and must follow
                // NavigationItem's order: icon, text, iconColor, textColor, navigation, callback.
                // Swapping two Int resource arguments still compiles but shows the wrong resource.
                NavigationItem(modifier = Modifier.testId("buttonStartMeeting"),
                    R.drawable.ic_start_meeting,
                    R.string.start_a_meeting_btn,
                    navigationIconHighlightTint,
                    navigationTextTint,
                    MeetingNavigation.START_MEETING,
                    onMeetingNavigation)
                Divider(
                    color = colorResource(id = R.color.divider_horizontal),
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),

                    )
                // The join entry passes its colors directly, so isAORLawyerUser does not change
                // its look.
                NavigationItem(modifier = Modifier.testId("buttonJoinMeeting"),
                    R.drawable.ic_join_meeting_new,
                    R.string.join_meeting_btn,
                    R.color.colorPrimary,
                    R.color.dashboard_meeting_icons_text_color,
                    MeetingNavigation.JOIN_MEETING,
                    onMeetingNavigation)
                Divider(
                    color = colorResource(id = R.color.divider_horizontal),
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),

                    )
                NavigationItem(modifier = Modifier.testId("buttonPlanMeeting"),
                    R.drawable.ic_plan_meeting,
                    R.string.plan_a_meeting_btn,
                    navigationIconTint,
                    navigationTextTint,
                    MeetingNavigation.PLAN_MEETING,
                    onMeetingNavigation)
            }

            Spacer(modifier = Modifier.height(20.dp))
        }

    }

}

/**
 * isAORLawyerUser keeps its default of false, and the trailing empty lambda fills
 * onMeetingNavigation.
 */
@Preview
@Composable
private fun MeetingNavigationPreview() {
    AppTheme {
        MeetingNavigationScreen(username = "User Name") {}
    }
}

/**
 * The whole Box is clickable, including the 10dp padding around the icon and label. A tap passes
 * the fixed navigation value to the callback without changing anything here.
 */
@Composable
fun NavigationItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    @ColorRes iconColor: Int,
    @ColorRes textColor: Int,
    navigation: MeetingNavigation,
    onMeetingNavigation: (MeetingNavigation) -> Unit
) {
    val context = LocalContext.current
    Box(modifier = modifier.clickable {
        onMeetingNavigation(navigation)
    }) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has a null contentDescription, so screen readers skip it and the label
            // below carries the meaning.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = colorResource(iconColor)
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The label text is centered, so labels that wrap onto two lines stay lined up under
            // the icon.
            Text(
                text = context.getString(text),
                color = colorResource(textColor),
                textAlign = TextAlign.Center,
                lineHeight = 15.sp,
                style = AppTypography().body3
            )
        }
    }

}

/**
 * The arguments are named, so their order here can differ from the declaration.
 */
@Preview
@Composable
private fun NavigationItemPreview() {
    AppTheme {
        NavigationItem(
            icon = R.drawable.ic_start_meeting,
            text = R.string.start_a_meeting_btn,
            iconColor = R.color.orange_color,
            textColor = R.color.dashboard_meeting_icons_text_color,
            onMeetingNavigation = {},
            navigation = MeetingNavigation.START_MEETING
        )
    }
}
