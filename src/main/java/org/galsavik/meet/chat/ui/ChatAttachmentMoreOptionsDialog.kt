/*
 * Bottom sheet offering download, delete and info actions for a chat attachment. onViewCreated
 * hides the download and delete rows unless the constructor flags ask for them, then wires the
 * three text rows to static handlers in the companion. Each handler reports one ChatOptions value
 * to the listener and then closes the sheet. No branch hides the info row.
 */
package org.galsavik.meet.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import databinding.BottomSheetAttachmentMoreOptionsBinding
import org.galsavik.meet.chat.model.ChatOptions
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment

class ChatAttachmentMoreOptionsDialog(
    private val showDownloadOption: Boolean = false,
    private val showDeleteOption: Boolean = false,
    private val chatAttachmentMoreOptionSelectionListener: ChatAttachmentMoreOptionSelectionListener? = null
) : ViewBindingBottomSheetDialogFragment<BottomSheetAttachmentMoreOptionsBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than show options that act on nothing.
        if (chatAttachmentMoreOptionSelectionListener == null) return dismissAllowingStateLoss()
        // The label and its icon are hidden together; only the text views get click listeners, so
        // the icons take no taps.
        if (!showDownloadOption) {
            binding.textDownloadOption.gone()
            binding.imageDownload.gone()
        }

        if (!showDeleteOption) {
            binding.textDeleteOption.gone()
            binding.imageDelete.gone()
        }

        binding.textDownloadOption.setOnClickListener { `clickDownload$lambda$1`(this, it) }

        binding.textDeleteOption.setOnClickListener { `clickDelete$lambda$0`(this, it) }

        binding.textInfoOptions.setOnClickListener { `clickViewInfo$lambda$2`(this, it) }
    }

    /**
     * Inflated without a parent view group.
     */
    override fun provideBinding(inflater: LayoutInflater): BottomSheetAttachmentMoreOptionsBinding {
        return BottomSheetAttachmentMoreOptionsBinding.inflate(inflater)
    }

    /**
     * Called once per tap with DOWNLOAD_FILE, DELETE_FILE or VIEW_INFO, just before the sheet
     * dismisses itself.
     */
    interface ChatAttachmentMoreOptionSelectionListener {
        fun onOptionSelected(chatOptions: ChatOptions)
    }

    companion object {
        const val TAG = "ChatAttachmentMoreOptionsDialog"

        // The handlers of the click lambdas above, which ChatAttachmentClickListener names.
        @JvmStatic
        fun `clickDownload$lambda$1`(dialog: ChatAttachmentMoreOptionsDialog, view: View?): Unit = with(dialog) {
            chatAttachmentMoreOptionSelectionListener?.onOptionSelected(ChatOptions.DOWNLOAD_FILE)
            // Dismissing with state loss allowed means a tap that arrives after the host has saved
            // its state closes the sheet instead of throwing.
            dismissAllowingStateLoss()
        }

        @JvmStatic
        fun `clickDelete$lambda$0`(dialog: ChatAttachmentMoreOptionsDialog, view: View?): Unit = with(dialog) {
            chatAttachmentMoreOptionSelectionListener?.onOptionSelected(ChatOptions.DELETE_FILE)
            dismissAllowingStateLoss()
        }

        @JvmStatic
        fun `clickViewInfo$lambda$2`(dialog: ChatAttachmentMoreOptionsDialog, view: View?): Unit = with(dialog) {
            chatAttachmentMoreOptionSelectionListener?.onOptionSelected(ChatOptions.VIEW_INFO)
            dismissAllowingStateLoss()
        }
    }

}
