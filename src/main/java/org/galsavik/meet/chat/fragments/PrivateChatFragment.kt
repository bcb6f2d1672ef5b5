/*
 * Private chat built on ChatMainFragment: readBundle fills the inherited fields from ChatParams
 * before the view model and the parent's view are created, then the shared toolbar and editor are
 * reworked for a one-to-one thread. Each of six buttons gets a PrivateChatClickListener carrying
 * this fragment and its own code, and the static handlers in the companion do the work.
 * onViewCreated swaps in its own message adapter after the parent's setup and reapplies classroom
 * mode. Closing goes through closeChatFragment, which tells the parent through OnDismissChild and
 * can also close the parent.
 */
package org.galsavik.meet.chat.fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galsavik.meet.lite.R
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.data.OnDismissChild
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible

/**
 * One-to-one chat with a participant, opened from the in-call chat (ChatFragment.openPrivateChat)
 * as its child dialog. It shares the chat screen of ChatMainFragment; closing it returns to the
 * call's group chat, the call button returns to the call.
 */
class PrivateChatFragment : ChatMainFragment(), ClosePrivateChat {

    /**
     * Set through setRefreshTokenExpired; while true, handleAttachFileClick does not open the file
     * chooser.
     */
    private var isRefreshTokenExpired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The order matters: readBundle must fill the fields before createViewModel and the
        // parent's onCreateView read them.
        readBundle()
        createViewModel(true)
        // The !! assumes the parent always returns a view; a null would throw here.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // A missing name gives an empty title rather than "null".
        binding.toolbarBinding.textTitle.text = conversationName ?: ""
        binding.toolbarBinding.buttonMeet.gone()
        binding.toolbarBinding.buttonMore.gone()
        // The second argument is a distinct code from 0 to 5, one for each button, so that a
        // single listener class can serve them all.
        binding.toolbarBinding.buttonCall.setOnClickListener(PrivateChatClickListener(this, 0))
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(PrivateChatClickListener(this, 1))
        binding.headerBinding.buttonAttachment.setOnClickListener(PrivateChatClickListener(this, 2))
        binding.headerBinding.buttonAttachmentOpen.setOnClickListener(PrivateChatClickListener(this, 3))
        binding.headerBinding.buttonSend.setOnClickListener(PrivateChatClickListener(this, 4))
        binding.headerBinding.buttonSendMessage.setOnClickListener(PrivateChatClickListener(this, 5))
        binding.headerBinding.editTextMessage.setRichTextEditorInterface(this)
        // The attachment button shows only when isGuestAllowedFile() is false and file attachments
        // are enabled in the preferences.
        if (!isGuestAllowedFile() && ChatUtil.isFileAttachmentEnabled(sharedPreferencesManager)) {
            binding.headerBinding.buttonAttachment.visible()
        } else {
            binding.headerBinding.buttonAttachment.gone()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This replaces any adapter the parent set in its onViewCreated, because it is assigned
        // after the super call.
        chatMessagesAdapter = org.galsavik.meet.chat.view.adapter.ChatMessagesAdapter(
            requireActivity(), mUserModel, this, isGuestAllowedFile(), isInCallChat(),
            usernameList, sharedPreferencesManager, ownersIsOTTList
        )
        binding.listView.adapter = chatMessagesAdapter
        initializeViews()
        // This reapplies the mode read from the bundle; an earlier call would have stored only the
        // flag, because no view existed yet.
        applyClassroomMode(isClassroomMode)
    }

    /**
     * The parameters ChatFragment opens the private chat with: the two members, the participant's
     * thread (if any) and the call's names.
     */
    private fun readBundle() {
        val params = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable is used; older versions fall back to the
                // deprecated untyped call.
                it.getParcelable(ChatParams.CHAT_PARAMS, ChatParams.Params::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<ChatParams.Params>(ChatParams.CHAT_PARAMS)
            }
        } ?: return
        chatParams = params
        // A private chat is always treated as both in-call and in-meeting, whatever the params
        // say.
        isInCallChat = true
        isInMeetingChat = true
        isGuest = params.isGuest
        isClassroomMode = params.isClassroomMode
        isSCIOfficial = params.isSCIOfficial
        isStartChat = params.isStartChat
        members = params.members
        usernameList = params.usernameList
        jioParticipantList = params.agoraParticipantList
        conversationName = params.name
        contextId = params.context
        mMeetingId = params.meetingId
        inCallConversationId = params.inCallConversationId
        // An empty conversationId means there is no thread yet, so conversationId and
        // conversationEntity stay unset.
        if (params.conversationId.isNotEmpty()) {
            conversationId = params.conversationId
            conversationEntity = ChatUtil.getUpdatedConversationEntity(
                params, params.conversationId, params.context, params.name
            )
        }
    }

    /**
     * Restricted (classroom) mode hides the editor, as in the call's group chat.
     */
    fun applyClassroomMode(isRestricted: Boolean) {
        isClassroomMode = isRestricted
        // Before the view exists only the flag is saved; onViewCreated applies it to the views
        // later.
        if (view == null) return
        if (isRestricted) {
            binding.headerBinding.groupEditor.gone()
            binding.headerBinding.buttonAttachment.gone()
            binding.headerBinding.layoutRestricted.constraintParentRestricted.visible()
        } else {
            binding.headerBinding.groupEditor.visible()
            binding.headerBinding.layoutRestricted.constraintParentRestricted.gone()
        }
    }

    override fun closePrivateChat() {
        // false closes only this dialog, so the call's group chat stays open.
        closeChatFragment(isCloseActivity = false)
    }

    /**
     * The parent (the call's chat) gets its listeners back through OnDismissChild.
     */
    override fun closeChatFragment(isCloseActivity: Boolean) {
        (parentFragment as? OnDismissChild)?.onDismissChild()
        // The parent is notified first; with true it is then asked to close itself and its
        // activity path as well.
        if (isCloseActivity) {
            (parentFragment as? ChatMainFragment)?.closeChatFragment(true)
        }
        // State loss is allowed, so dismissing still works after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK counts, and only outside classroom mode.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && !isClassroomMode) {
            // getDetailPath copies the file into filesDir and returns its path, or an empty path
            // if the uri cannot be read. uploadFileToCloud is called with the uri in either case.
            data?.data?.let { uri ->
                setUploadedFilePath(CloudFileUploadAdapter.getDetailPath(uri, requireContext()).first)
                uploadFileToCloud(uri)
            }
        }
    }

    override fun onAttachmentOptionClicked(message: ChatMessage) {
        showMessageMenuOptions(message, binding.listView)
    }

    override fun deleteMessageFromDb(message: ChatMessage) {
        deleteMessageFromDatabase(message.messageId)
    }

    override fun onConversationImageViewClicked(message: ChatMessage, requestCode: Int) {
        ChatUtil.getMessageAttachment(message)?.let {
            // A null conversationId is passed as an empty string. The boolean is true when the
            // sender id equals the stored owner id, that is, when the message is the user's own.
            launchPDFViewer(
                null, it.fileName, it.downloadURL, conversationId ?: "", it.documentURL, it.fileID,
                message.messageId, message.senderId == sharedPreferencesManager.getGetOwnerId(), message
            )
        }
    }

    override fun onDelete(conversationId: String, selectedItems: List<ChatMessage>) {
        // Deletion runs through ChatDialogNavigator with this view lifecycle, so observers end
        // when the view is destroyed.
        ChatDialogNavigator.dialogDeleteFile(
            requireContext(), conversationId, selectedItems, chatMainViewModel, isAdded, activity,
            viewLifecycleOwner, sharedPreferencesManager
        )
    }

    override fun showMessageMenu(message: ChatMessage, view: View) {
        showMessageMenuOptions(message, view)
    }

    override fun setRefreshTokenExpired(value: Boolean) {
        isRefreshTokenExpired = value
    }

    /**
     * This is always false, so the expiry bottom view is never shown from this screen.
     */
    override fun shouldShowExpiryBottom(): LiveData<Boolean> = MutableLiveData(false)

    override fun onStyleButtonStateChange(bold: Boolean, italic: Boolean, underline: Boolean) {
        binding.headerBinding.buttonBold.isSelected = bold
        binding.headerBinding.buttonItalic.isSelected = italic
        // The underline flag drives the strike-through button.
        binding.headerBinding.buttonStrikeThrough.isSelected = underline
    }

    companion object {
        const val TAG = "PrivateChatFragment"

        /**
         * Back to the call: the private chat and the call's chat close.
         */
        @JvmStatic
        fun handleOpenCallClick(fragment: PrivateChatFragment, view: View?) {
            // Passing true closes both this dialog and the parent chat, which returns the user to
            // the call.
            fragment.closeChatFragment(isCloseActivity = true)
        }

        @JvmStatic
        fun handleCloseClick(fragment: PrivateChatFragment, view: View?) {
            fragment.closePrivateChat()
        }

        /**
         * Opens or hides the attach row under the editor.
         */
        @JvmStatic
        fun handleAttachClick(fragment: PrivateChatFragment, view: View?) {
            val attachOpen = fragment.binding.headerBinding.buttonAttachmentOpen
            // This toggles the row: a visible row is hidden, and a gone or invisible row is shown.
            if (attachOpen.visibility == View.VISIBLE) attachOpen.gone() else attachOpen.visible()
        }

        @JvmStatic
        fun handleAttachFileClick(fragment: PrivateChatFragment, view: View?) {
            // Any file shared earlier is cleared before a new pick.
            fragment.setUriShareFile(null)
            // The chooser opens only when uploadFileClicked is set and the refresh token has not
            // expired; otherwise the click does nothing beyond clearing the uri.
            if (fragment.uploadFileClicked && !fragment.isRefreshTokenExpired) {
                fragment.showFileChooser()
            }
        }

        @JvmStatic
        fun handleSendButtonClick(fragment: PrivateChatFragment, view: View?) {
            // The button and the icon both send through the same sendMessage path.
            fragment.sendMessage()
        }

        @JvmStatic
        fun handleSendIconClick(fragment: PrivateChatFragment, view: View?) {
            fragment.sendMessage()
        }
    }
}
