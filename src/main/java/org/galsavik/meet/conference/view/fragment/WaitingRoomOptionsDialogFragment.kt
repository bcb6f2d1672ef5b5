/*
 * Shows a dialog offering to admit or reject everyone waiting, with the waiting count in its
 * title. show builds the fragment with a callback interface and stores the count in the arguments.
 * provideBinding inflates and checks the layout, keeping four views. onViewCreated wires both
 * actions to the fragment's own onClick and fills the title, and onClick calls the matching
 * callback and closes the dialog.
 */
package org.galsavik.meet.conference.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.WaitingRoomOptionsBinding

@AndroidEntryPoint
class WaitingRoomOptionsDialogFragment(private val waitingRoomOptionsInterface: WaitingRoomOptionsInterface? = null) :
    Hilt_WaitingRoomOptionsDialogFragment<WaitingRoomOptionsBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun show(
            context: FragmentActivity,
            waitingRoomOptionsInterface: WaitingRoomOptionsInterface,
            waiting_room_count: Int
        ): WaitingRoomOptionsDialogFragment {
            val waitingRoomOptionsDialogFragment =
                WaitingRoomOptionsDialogFragment(waitingRoomOptionsInterface)
            val ft = context.supportFragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("waiting_room_count", waiting_room_count)
            waitingRoomOptionsDialogFragment.arguments = bundle
            waitingRoomOptionsDialogFragment.show(ft, "waitin_room_options_dialog")
            return waitingRoomOptionsDialogFragment
        }
    }

    /**
     * Implemented by the opener; each method is called once per tap, just before the dialog
     * dismisses.
     */
    interface WaitingRoomOptionsInterface {
        fun onAdmitAllClicked()
        fun onRejectAllClicked()
    }

    /**
     * Each view is looked up in turn, and missingId names the one being checked. A null result
     * leaves the run block early, and the code after it throws with that view's resource name. All
     * ten views must exist, but only the root, the two action labels and the title go into the
     * binding.
     */
    override fun provideBinding(inflater: LayoutInflater): WaitingRoomOptionsBinding {
        val view = inflater.inflate(R.layout.dialog_waiting_participant_options, null, false)
        // The cast happens before any lookup, so a layout whose root is not a RelativeLayout fails
        // with ClassCastException rather than with the missing-view message.
        val rootLayout = view as RelativeLayout
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.chat
        run {
            ViewBindings.findChildViewById<TextView>(view, R.id.chat) ?: return@run
            missingId = R.id.img
            ViewBindings.findChildViewById<ImageView>(view, R.id.img) ?: return@run
            missingId = R.id.lower_hand
            ViewBindings.findChildViewById<TextView>(view, R.id.lower_hand) ?: return@run
            missingId = R.id.make_host
            ViewBindings.findChildViewById<TextView>(view, R.id.make_host) ?: return@run
            missingId = R.id.mute_unmute
            ViewBindings.findChildViewById<TextView>(view, R.id.mute_unmute) ?: return@run
            missingId = R.id.rename
            ViewBindings.findChildViewById<TextView>(view, R.id.rename) ?: return@run
            missingId = R.id.titleLayout
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.titleLayout) ?: return@run
            missingId = R.id.tv_admit_all
            val tvAdmitAll = ViewBindings.findChildViewById<TextView>(view, R.id.tv_admit_all) ?: return@run
            missingId = R.id.tv_reject_all
            val tvRejectAll = ViewBindings.findChildViewById<TextView>(view, R.id.tv_reject_all) ?: return@run
            missingId = R.id.waiting_room_title
            val waitingRoomTitle = ViewBindings.findChildViewById<TextView>(view, R.id.waiting_room_title) ?: return@run
            return WaitingRoomOptionsBinding(rootLayout, tvAdmitAll, tvRejectAll, waitingRoomTitle)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than show options that act on nothing.
        if (waitingRoomOptionsInterface == null) return dismissAllowingStateLoss()
        binding.tvAdmitAll.setOnClickListener(this)
        binding.tvRejectAll.setOnClickListener(this)
        // The title is set only when the count was passed; otherwise it keeps the layout's text.
        // The count fills the waiting_list format, so 3 gives that string with 3 in its
        // placeholder.
        if(arguments!=null && arguments!!.containsKey("waiting_room_count")){
            binding.waitingRoomTitle.text=String.format(getString(R.string.waiting_list),arguments?.getInt("waiting_room_count"))
        }
    }

    /**
     * Both action views share this listener, so the view id picks the action; any other id is
     * ignored and the dialog stays open.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_admit_all -> {
                waitingRoomOptionsInterface?.onAdmitAllClicked()
                dismiss()
            }
            R.id.tv_reject_all -> {
                waitingRoomOptionsInterface?.onRejectAllClicked()
                dismiss()
            }
            else -> {  }
        }
    }

}
