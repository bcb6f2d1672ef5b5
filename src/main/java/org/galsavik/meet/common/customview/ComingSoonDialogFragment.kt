/*
 * Shows a bottom sheet whose only text view displays the string passed in the arguments under
 * EXTRA_TEXT_TO_SHOW. The style is set in onCreate so that it is in place before the dialog is
 * built. newInstance attaches no arguments, so callers must supply the bundle for any text to
 * appear.
 */
package org.galsavik.meet.common.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.galsavik.meet.lite.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ComingSoonDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_coming_soon, container, false)
        val txtComingSoonText: TextView = view.findViewById(R.id.tv_coming_soon)
        // With no arguments bundle or no such key, the text is set to null and the sheet shows
        // empty text.
        txtComingSoonText.text = arguments?.getString(EXTRA_TEXT_TO_SHOW)
        return view
    }

    companion object {
        const val TAG = "ComingSoonDialogFragment"

        const val EXTRA_TEXT_TO_SHOW = "EXTRA_TEXT_TO_SHOW"

        const val DISMISS_DIALOG_SECONDS = 1500L

        fun newInstance(): ComingSoonDialogFragment {
            return ComingSoonDialogFragment()
        }
    }
}
