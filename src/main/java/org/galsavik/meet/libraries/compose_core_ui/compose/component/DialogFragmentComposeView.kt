/*
 * Compose host view for a dialog: setContent keeps the composable in observable state that
 * Content() reads, and no composition is built until content has been set.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.component

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

class DialogFragmentComposeView(
    context: Context,
    private val dialogProvider: () -> Dialog
) : AbstractComposeView(context, null, 0), DialogWindowProvider {

    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    /**
     * False until setContent runs, so attaching the view earlier builds no composition.
     */
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set


    fun setContent(content: @Composable () -> Unit) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        // If the view is already attached, the attach-time hook has passed, so the composition is
        // built here.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override fun getAccessibilityClassName(): CharSequence = "androidx.compose.ui.platform.ComposeView"


    /**
     * Calls the provider on every access and throws if the dialog has no window.
     */
    override val window: Window
        get() = dialogProvider().window!!
}
