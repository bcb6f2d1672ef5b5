/*
 * Shows a Compose dialog asking whether to discard profile edits, on a white, content-sized column
 * inside the app theme. Dismissing closes the fragment. Confirming only runs
 * profileDiscardCallBack and does not call dismiss itself, so closing after a confirm is left to
 * the callback.
 */
package org.galsavik.meet.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.CustomDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioCustomDialog

@AndroidEntryPoint
class ProfileDiscardDialogFragment : Hilt_ProfileDiscardDialogFragment() {
    /**
     * Defaults to a no-op, so confirming does nothing until a caller assigns a handler.
     */
    var profileDiscardCallBack: () -> Unit = {}

    @Composable
    override fun ComposeContentView() {
        AppTheme {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title, message and confirm label come from string resources, so they follow
                // the device locale.
                JioCustomDialog(
                    customDialogData = CustomDialog(
                        title = stringResource(R.string.profile_discard_title),
                        message = stringResource(R.string.profile_continue_edit),
                        confirmMessage = stringResource(R.string.profile_discard)
                    ),
                    onDismiss = {
                        dismiss()
                    }, onConfirm = {
                        profileDiscardCallBack()
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Fixed tag string for callers; its value is the class name.
         */
        const val TAG = "ProfileDiscardDialogFragment"
    }
}
