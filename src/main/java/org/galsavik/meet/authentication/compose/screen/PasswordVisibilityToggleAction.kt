/*
 * Builds the click callback for the password visibility toggle, giving the listener the visibility
 * held by the state captured when the action is created.
 */
package org.galsavik.meet.authentication.compose.screen

import org.galsavik.meet.authentication.compose.listener.OTPLoginListener
import org.galsavik.meet.authentication.model.OTPLoginUiState

internal class PasswordVisibilityToggleAction(
    private val listener: OTPLoginListener?,
    private val uiState: OTPLoginUiState,
) : () -> Unit {
    override operator fun invoke() {
        // The flag sent is the value before the toggle, not the new one.
        listener?.onHideUnHidePasswordClicked(uiState.isPasswordVisible)
    }
}
