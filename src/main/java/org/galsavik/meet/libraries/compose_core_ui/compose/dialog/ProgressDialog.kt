/*
 * Shows a modal loading dialog: an undimmed window holding a rounded, shadowed card with an
 * animated spinner above a centered white message. Dialog hosts a Surface and Column, and the
 * spinner is an ImageView embedded through AndroidView so its frame animation can be started. The
 * user cannot close it, so it stays until the caller stops composing it.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.colorBgProgressDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * The default message lets the preview render without arguments.
 */
@Preview
@Composable
fun ProgressDialog(message: String = "Loading…") {
    // The dismiss callback does nothing, so back presses are ignored as well as outside taps; the
    // dialog goes away only when the caller stops calling this composable.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        // Remove the dim behind the dialog window
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // The safe cast yields null when the view's parent is not a dialog window provider, and
        // then the default dim is left in place.
        dialogWindowProvider?.window?.setDimAmount(0f)

        Surface(
            shape = RoundedCornerShape(8.dp),
            shadowElevation = 4.dp,
        ) {
            Column(
                modifier = Modifier
                    .background(colorBgProgressDialog)
                    .padding(horizontal = 30.dp, vertical = 20.dp)
                    .enableTestTag(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The factory runs when the view is created, not on each recomposition, so the
                // animation is started once.
                AndroidView(
                    factory = { context ->
                        ImageView(context).apply {
                            setImageResource(R.drawable.spinner)
                            val animation = drawable
                            // If the spinner resource is not a frame animation, the image is still
                            // shown but stays still.
                            if (animation is AnimationDrawable) {
                                animation.start()
                            }
                        }
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .testId("spinnerImageView")
                )

                Spacer(Modifier.height(15.dp))

                Text(
                    modifier = Modifier.testId("message"),
                    text = message,
                    color = Color.White,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
