/*
 * Builds and shows a Material snackbar restyled with app fonts, text sizes, a yellow action colour
 * and an optional background colour. show does all the work and does nothing when the message is
 * null or blank. withOkButton delegates to it with the platform OK label as the action. Fonts and
 * dimensions come from the injected context, while the colour resource is resolved through the
 * snackbar's own context.
 */
package org.galsavik.meet.common.util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.galsavik.meet.lite.R
import javax.inject.Inject

class JioSnackBar @Inject constructor(private val activityContext: Context) {
    /**
     * By default the snackbar stays until dismissed, has no action and keeps the theme background.
     */
    fun show(
        view: View,
        message: String?,
        duration: Int = Snackbar.LENGTH_INDEFINITE,
        actionText: String? = null,
        listener: View.OnClickListener? = null,
        @ColorRes color: Int? = null
    ) {
        message?.let {
            if (!it.isBlank()) {
                val snackBar = Snackbar.make(view, it, duration)
                // The first child of the snackbar view is cast to SnackbarContentLayout, which
                // throws if the layout differs. The action text turns yellow whether or not an
                // action is added.
                snackBar.view.let { snackBarView ->
                    ((snackBarView as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                        Color.YELLOW
                    )
                    // color is a resource id and is resolved to a colour value first; null leaves
                    // the default background.
                    color?.let { color ->
                        snackBarView.setBackgroundColor(
                            ContextCompat.getColor(
                                snackBar.context,
                                color
                            )
                        )
                    }

                    snackBarView.findViewById<TextView>(R.id.snackbar_text).apply {
                        // Long messages wrap to at most five lines instead of the default limit.
                        maxLines = 5
                        typeface = ResourcesCompat.getFont(
                            activityContext,
                            org.galsavik.meet.libraries.compose_core_ui.R.font.mukta_light
                        )
                        // getDimension already returns pixels, so the size is applied as
                        // COMPLEX_UNIT_PX to avoid scaling it a second time.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.resources.getDimension(
                            R.dimen.snack_bar_message_text_size))
                    }

                    snackBarView.findViewById<TextView>(R.id.snackbar_action).apply {
                        typeface = ResourcesCompat.getFont(
                            activityContext,
                            org.galsavik.meet.libraries.compose_core_ui.R.font.mukta_medium
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, activityContext.resources.getDimension(
                            R.dimen.snack_bar_action_text_size))
                    }
                }

                // The action is attached only for non-blank text. A null listener still shows the
                // action.
                actionText?.let { actionText ->
                    if (actionText.isNotBlank()) {
                        snackBar.setAction(actionText, listener)
                    }
                }

                snackBar.show()
            }
        }
    }

    /**
     * A blank message still shows nothing, because show performs the blank check.
     */
    fun withOkButton(
        view: View,
        message: String,
        listener: View.OnClickListener? = null
    ) {
        show(
            view,
            message,
            actionText = activityContext.getString(android.R.string.ok),
            listener = listener
        )
    }
}
