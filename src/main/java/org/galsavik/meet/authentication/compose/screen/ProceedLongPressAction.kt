/*
 * Waits a fixed 2500 ms before reporting a long press of the next button.
 */
package org.galsavik.meet.authentication.compose.screen

import kotlinx.coroutines.delay

import org.galsavik.meet.authentication.compose.listener.OTPLoginListener

private const val PROCEED_LONG_PRESS_DELAY_MILLIS = 2500L

internal suspend fun proceedLongPressAction(listener: OTPLoginListener?) {
    // If the calling coroutine is cancelled during this wait, delay throws and the listener is not
    // notified.
    delay(PROCEED_LONG_PRESS_DELAY_MILLIS)
    listener?.onOTPNextButtonLongPressed()
}
