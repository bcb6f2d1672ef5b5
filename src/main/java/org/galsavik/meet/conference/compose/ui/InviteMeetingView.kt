/*
 * Builds a centered "just you" invite panel for a meeting screen. LaunchInviteMeetingView fills
 * the available space and centers InviteMeetingContent. That content stacks a heading, an
 * explanatory line, a 16 dp gap and a row of three icon-and-label buttons, each built by
 * LinkButton from a drawable, a string resource and two test ids. Every text element and image
 * gets its own test id through testId.
 */
package org.galsavik.meet.conference.compose.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlackT52
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

@Composable
private fun InviteLinkButtons() {
    // SpaceBetween puts the first and last buttons at the row edges and the middle one in the
    // center, and Top keeps the icons level even if one label wraps to more lines.
    Row(
        Modifier.fillMaxWidth(),
        Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        LinkButton(
            R.drawable.ic_copy_invitation_active, R.string.copy_invitation,
            "buttonCopy",
            "textCopyInvitation"
        )
        LinkButton(
            R.drawable.ic_share_active, R.string.share_invitation,
            "buttonShareInvite",
            "textShareInvite"
        )
        LinkButton(
            R.drawable.ic_ad_participant_active, R.string.add_participants,
            "buttonAddParticipant",
            "textAddParticipant"
        )
    }
}

@Composable
private fun InviteMeetingContent() {
    // The background comes before the padding in the chain, so the colored area also covers the 16
    // dp inset around the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorBlackT52)
            .padding(16.dp)
            .enableTestTag(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.it_s_just_you), modifier = Modifier.testId("textJustYou"),
            style = AppTypography().h7.copy(color = Color.White)
        )
        Text(
            stringResource(R.string.invite_text_in_meeting),
            modifier = Modifier.testId("textInviteMore"),
            style = AppTypography().body2.copy(color = colorListDivider)
        )
        VerticalSpace(16)
        InviteLinkButtons()
    }
}

@Composable
fun LaunchInviteMeetingView() {
    // The column only fills the width, so centering in a full-size Box places the panel in the
    // vertical middle of the screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        InviteMeetingContent()
    }
}

@Composable
private fun LinkButton(
    @DrawableRes buttonIcon: Int,
    @StringRes buttonText: Int,
    buttonId: String,
    buttonTextId: String
) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The label string doubles as the content description, so accessibility services read the
        // same text that is shown under the icon.
        Image(
            painter = painterResource(id = buttonIcon),
            contentDescription = stringResource(buttonText),
            modifier = Modifier
                .testId(buttonId)
                .size(40.dp)
        )
        // Separate ids for the icon and the label let tests find each one on its own.
        Text(
            stringResource(buttonText), modifier = Modifier.testId(buttonTextId),
            style = AppTypography().body2.copy(color = colorListDivider)
        )
    }
}

/**
 * The preview renders the whole centered panel, not just one button.
 */
@Preview
@Composable
private fun Preview() {
    LaunchInviteMeetingView()
}
