/*
 * Draws the dark strip across the top of the conference screen. ConferenceTopView picks one of two
 * layouts from its isCallerView flag: a centered caller header with a name and a dialing label, or
 * an in-call row with a speaker icon, a meeting-details column and a Leave button. None of these
 * composables holds state, and each visible element is given a testId.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlackT95
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import org.galsavik.meet.libraries.compose_core_ui.waitingRoomTextColor
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.HorizontalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

/**
 * Fills the full width with a colorBlackT95 background and 8 dp of vertical padding. With the
 * default of false the in-call row is shown, so callers must pass true to get the caller header.
 */
@Composable
fun ConferenceTopView(isCallerView: Boolean = false) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorBlackT95)
            .padding(vertical = 8.dp)
            .enableTestTag()
    ) {
        // The flag is read on each recomposition, so a parent that flips it swaps the whole
        // content of the box between the two layouts.
        if (isCallerView) {
            CallerNameView()
        } else {
            VideoCallView {} // on leave clicked
        }
    }
}


/**
 * Renders the in-call layout; passing true here would preview the caller header instead.
 */
@Composable
@Preview
private fun Preview() {
    ConferenceTopView(false)
}


/**
 * Places three children across the full width with equal gaps around them, all centered
 * vertically. onLeave goes straight to the button's onClick.
 */
@Composable
private fun VideoCallView(onLeave: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_audio_speaker2),
            contentDescription = "Voice Mode",
            modifier = Modifier
                .size(26.dp)
                .testId("control_voice1"),
            tint = Color.White
        )

        // An empty Modifier is passed, so the column's width comes only from its own
        // fillMaxWidth(0.6f).
        ConferenceLoginDetailView(modifier = Modifier)

        Button(
            onClick = onLeave,
            modifier = Modifier.testId("buttonLeave"),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorSecondary,
                contentColor = Color.White
            )
        ) {
            Text(
                text = "Leave",
            )
        }
    }
}

/**
 * Stacks the meeting number with a lock icon, the password line and the timer, each centered
 * horizontally.
 */
@Composable
private fun ConferenceLoginDetailView(modifier: Modifier) {
    // The Row measures its children in order and gives each the width still left. On a 360 dp row,
    // the 26 dp icon leaves 334 dp, so this column takes about 200 dp, and the button gets what
    // remains.
    Column(
        modifier = modifier.fillMaxWidth(0.6f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // login id and lock
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "123-456-7890",
                modifier = Modifier.testId("caller_number"),
                color = waitingRoomTextColor,
                style = AppTypography().caption
            )
            HorizontalSpace(space = 6)
            Icon(
                painter = painterResource(id = R.drawable.ic_lock),
                contentDescription = "Meeting Room Lock",
                modifier = Modifier.testId("lock_img"),
                tint = waitingRoomTextColor
            )
        }

        // password
        Text(
            text = stringResource(R.string.password_text, "12345"),
            modifier = Modifier.testId("caller_password"),
            color = waitingRoomTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            fontFamily = muktaFontType
        )

        //timer
        Text(
            text = "00:00:00",
            modifier = Modifier.testId("call_timer_textView"),
            color = waitingRoomTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = muktaFontType
        )

    }
}

/**
 * Layout for the caller view: a large name line above the dialing label.
 */
@Composable
private fun CallerNameView() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Caller Name",
            modifier = Modifier.testId("headerCallerNameText"),
            color = waitingRoomTextColor,
            fontSize = 30.sp,
            fontFamily = muktaFontType,
            fontWeight = FontWeight.Medium
        )
        VerticalSpace(space = 20)
        // maxLines = 1 keeps the label to one line, so a long translation is cut off instead of
        // making the header taller.
        Text(
            text = stringResource(id = R.string.dialing_call),
            modifier = Modifier.testId("callingLabelText"),
            color = waitingRoomTextColor,
            maxLines = 1,
            style = AppTypography().h6
        )
    }
}
