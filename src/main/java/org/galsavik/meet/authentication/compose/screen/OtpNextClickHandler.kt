/*
 * Serves as a tap callback for pointer gestures, ignoring the tap position and passing only the
 * fact of a tap to the listener.
 */
package org.galsavik.meet.authentication.compose.screen

import androidx.compose.ui.geometry.Offset

import org.galsavik.meet.authentication.compose.listener.OTPLoginListener

internal class OtpNextClickHandler(
    private val listener: OTPLoginListener?,
) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        listener?.onOtpNextButtonClicked()
    }
}
