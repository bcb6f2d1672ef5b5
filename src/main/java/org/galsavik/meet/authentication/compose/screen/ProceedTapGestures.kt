/*
 * Connects tap and long-press detection on a pointer input region to the next-button callbacks of
 * the listener.
 */
package org.galsavik.meet.authentication.compose.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope

import org.galsavik.meet.authentication.compose.listener.OTPLoginListener

internal suspend fun PointerInputScope.proceedTapGestures(
    scope: CoroutineScope,
    listener: OTPLoginListener?,
) {
    // The long-press handler is given the outer scope because the onLongPress callback cannot
    // suspend, so it launches its own coroutine for the delay.
    detectTapGestures(
        onLongPress = ProceedLongPressHandler(scope, listener),
        onTap = OtpNextClickHandler(listener),
    )
}
