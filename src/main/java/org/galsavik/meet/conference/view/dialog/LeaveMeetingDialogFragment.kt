/*
 * Asks the user to confirm leaving a meeting in a dialog that cannot be cancelled, built on the
 * same layout binding as the network error dialog. The cancel button only closes the dialog. The
 * leave button sends LEAVE to the listener passed to the constructor and does not close the dialog
 * itself. The click bodies sit in the companion so the lambdas and other callers share one path.
 */
package org.galsavik.meet.conference.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding2.LeaveChannelDialogBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.util.ViewBindingDialogFragment

/**
 * The listener is a constructor argument and is not saved with the fragment, so only an instance
 * made by the opener has it.
 */
class LeaveMeetingDialogFragment(private val networkErrorClickListener: NetworkErrorClickListener? = null) : ViewBindingDialogFragment<LeaveChannelDialogBinding>() {

    companion object {
        const val TAG = "LeaveMeetingDialogFragment"

        // The bodies of the button lambdas; LeaveMeetingClickHandler calls them too.
        @JvmStatic
        fun onFirstViewClick(fragment: LeaveMeetingDialogFragment, view: View?) { fragment.dismiss() }

        @JvmStatic
        fun onSecondViewClick(fragment: LeaveMeetingDialogFragment, view: View?) { fragment.networkErrorClickListener?.onLeaveClick(SelectedOptions.LEAVE) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do not close it, so the user must pick one of the two
        // buttons.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than offer a leave that acts on nothing.
        if (networkErrorClickListener == null) return dismissAllowingStateLoss()
        binding.apply {
            titleText.text = getString(R.string.leave_meeting)
            messageText.text = getString(R.string.end_conference)
            buttonCancel.text = getString(R.string.cancel)
            buttonOk.text = getString(R.string.leave)
            buttonCancel.setOnSingleClickListener(View.OnClickListener { onFirstViewClick(this@LeaveMeetingDialogFragment, it) })
            buttonOk.setOnSingleClickListener(View.OnClickListener { onSecondViewClick(this@LeaveMeetingDialogFragment, it) })
        }
    }

    override fun provideBinding(inflater: LayoutInflater) = LeaveChannelDialogBinding.inflate(inflater)
}
