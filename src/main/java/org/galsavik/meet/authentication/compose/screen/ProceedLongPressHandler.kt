/*
 * Serves as the long-press gesture callback, and each call launches a new coroutine in the given
 * scope that runs the delayed long-press action.
 */
package org.galsavik.meet.authentication.compose.screen

import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.galsavik.meet.authentication.compose.listener.OTPLoginListener

internal class ProceedLongPressHandler(
    private val scope: CoroutineScope,
    private val listener: OTPLoginListener?,
) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        // Launching keeps the gesture callback from blocking, the main dispatcher runs the
        // listener call on the UI thread, and cancelling the scope drops any pending report.
        scope.launch(Dispatchers.Main) {
            proceedLongPressAction(listener)
        }
    }
}
