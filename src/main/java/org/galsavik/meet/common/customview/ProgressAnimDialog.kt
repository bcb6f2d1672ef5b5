package org.galsavik.meet.common.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small modal dialog with a spinning progress indicator and a message, shown while a request
 * runs.
 */
class ProgressAnimDialog(context: Context) : Dialog(context) {

    companion object {
        /**
         * Shows the dialog; null when the context is missing or its activity is finishing.
         */
        @JvmStatic
        fun show(
            context: Context?,
            message: CharSequence?,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
        ): ProgressAnimDialog? {
            if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) {
                return null
            }
            val dialog = ProgressAnimDialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setBackgroundColor(Color.WHITE)
                addView(ProgressBar(context).apply { isIndeterminate = true })
                if (!message.isNullOrEmpty()) {
                    addView(TextView(context).apply {
                        text = message
                        setTextColor(Color.BLACK)
                        setPadding(padding, 0, 0, 0)
                    })
                }
            }
            dialog.setContentView(content)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener(cancelListener)
            dialog.show()
            return dialog
        }
    }
}
