/*
 * Draws two upgrade prompts in Compose: a bordered bar saying a chat recording link will expire or
 * has expired, and a blue bar for the meetings list that shows a recording validity count next to
 * an upgrade button. In the first bar, expiryTime goes through
 * DateTimeUtility.getRecordingExpTime, and UpdatedText turns the result into the message, calling
 * onExpired or onEmpty while it composes. Both bars pass taps to the caller's onUpgradeClicked.
 * Nothing is remembered between compositions, so the text is rebuilt from the parameters on every
 * recomposition.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.JioAppShape
import org.galsavik.meet.libraries.compose_core_ui.chatRecordingExpireBgColor
import org.galsavik.meet.libraries.compose_core_ui.upgradeBarBlueColor
import org.galsavik.meet.libraries.compose_core_ui.waitingRoomTextColor
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Fills its parent, so the caller decides the bar's size. The message and the label form one
 * annotated string, and the whole string is the single tap target.
 */
@Composable
fun ShowChatRecordingExpire(
    expiryTime: String? = "",
    onUpgradeClicked: () -> Unit,
    onExpired: () -> Unit,
    onEmpty: () -> Unit
) {

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.dp),
        shape = JioAppShape().bottomSmallRoundedCornerShape,
        color = chatRecordingExpireBgColor,
        border = BorderStroke(2.dp, waitingRoomTextColor)
    ) {

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(R.drawable.ic_timer_circle),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.width(2.dp))
            val upgradeText = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = Color.Black,
                        fontSize = 10.sp
                    )
                ) {
                    // A null result falls back to "", which UpdatedText treats as expired.
                    val timemillis = DateTimeUtility.getRecordingExpTime(expiryTime) ?: ""
                    // UpdatedText may call onExpired or onEmpty right here during composition, so
                    // the callback runs again on each recomposition that reaches the same case.
                    append(UpdatedText(timemillis, onExpired, onEmpty))
                }
                // This separator is kept even when the message is empty in the EMPTY case, so the
                // label then starts with a space.
                append(" ")
                withStyle(
                    SpanStyle(
                        color = upgradeBarBlueColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    // This check compares the raw result without the ?: fallback. An expired ""
                    // result shows upgrade_to_pro, while a null or any other result shows the
                    // shorter upgrade label.
                    append(if (DateTimeUtility.getRecordingExpTime(expiryTime) == "") stringResource(id = R.string.upgrade_to_pro) else stringResource(
                        R.string.upgrade
                    ))
                }
            }

            // The click and the upgrade_your_plan accessibility label cover the whole text,
            // message included, not only the blue label.
            Text(
                text = upgradeText,
                modifier = Modifier
                    .clickable(
                        onClickLabel = stringResource(id = R.string.upgrade_your_plan),
                        onClick = onUpgradeClicked
                    )
                    .testId("upgradeTextButton"),
                style = AppTypography().body4,
            )
        }
    }
}

/**
 * A fixed 40dp pill. expiryTime is an Int inserted into the recording_valid_for_X_hrs format, and
 * the tap on the button goes to onUpgradeClicked.
 */
@Composable
fun ShowUpgradePlanInMeetingsFragment(
    onUpgradeClicked: () -> Unit, expiryTime: Int
) {
    Surface(
        modifier = Modifier
            .height(40.dp)
            .padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 1.dp),
        shape = JioAppShape().largeRoundedCornerShape,
        color = upgradeBarBlueColor
    ) {

        // SpaceBetween pins the text to the start and the button to the end.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // String.format uses the default locale, and the resource's placeholder must accept an
            // Int, or formatting throws.
            Text(
                text = String.format(stringResource(R.string.recording_valid_for_X_hrs), expiryTime),
                color = Color.White,
                style = AppTypography().body3,
            )

            Button(
                modifier = Modifier
                    .testId("upgradeNowButton")
                    .height(30.dp),
                contentPadding = PaddingValues(5.dp),
                colors = ButtonDefaults.buttonColors(Color.White, contentColor = upgradeBarBlueColor),
                onClick = onUpgradeClicked,
                content = {
                    Text(
                        text = stringResource(R.string.upgrade_plan),
                        fontWeight = FontWeight.Bold,
                    )
                })
        }
    }
}
/**
 * A composable so it can read string resources. It maps the time string to the message: "" means
 * expired, the sentinel "EMPTY" means no message, and any other value t is put into the
 * will-expire format, giving that sentence with t in its placeholder.
 */
@Composable
fun UpdatedText(time: String, onExpired: () -> Unit, onEmpty: () -> Unit): String {
    return if (time == "") {
        onExpired()
        stringResource(id = R.string.chat_recording_link_expired)
    } else if (time == "EMPTY") {
        // Returns an empty message, so the bar shows only the space and the upgrade label.
        onEmpty()
        ""
    } else {
        String.format(stringResource(id = R.string.chat_recording_link_will_expire), time)
    }
}
