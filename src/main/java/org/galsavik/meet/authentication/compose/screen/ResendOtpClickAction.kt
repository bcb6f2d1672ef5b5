/*
 * Adapts a no-argument click callback into a resend-code request on the listener, and does nothing
 * when the listener is null.
 */
package org.galsavik.meet.authentication.compose.screen

import org.galsavik.meet.authentication.compose.listener.OTPLoginListener

internal class ResendOtpClickAction(
    private val listener: OTPLoginListener?,
) : () -> Unit {
    override operator fun invoke() {
        listener?.onResentOtpClicked()
    }
}
