/*
 * Draws the eye icon that shows whether the password is currently displayed, choosing one of two
 * drawables from the UI state.
 */
package org.galsavik.meet.authentication.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.galsavik.meet.lite.R

import org.galsavik.meet.authentication.model.OTPLoginUiState

@Composable
internal fun PasswordVisibilityIcon(uiState: OTPLoginUiState) {
    // An open eye is shown when the password is visible and a crossed eye when it is hidden, with
    // a different content description for each state.
    if (uiState.isPasswordVisible) {
        Image(
            painter = painterResource(R.drawable.ic_eye_info),
            contentDescription = "PasswordVisible",
        )
    } else {
        Image(
            painter = painterResource(R.drawable.ic_eye_cross_info),
            contentDescription = "PasswordInvisible",
        )
    }
}
