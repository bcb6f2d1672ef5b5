/*
 * Adapts a no-argument click callback into a forgot-password notification on the listener; a null
 * listener makes each click do nothing.
 */
package org.galsavik.meet.authentication.compose.screen

import org.galsavik.meet.authentication.compose.listener.OTPLoginListener

internal class ForgotPasswordClickAction(
    private val listener: OTPLoginListener?,
) : () -> Unit {
    override operator fun invoke() {
        listener?.onForgotPasswordClicked()
    }
}
