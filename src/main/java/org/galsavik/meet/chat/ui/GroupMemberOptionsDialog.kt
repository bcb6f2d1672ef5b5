/*
 * Shows a bottom sheet of actions on one group member (view profile, chat privately, remove
 * member) and reports the one the user taps. The constructor flags are read in onViewCreated to
 * decide which rows are visible, so onCreateView must have bound the views first. Each row's click
 * hands a GroupMemberOptions value to the supplied listener and then asks the sheet to dismiss.
 * The binding lives only between onCreateView and onDestroyView.
 */
package org.galsavik.meet.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galsavik.meet.lite.R
import databinding.GroupMemberOptionsBinding
import org.galsavik.meet.chat.model.ChatMode
import org.galsavik.meet.chat.model.GroupMemberOptions
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible

class GroupMemberOptionsDialog(
    private val isSelf: Boolean,
    private val isGroupOwner: Boolean,
    private val chatMode: ChatMode,
    private val groupMemberOptionsSelectionListener: GroupMemberOptionsSelectionListener
) : BottomSheetDialogFragment() {

    private var _binding: GroupMemberOptionsBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; outside that
     * window the !! throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Implemented by the host to receive the single option tapped; it is called before the sheet
     * is dismissed.
     */
    interface GroupMemberOptionsSelectionListener {
        fun onMoreOptionSelected(
            groupMemberOptions: GroupMemberOptions
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_group_member_options, container, false)
        // Bind the child views, remembering the first id that could not be found
        var missingId = R.id.moreChatPrivately
        val moreChatPrivately = ViewBindings.findChildViewById<TextView>(view, R.id.moreChatPrivately)
        if (moreChatPrivately != null) {
            missingId = R.id.moreRemoveMember
            val moreRemoveMember = ViewBindings.findChildViewById<TextView>(view, R.id.moreRemoveMember)
            if (moreRemoveMember != null) {
                missingId = R.id.moreViewProfile
                val moreViewProfile = ViewBindings.findChildViewById<TextView>(view, R.id.moreViewProfile)
                if (moreViewProfile != null) {
                    _binding = GroupMemberOptionsBinding(
                        view as ConstraintLayout,
                        moreChatPrivately,
                        moreRemoveMember,
                        moreViewProfile
                    )
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds no views after its view is destroyed;
        // any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the group owner is offered Remove member.
        if (isGroupOwner) binding.moreRemoveMember.visible() else binding.moreRemoveMember.gone()
        // This check runs after the owner check, so it overrides it. Example: an owner viewing
        // another member in a non-meeting chat sees all three rows. The same owner in
        // MEETING_CHAT, or on their own entry, sees only View profile.
        if (chatMode == ChatMode.MEETING_CHAT || isSelf) {
            binding.moreChatPrivately.gone()
            binding.moreRemoveMember.gone()
        }
        binding.moreViewProfile.setOnClickListener { `viewProfileClick$lambda$0`(this, it) }
        binding.moreChatPrivately.setOnClickListener { `chatPrivatelyClick$lambda$2`(this, it) }
        binding.moreRemoveMember.setOnClickListener { `removeMemberClick$lambda$3`(this, it) }
    }

    companion object {
        /**
         * Fragment tag the host can use when showing or finding this sheet.
         */
        const val TAG = "GroupMemberOptionsDialog"

        // The handlers of the click lambdas above, which GroupMemberOptionsClickListener names.
        @JvmStatic
        fun `viewProfileClick$lambda$0`(dialog: GroupMemberOptionsDialog, view: View?): Unit = with(dialog) {
            groupMemberOptionsSelectionListener.onMoreOptionSelected(
                GroupMemberOptions.VIEW_PROFILE
            )
            // The listener runs before dismiss() is requested, so the host receives the choice
            // first.
            dismiss()
        }

        @JvmStatic
        fun `chatPrivatelyClick$lambda$2`(dialog: GroupMemberOptionsDialog, view: View?): Unit = with(dialog) {
            groupMemberOptionsSelectionListener.onMoreOptionSelected(
                GroupMemberOptions.CHAT_PRIVATELY
            )
            dismiss()
        }

        @JvmStatic
        fun `removeMemberClick$lambda$3`(dialog: GroupMemberOptionsDialog, view: View?): Unit = with(dialog) {
            groupMemberOptionsSelectionListener.onMoreOptionSelected(
                GroupMemberOptions.REMOVE_MEMBER
            )
            dismiss()
        }
    }
}
