/*
 * Draws a bottom-anchored column of sign-in choices. An optional header comes first, then
 * corporate, Google and Facebook entries, each shown only when its flag in SignInOptionsUiState is
 * true. Each entry is drawn by SignInOptions, which sends a tap on its image, label or arrow to
 * one callback. That callback calls the matching SignInOptionsListener method, so the screen keeps
 * no state of its own and all visibility comes from uiState.
 */
package org.galsavik.meet.authentication.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.authentication.compose.listener.SignInOptionsListener
import org.galsavik.meet.authentication.model.SignInOptionsUiState
import org.galsavik.meet.libraries.compose_core_ui.muktaFontType
import org.galsavik.meet.libraries.compose_core_ui.colorBlack
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray3
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.signInOptionTextColor
import org.galsavik.meet.libraries.compose_core_ui.compose.noRippleClick
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

@Composable
fun SignInOptionsScreen(uiState: SignInOptionsUiState, listener: SignInOptionsListener?) {
    // Arrangement.Bottom stacks the children against the bottom edge. The 70dp bottom padding
    // keeps the last entry that far above it, and hiding an entry moves the ones above it down.
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 10.dp, end = 10.dp, bottom = 70.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header shows only when this flag is set, even if no sign-in entries are visible
        // below it.
        if (uiState.isSingInWithTextVisible) {
            Text(
                text = stringResource(id = R.string.sign_in_options),
                modifier = Modifier.wrapContentSize().padding(bottom = 16.dp)
                    .testId("SignInWithText"),
                color = signInOptionTextColor, fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = muktaFontType,
                textAlign = TextAlign.Start
            )
        }

        if (uiState.isCorporateSignInVisible) {
            SignInOptions(
                painter = painterResource(id = R.drawable.ic_corporate_key),
                signInOptionContentDescription = stringResource(id = R.string.company_domain),
                signInOptionText = stringResource(id = R.string.corporate_login_option),
                testTag = "companyDomain"
            ) {
                // The listener is nullable, so with a null listener this tap does nothing instead
                // of throwing.
                listener?.signInWithCorporateKey()
            }
        }

        if (uiState.isGoogleSignInVisible) {
            // Unlike the other entries, this one uses the same string for both the content
            // description and the visible label.
            SignInOptions(
                painter = painterResource(id = R.drawable.ic_google_login),
                signInOptionContentDescription = stringResource(id = R.string.google_sign_in_options),
                signInOptionText = stringResource(id = R.string.google_sign_in_options),
                testTag = "google"
            ) {
                listener?.signInWithGoogle()
            }
        }

        if (uiState.isFacebookSignInVisible) {
            SignInOptions(
                painter = painterResource(id = R.drawable.ic_fb_login),
                signInOptionContentDescription = stringResource(id = R.string.facebook),
                signInOptionText = stringResource(id = R.string.facebook_sign_in_options),
                testTag = "facebook"
            ) {
                // Facebook is always the last entry, so it sits nearest the bottom padding when
                // visible.
                listener?.signInWithFacebook()
            }
        }
    }
}
/**
 * Lays out one full-width row with an image, a label and an arrow. All three call the same
 * clickedSignInOption lambda, so each part of the row triggers the same action.
 */
@Composable
fun SignInOptions(
    painter: Painter,
    signInOptionContentDescription: String,
    signInOptionText: String,
    testTag: String,
    clickedSignInOption: () -> Unit
) {
    // Padding comes before background, so the bottom 5dp of each 50dp row is left unpainted and
    // shows as a gap between stacked rows. The click handlers sit on the children rather than the
    // row, so taps in that gap are not handled.
    Row(
        modifier = Modifier.fillMaxWidth().height(50.dp)
            .padding(bottom = 5.dp)
            .background(colorOnPrimary)
            .testId(testTag),
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painter,
            contentDescription = signInOptionContentDescription,
            modifier = Modifier.width(50.dp)
                .align(Alignment.CenterVertically)
                .noRippleClick { clickedSignInOption() }
        )

        // weight(1f) gives the label all width left after the 50dp image and the padded icon,
        // which pushes the arrow to the right edge.
        Text(
            text = signInOptionText, modifier = Modifier.padding(end = 10.dp)
                .align(Alignment.CenterVertically).weight(1f)
                .noRippleClick { clickedSignInOption() }, color = colorBlack,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = muktaFontType,
            textAlign = TextAlign.Start
        )

        // The null content description leaves the arrow out of accessibility labels. Because
        // padding(15.dp) comes before the click modifier, the 15dp ring around the arrow does not
        // respond to taps.
        Icon(
            imageVector = Icons.Outlined.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.padding(15.dp)
                .noRippleClick { clickedSignInOption() },
            tint = colorLightGray3
        )
    }

}
