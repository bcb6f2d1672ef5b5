/*
 * Shows a full-screen progress dialog whose label comes from the "message" argument.
 * provideBinding inflates and binds the layout by hand. onViewCreated then sets the label and uses
 * reflection to set the shown and not-dismissed flags on the direct superclass, logging any
 * failure.
 */
package org.galsavik.meet.breakoutrooms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import databinding.FullScreenProgressDialogBinding
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.libraries.logs.Logger

class BreakOutRoomFullScreenDialogFragment : ViewBindingDialogFragment<FullScreenProgressDialogBinding>() {

    companion object {
        const val TAG = "BreakOutRoomFullScreenDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no "message" key, the label is left empty.
        binding.tvSwitchingText.text = arguments?.getString("message") ?: ""

        // Mark the dialog as shown and not dismissed through the superclass's private state
        try {
            // The fields are looked up only on the immediate superclass, so a missing field throws
            // and lands in the catch below.
            val parentFragmentClass = this::class.java.superclass
            val mDismissed = parentFragmentClass?.getDeclaredField("mDismissed")
            val mShownByMe = parentFragmentClass?.getDeclaredField("mShownByMe")

            mDismissed?.isAccessible = true
            mShownByMe?.isAccessible = true

            mDismissed?.setBoolean(this, false)
            mShownByMe?.setBoolean(this, true)

            mDismissed?.isAccessible = false
            mShownByMe?.isAccessible = false
        } catch (e: Exception) {
            Logger.error(TAG, e.message, e)
        }
    }

    override fun provideBinding(inflater: LayoutInflater): FullScreenProgressDialogBinding {
        val view = inflater.inflate(R.layout.full_screen_progress_dialog, null, false)
        // missingId tracks the required view that failed. If the progress bar exists but
        // tvSwitchingText doesn't, the error names tvSwitchingText. The progress bar is only
        // checked, not passed to the binding.
        var missingId = R.id.progressBar
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
            missingId = R.id.tvSwitchingText
            val tvSwitchingText = ViewBindings.findChildViewById<TextView>(view, R.id.tvSwitchingText)
            if (tvSwitchingText != null) {
                return FullScreenProgressDialogBinding(view as ConstraintLayout, tvSwitchingText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
