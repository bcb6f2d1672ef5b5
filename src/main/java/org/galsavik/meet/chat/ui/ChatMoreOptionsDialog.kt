/*
 * Bottom sheet of options for one chat, whose labels and visible rows depend on the chat mode, the
 * favourite flag and who the users are. onViewCreated first sets labels per ChatMode, then hides
 * rows for a guest on the other side or a temporary user, then wires the three rows. Each tap logs
 * a button_click diagnostics event through trackChatMoreOptionsEvent, tells the listener which
 * ChatOptions was picked, and dismisses. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package org.galsavik.meet.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galsavik.meet.lite.R
import databinding.ChatMoreOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.model.ChatMode
import org.galsavik.meet.chat.model.ChatOptions
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class ChatMoreOptionsDialog(
    private val chatMode: ChatMode,
    private val isFavourite: Boolean,
    private val chatMoreOptionSelectionListener: ChatMoreOptionSelectionListener,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val isOtherUserGuest: Boolean,
    val diagnosticsRepository: DiagnosticsUtility
) : BottomSheetDialogFragment() {

    private var _binding: ChatMoreOptionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the click handlers only fire
     * while the views exist.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatMoreOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view; keeping the binding would hold on to
        // the destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Modes with no case of their own keep the layout's own labels and rows.
            when (chatMode) {
                ChatMode.NORMAL_CHAT -> {
                    setTextNormalChatMode()
                }
                ChatMode.GROUP_CHAT -> {
                    // The label offers the opposite of the current state: remove star when
                    // isFavourite is true, star otherwise.
                    if (!isFavourite) {
                        moreStarGroup.text = getString(R.string.star_group)
                    } else {
                        moreStarGroup.text = getString(R.string.remove_star_group)
                    }
                    moreViewInfo.text = getString(R.string.view_group_info)
                }
                ChatMode.MEETING_CHAT -> {
                    moreStarGroup.gone()
                    val getParticipantsStringVal = getString(R.string.view_participants)
                    moreViewInfo.text = getParticipantsStringVal
                    // Logged when the sheet opens in a meeting, not on tap, because the
                    // participants label fails the tracking check in the click handler.
                    trackChatMoreOptionsEvent("group_view_participants")
                }
                else -> {}
            }

            // Runs after the mode switch, so it overrides whatever labels the switch set: a guest
            // sees neither info nor star.
            if (isOtherUserGuest) {
                moreViewInfo.gone()
                moreStarGroup.gone()
            }

            // Also covers group and meeting modes; in normal mode setTextNormalChatMode has
            // already hidden the star.
            if (sharedPreferencesManager.getGetIsTempUser()) {
                moreStarGroup.gone()
            }

            moreViewInfo.setOnClickListener {
                // Tracking is keyed on the label set above, so only the contact-info and group-info
                // labels send an event here. Changing these strings changes what is tracked.
                if (moreViewInfo.text == getString(R.string.view_contact_info) || moreViewInfo.text == getString(R.string.view_group_info)) {
                    // Inside this branch the label is either contact info, which sends
                    // view_contact_info, or group info, which sends view_group_info.
                    trackChatMoreOptionsEvent(
                        if (moreViewInfo.text == getString(R.string.view_contact_info) || moreViewInfo.text == getString(R.string.view_participants)) {
                            "view_contact_info"
                        } else {
                            "view_group_info"
                        }
                    )
                }
                chatMoreOptionSelectionListener.onMoreOptionSelected(ChatOptions.VIEW_INFO)
                this@ChatMoreOptionsDialog.dismiss()
            }
            moreStarGroup.setOnClickListener { `clickStarContact$lambda$2`(this@ChatMoreOptionsDialog, it) }
            moreMediaFiles.setOnClickListener { `clickMediaFiles$lambda$1`(this@ChatMoreOptionsDialog, it) }
        }

    }

    /**
     * Only reached for NORMAL_CHAT. A temporary user gets no star row, while the contact-info
     * label is set either way.
     */
    private fun setTextNormalChatMode() {
        with(binding) {
            if (!sharedPreferencesManager.getGetIsTempUser()) {
                if (!isFavourite) {
                    moreStarGroup.text = getString(R.string.star_contact)
                } else {
                    moreStarGroup.text = getString(R.string.remove_star_contact)
                }
            } else {
                moreStarGroup.gone()
            }
            moreViewInfo.text = getString(R.string.view_contact_info)
        }
    }

    companion object {
        const val TAG = "ChatMoreOptionsDialog"

        // The handlers of the star and media-files lambdas above, which ChatMoreOptionsClickListener names.
        @JvmStatic
        fun `clickStarContact$lambda$2`(dialog: ChatMoreOptionsDialog, view: View?): Unit = with(dialog) {
            // isFavourite is the state from when the sheet opened, so a star tap logs
            // add_to_favorites and a remove tap logs remove_from_favorites.
            if (!isFavourite) {
                trackChatMoreOptionsEvent("add_to_favorites")
            } else {
                trackChatMoreOptionsEvent("remove_from_favorites")
            }
            chatMoreOptionSelectionListener.onMoreOptionSelected(ChatOptions.STAR_CONTACT)
            dismiss()
        }

        @JvmStatic
        fun `clickMediaFiles$lambda$1`(dialog: ChatMoreOptionsDialog, view: View?): Unit = with(dialog) {
            trackChatMoreOptionsEvent("shared_files_and_media")
            chatMoreOptionSelectionListener.onMoreOptionSelected(ChatOptions.MEDIA_FILES)
            dismiss()
        }
    }

    /**
     * Every event goes out with the fixed action button_click and the given name as the third
     * argument.
     */
    private fun trackChatMoreOptionsEvent(event: String) {
        ChatUtil.trackSuccessEvent(
            diagnosticsRepository,
            "button_click",
            event
        )
    }

    /**
     * Receives VIEW_INFO, STAR_CONTACT or MEDIA_FILES from this dialog, after which the sheet
     * dismisses itself.
     */
    interface ChatMoreOptionSelectionListener {
        fun onMoreOptionSelected(chatOptions: ChatOptions)
    }

}
