/*
 * Stateless Compose building blocks for a meeting screen: a dismissible card that reports a failed
 * co-host addition, icon buttons that swap their icon with their enabled state, labelled info
 * entries, a restricted-meeting banner and a full-width start or join button. None of them keep
 * state, and every click goes out through a callback lambda, so the caller decides visibility and
 * what happens next. Each part is tagged through testId so UI tests can find it. All strings,
 * colors and drawables are read from app resources.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.planmeeting.model.CoHostAddedEvent
import com.galsavik.meet.lite.R

@Composable
fun CoHostToastView(
    event: CoHostAddedEvent?,
    onCloseClicked: () -> Unit,
) {
    // The title and description are fixed resource strings. The close button only calls
    // onCloseClicked, so the caller must stop composing this card to hide it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testId("layout_cohost_added"),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.light_red)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_navigation_about_red),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .testId("img_info_icon")
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column whatever width the icon, the spacer and the close
            // button leave. Long text then wraps instead of pushing the close button off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.cohost_added_failure),
                    modifier = Modifier.testId("textTitle"),
                    color = colorResource(id = R.color.agora_network_error),
                    style = AppTypography().caption
                )
                // The description is a formatted resource, and the literal "5" is passed as its
                // only format argument.
                Text(
                    text = stringResource(R.string.cohost_added_failure_des, "5"),
                    modifier = Modifier.testId("textDescription"),
                    color = colorResource(id = R.color.agora_network_error),
                    style = AppTypography().caption
                )
            }
            // The close image uses the cancel string as its contentDescription, so accessibility
            // services announce this button even though it shows only an icon.
            IconButton(onClick = { onCloseClicked() }) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_cross_grey),
                    contentDescription = stringResource(id = R.string.cancel),
                )
            }
        }
    }
}


@Composable
fun MeetingInfoActionItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconSelected: Int,
    @DrawableRes iconDisabled: Int,
    @StringRes labelRes: Int,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // enabled mirrors isEnabled, so an inactive item drops taps and onClick is never called; 48dp
    // keeps the standard minimum touch target.
    IconButton(
        onClick = { onClick() },
        modifier = modifier.size(48.dp),
        enabled = isEnabled,
    ) {
        // The icon is picked again on every recomposition. For example, isEnabled = false shows
        // iconDisabled while the button ignores taps. The same labelRes text describes both
        // states.
        val iconResource = if (isEnabled) iconSelected else iconDisabled
        Image(
            painter = painterResource(id = iconResource),
            contentDescription = stringResource(labelRes),
        )
    }
}

/**
 * Icon and label sit above the value. labelTag and valueTag become test tags so several items on one
 * screen stay distinguishable.
 */
@Composable
fun MeetingInfoItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    value: String,
    labelTag: String,
    valueTag: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This tag is the same for every item. Only labelTag and valueTag tell items apart in
        // tests.
        Row(
            modifier = Modifier
                .testId("cardMeetingIconLabel"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the label next to the icon already carries the
            // meaning. The 5dp end padding separates the icon from the label.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 5.dp)
            )
            Text(
                text = stringResource(id = labelRes),
                modifier = Modifier.testId(labelTag),
                color = colorResource(id = R.color.label_color),
                style = AppTypography().body5
            )
        }
        // The value is shown exactly as passed in. The explicit 16.sp fontSize takes precedence
        // over the size in the body5 style, so the value is drawn larger than the label if body5
        // is smaller.
        Text(
            text = value,
            modifier = Modifier.testId(valueTag),
            color = colorResource(id = R.color.black),
            fontSize = 16.sp,
            style = AppTypography().body5
        )
    }
}

@Composable
fun RestrictedMeetingView(modifier: Modifier = Modifier) {
    // The banner spans the full width but is only as tall as its content. contentAlignment centers
    // the icon and text row horizontally.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.pmi_header_color))
            .testId("restrictedMeetingLayout"),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_restricting_meeting),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = stringResource(id = R.string.this_meeting_is_a_restricted_meeting),
                color = colorResource(id = R.color.black),
                style = AppTypography().body4
            )
        }
    }
}

/**
 * isHost only chooses the button label. Both cases call the same onStartClick, so starting versus
 * joining is left to the caller.
 */
@Composable
fun StartJoinView(
    isHost: Boolean,
    onStartClick: () -> Unit,
) {
    // background comes before padding, so the white fill covers the whole box, including its 10dp
    // padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.White))
            .padding(10.dp)
            .testId("startLayout"),
    ) {
        // fillMaxWidth comes before the 16dp horizontal padding, so the visible button sits 16dp
        // inside the box's 10dp padding. That puts it 26dp from each edge of the box.
        Button(
            onClick = { onStartClick() },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp)
                .testId("buttonStart"),
            colors = ButtonDefaults.buttonColors(containerColor = colorPrimary)
        ) {
            Text(
                text = stringResource(
                    id = if (isHost) R.string.start else R.string.join
                ),
                style = AppTypography().button
            )
        }
    }
}
