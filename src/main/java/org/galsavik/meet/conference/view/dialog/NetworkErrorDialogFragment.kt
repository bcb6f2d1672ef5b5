/*
 * Tells the user the connection failed, in a dialog that cannot be cancelled. Its retry and leave
 * buttons send RETRY or LEAVE to the listener given in the constructor. Unlike the leave dialog,
 * neither button closes the dialog itself. Showing goes through an overridden show that tolerates
 * a host whose state is already saved.
 */
package org.galsavik.meet.conference.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import app.databinding2.LeaveChannelDialogBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.libraries.logs.Logger

class NetworkErrorDialogFragment(private val networkErrorClickListener: NetworkErrorClickListener? = null,
                                 private val isJmMediaError: Boolean = false)
    : ViewBindingDialogFragment<LeaveChannelDialogBinding>() {

    companion object {
        const val TAG = "NetworkErrorDialogFragment"

        // The bodies of the button lambdas; NetworkErrorClickHandler calls them too.
        @JvmStatic
        fun onFirstViewClick(fragment: NetworkErrorDialogFragment, view: View?) { fragment.networkErrorClickListener?.onLeaveClick(SelectedOptions.RETRY) }

        @JvmStatic
        fun onSecondViewClick(fragment: NetworkErrorDialogFragment, view: View?) { fragment.networkErrorClickListener?.onLeaveClick(SelectedOptions.LEAVE) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than offer a retry or leave that acts on nothing.
        if (networkErrorClickListener == null) return dismissAllowingStateLoss()
        binding.apply {
            // When isJmMediaError is true the title is blank and only the unable-to-connect
            // message shows.
            titleText.text = if (isJmMediaError) "" else getString(R.string.network_error)
            messageText.text = getString(R.string.unable_to_connect)
            buttonCancel.text = getString(R.string.retry)
            buttonOk.text = getString(R.string.leave)
            // Each button gets its own handler object, told apart by the second argument, instead
            // of the lambda style used by the leave dialog.
            buttonCancel.setOnSingleClickListener(NetworkErrorClickHandler(this@NetworkErrorDialogFragment, 0))
            buttonOk.setOnSingleClickListener(NetworkErrorClickHandler(this@NetworkErrorDialogFragment, 1))
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so it can be shown even after the host has
     * saved its state, where a plain commit throws. Any IllegalStateException still raised is
     * logged, and the dialog then does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try
        {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
        catch (e: IllegalStateException) {
            Logger.error(TAG, e.message, e)
        }
    }
    override fun provideBinding(inflater: LayoutInflater) = LeaveChannelDialogBinding.inflate(inflater)
}
