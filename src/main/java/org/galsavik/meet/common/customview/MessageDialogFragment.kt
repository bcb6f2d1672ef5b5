/*
 * Shows a bottom sheet with the string from the EXTRA_TEXT_TO_SHOW argument, styled as in
 * onCreate. It replaces show: the base DialogFragment's dismissed and shown flags are written by
 * reflection, as the normal show would set them, and then the fragment is added in its own
 * transaction. That transaction tolerates a saved state instead of throwing. A failure anywhere in
 * show is logged, and the sheet does not appear.
 */
package org.galsavik.meet.common.customview

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.galsavik.meet.lite.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.lang.reflect.Field

class MessageDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_message, container, false)
        // The layout uses the tv_coming_soon id; a missing bundle or key leaves the text null.
        val txtComingSoonText: TextView = view.findViewById(R.id.tv_coming_soon)
        txtComingSoonText.text = arguments?.getString(EXTRA_TEXT_TO_SHOW)
        return view
    }

    // Sets the DialogFragment's shown state via reflection and commits allowing state loss.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The class three levels up must declare mDismissed and mShownByMe, else
            // getDeclaredField throws and, as every exception is caught, the dialog is not shown
            // and the error is logged.
            val superClass: Class<*>? = MessageDialogFragment::class.java.superclass?.superclass?.superclass
            val mDismissed: Field? = superClass?.getDeclaredField("mDismissed")
            val mShownByMe: Field? = superClass?.getDeclaredField("mShownByMe")
            mDismissed?.isAccessible = true
            mShownByMe?.isAccessible = true
            mDismissed?.setBoolean(this, false)
            mShownByMe?.setBoolean(this, true)
            // Accessibility is turned off again after the writes, and the written values stay in
            // place.
            mDismissed?.isAccessible = false
            mShownByMe?.isAccessible = false
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // Unlike commit, this does not throw if the host has already saved its state; the
            // transaction is not added to the back stack.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.e(TAG, "Unable to show message dialog", e)
        }
    }

    companion object {
        const val TAG = "ComingSoonDialogFragment"

        const val EXTRA_TEXT_TO_SHOW = "EXTRA_TEXT_TO_SHOW"

       const val DISMISS_DIALOG_SECONDS = 3000L

        fun newInstance(): MessageDialogFragment {
            return MessageDialogFragment()
        }
    }
}
