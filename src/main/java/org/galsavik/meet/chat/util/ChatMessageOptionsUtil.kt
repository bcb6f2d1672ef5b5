/*
 * Binds chat message rows and builds the long-press options popup for one message. For a row, the
 * adapter's view holder is switched between its deleted and active look and given a read-receipt
 * icon. Soft-deleted messages whose grace period has passed are handed back to the click listener
 * for removal. For the popup, createDialog and inflateDialogBinding come first; setupButtons and
 * setupMessageAttachments then choose which options show and wire them to the clipboard, the
 * delete callback or the option listener, and setPosition places the window near the tapped
 * message. The object holds no state; everything lives in the passed views, preferences and
 * message.
 */
package org.galsavik.meet.chat.util

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.util.JioUtils
import app.databinding2.MessageOptionsDialogBinding
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ChatOptions
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog
import org.galsavik.meet.chat.view.adapter.ChatMessagesAdapter
import org.galsavik.meet.common.extensions.Extensions.gone
import org.galsavik.meet.common.extensions.markDownChatMessage
import org.galsavik.meet.common.extensions.Extensions.visible
import org.galsavik.meet.common.extensions.getCurrentTime
import org.galsavik.meet.common.extensions.markDownChatMessage
import org.galsavik.meet.common.util.loadCoilRequest
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.libraries.richtexteditor.components.MarkdownConverter
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

object ChatMessageOptionsUtil {
    /**
     * Only the statuses "toBeDeleted" and "active" change anything; any other status, or a null
     * message, leaves every view as the last call set it, so a reused holder keeps its earlier
     * state. The deleted branch also hides the receipt and options icon, and
     * showMessageMenuOptions later reads the deleted view's visibility to decide whether a menu
     * may open.
     */
    fun updateMessageStatus(
        message: ChatMessage?,
        viewHolder: ChatMessagesAdapter.ViewHolder,
        context: Context
    ) {
        message?.let { it ->
            if (it.status == "toBeDeleted") {
                gone(viewHolder.messageTextView)
                gone(viewHolder.newThumbnail)
                gone(viewHolder.newThumbnailTitle)
                gone(viewHolder.downloadedImage)
                gone(viewHolder.newAttachmentLayout)
                gone(viewHolder.optionsImage)
                gone(viewHolder.playIcon)
                visible(viewHolder.deletedTextMessageView)
                gone(viewHolder.messageReceipt)
                viewHolder.deletedTextMessageView.text = context.getString(R.string.deleted_msg)
                // Passing the current typeface with ITALIC keeps the font family and forces
                // italic; the active branch hides this view instead of resetting the style.
                viewHolder.deletedTextMessageView.setTypeface(
                    viewHolder.deletedTextMessageView.typeface,
                    Typeface.ITALIC
                )
                viewHolder.messageLayout.contentDescription =
                    context.getString(R.string.deleted_msg)
            } else if (it.status == "active") {
                visible(viewHolder.messageTextView)
                gone(viewHolder.deletedTextMessageView)
                // The accessibility label is the message text immediately followed by the "hh:mm
                // a" timestamp, with no separator between them.
                viewHolder.messageLayout.contentDescription =
                    (it.messageComponent?.text.toString().plus(
                        DateTimeUtility.getChatMessageTimeStamp(
                            it.createdOn,
                            "hh:mm a"
                        )
                    ))
            }
        }
    }


    fun updateMessageReadReceipt(
        message: ChatMessage?,
        viewHolder: ChatMessagesAdapter.ViewHolder,
        context: Context
    ) {
        // A positive count shows the sent icon and zero shows the read icon. A negative count, a
        // null count or a null message matches neither case, and neither branch ever hides the
        // receipt, so it keeps its earlier icon and visibility.
        message?.unreadCount?.let {
            if (it.toInt() > 0) {
                viewHolder.messageReceipt.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_sent_receipt
                    )
                )
                visible(viewHolder.messageReceipt)
            }
            if (it.toInt() == 0) {
                viewHolder.messageReceipt.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_read_receipt
                    )
                )
                visible(viewHolder.messageReceipt)
            }
        }
    }


    fun showMessageMenuOptions(
        viewHolder: ChatMessagesAdapter.ViewHolder,
        message: ChatMessage?,
        onItemClickListener: ChatMessagesAdapter.OnItemClickListener
    ) {
        message?.let {
            // Deleted messages never open a menu; this depends on updateMessageStatus having
            // already run for this message on the same holder.
            if (viewHolder.deletedTextMessageView.visibility != View.VISIBLE) {
                onItemClickListener.showMessageMenu(it, viewHolder.messageTextView)
            }
        }
    }

    fun removeMessageFromDb(
        message: ChatMessage?,
        onItemClickListener: ChatMessagesAdapter.OnItemClickListener,
        preferences: SharedPreferencesManager
    ): Boolean {
        // Both times are in the units returned by getCurrentTime and getLongTime. For example,
        // with a current time of 10000, a modifiedOn of 4000 and a deletion time of 5000, the gap
        // of 6000 exceeds 5000, so removal is requested and true is returned. A status of "active"
        // or a gap of exactly 5000 returns false.
        if (message?.status == "toBeDeleted" && ((getCurrentTime() - DateTimeUtility.getLongTime(message.modifiedOn)) > preferences.getMessageDeletionTime)) {
            onItemClickListener.deleteMessageFromDb(message)
            return true
        }
        return false
    }

    fun setupTime(timeView: TextView, message: ChatMessage) {
        timeView.text = DateTimeUtility.getChatMessageTimeStamp(message.createdOn, "hh:mm a")
    }

    fun setupMarkdown(markdownView: TextView, message: ChatMessage) {
        markdownView.text = MarkdownConverter().markdownToSpan(
            markDownChatMessage(message.messageComponent?.text.toString().trim())
        )
    }

    fun setupButtons(
        context: Context,
        dialogBinding: MessageOptionsDialogBinding,
        dialog: Dialog,
        pref: SharedPreferencesManager,
        message: ChatMessage,
        chatOptionSelectionListener: ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener,
        callback: () -> Unit
    ) {
        // A sender that is not the stored owner loses both the delete option and the guideline1
        // spacer next to it.
        val amIOwner = pref.getOwnerId == message.senderId
        val deleteOption = dialogBinding.deleteMessage
        if (!amIOwner) {
            gone(deleteOption)
            gone(dialogBinding.guideline1!!)
        } else {
            visible(dialogBinding.guideline1!!)
            visible(deleteOption)
        }
        // Runs after the ownership check on purpose, so a signed-out user (a meeting's guest) gets
        // the delete option for a message they sent as that guest; moving it above would let the
        // owner branch hide it again.
        if (!pref.isLoggedIn() && message.senderId == pref.getGuestUserId) {
            // Only the delete option is re-shown here; guideline1 stays hidden, as the owner
            // branch left it.
            visible(deleteOption)
        }

        val copyOption = dialogBinding.copyMessage
        // Copy is hidden for blank text and for a lone zero-width space
        if (message.messageComponent?.text?.trim()?.isEmpty() != true &&
            message.messageComponent?.text?.trim() != "\u200b"
        ) {
            // A null text also reaches this branch, because both null-safe comparisons differ from
            // their targets; copying it then puts an empty clip on the clipboard.
            visible(copyOption)
        } else {
            gone(copyOption)
        }

        // Without attachments, the caller's callback deletes the message. With attachments, the
        // option listener gets DELETE_FILE instead. The dialog closes in both cases.
        deleteOption!!.setOnClickListener {
            if (message.messageComponent?.messageAttachments.isNullOrEmpty()) {
                callback.invoke()
            } else {
                chatOptionSelectionListener.onOptionSelected(ChatOptions.DELETE_FILE)
            }
            dialog.dismiss()
        }
        // The null-safe calls skip wiring when the binding lacks these views; the handlers are the
        // same ones exposed below.
        dialogBinding.fileInfo?.setOnClickListener { onViewInfoClick(chatOptionSelectionListener, it) }
        dialogBinding.download?.setOnClickListener { onDownloadClick(chatOptionSelectionListener, it) }
        copyOption.setOnClickListener {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val converter = MarkdownConverter()
            // The clip is the trimmed raw text after markdownToSpan only, without the
            // markDownChatMessage pass that setupMarkdown applies. onCopyClick builds the same
            // clip.
            manager.setPrimaryClip(
                ClipData.newPlainText(
                    "text",
                    converter.markdownToSpan(message.messageComponent?.text?.trim() ?: "")
                )
            )
            dialog.dismiss()
        }
    }

    /**
     * With TOP or CENTER_HORIZONTAL gravity, lp.x and lp.y act as offsets from the top centre of
     * the screen. Example: a root width of 600 and an anchor width of 200 give an xOffset of 200;
     * with the anchor at x=300, an own message gives 300-200=100 and another sender's message
     * gives 200-300=-100.
     */
    fun setPosition(
        dialog: Dialog,
        anchor: View,
        dialogBinding: MessageOptionsDialogBinding,
        isMyMessage: Boolean
    ) {
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x = location[0]
        var y = location[1]
        val textViewHeight = anchor.height
        // This is the full display height from the system resources, not the height of the dialog
        // window.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // The root's width and height read 0 until the dialog has been laid out, so calling this
        // earlier centres on the anchor width alone and leaves the popup unraised.
        var xOffset = (dialogBinding.root.width - anchor.width) / 2
        val yOffset = 150
        xOffset = if (isMyMessage) {
            x - xOffset
        } else {
            xOffset - x
        }
        // Example: an anchor at y=1800 with height 100 on a 2000-pixel screen gives
        // 1800+100+150=2050, which is at least 2000, so the popup moves above the anchor by its
        // own height (a 400-pixel root gives 1400). Otherwise it only moves up by 100.
        if (y + textViewHeight + yOffset >= screenHeight) {
            y = y - dialogBinding.root.height
        } else {
            y -= 100
        }

        lp?.x = xOffset
        lp?.y = y
        window?.attributes = lp
    }

    fun setupMessageAttachments(
        dialogBinding: MessageOptionsDialogBinding,
        message: ChatMessage,
        pref: SharedPreferencesManager
    ) {
        // Only the first attachment drives the preview and download image; any further attachments
        // are not used here.
        message.messageComponent?.messageAttachments?.let {
            if (it.isNotEmpty()) {
                val user = JioUtils.fetchUserDetails(dialogBinding.root.context)
                val thumbnail = FileUtil.getFileThumbnailByMimeType(it[0].fileName)
                val ivDownload = dialogBinding.downloadImage
                // The mime-type thumbnail is passed twice to loadCoilRequest, and the URL is built
                // from the current user's id and the conversation.
                ivDownload!!.loadCoilRequest(
                    JioUtils.getGlideURL(
                        it[0].downloadURL, message.conversationId,
                        user.userId, dialogBinding.root.context
                    ), thumbnail, thumbnail
                )
                visible(ivDownload)
                // This repeats the ownership test in setupButtons, so the delete spacer shows only
                // for the owner.
                if (pref.getOwnerId == message.senderId) {
                    visible(dialogBinding.guideline1!!)
                }
                // The non-null assertions hold when the binding comes from inflateDialogBinding,
                // which returns only after finding these views.
                visible(dialogBinding.guideline2!!)
                visible(dialogBinding.download!!)
                visible(dialogBinding.fileInfo!!)
                visible(dialogBinding.guideline3!!)
            }
        }
    }

    fun createDialog(context: Context): Dialog {
        // ColorDrawable(0) is fully transparent, so only the layout's own drawables show; the dim
        // amount of 0.9 darkens the screen behind the popup heavily.
        val dialog = Dialog(context, R.style.full_screen_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setDimAmount(0.9f)
        return dialog
    }

    fun inflateDialogBinding(
        context: Context,
    ): MessageOptionsDialogBinding {
        // With no parent and attachToRoot false, the root's layout params are not resolved against
        // any parent here.
        val view = LayoutInflater.from(context).inflate(R.layout.message_options_menu, null, false)
        // Id of the first required child view that is missing, reported below
        var missingId = R.id.barrier
        // Each step stores the next id in missingId before looking it up, so a failure reports the
        // first absent view in this fixed order. barrier, layout_chatBubble, messageLayout,
        // messageReceipt and optionLayout are checked but not kept in the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.copyMessage
            val copyMessage = ViewBindings.findChildViewById<TextView>(view, R.id.copyMessage)
            if (copyMessage != null) {
                missingId = R.id.deleteMessage
                val deleteMessage = ViewBindings.findChildViewById<TextView>(view, R.id.deleteMessage)
                if (deleteMessage != null) {
                    missingId = R.id.download
                    val download = ViewBindings.findChildViewById<TextView>(view, R.id.download)
                    if (download != null) {
                        missingId = R.id.download_image
                        val downloadImage = ViewBindings.findChildViewById<ImageView>(view, R.id.download_image)
                        if (downloadImage != null) {
                            missingId = R.id.fileInfo
                            val fileInfo = ViewBindings.findChildViewById<TextView>(view, R.id.fileInfo)
                            if (fileInfo != null) {
                                missingId = R.id.guideline1
                                val guideline1 = ViewBindings.findChildViewById<View>(view, R.id.guideline1)
                                if (guideline1 != null) {
                                    missingId = R.id.guideline2
                                    val guideline2 = ViewBindings.findChildViewById<View>(view, R.id.guideline2)
                                    if (guideline2 != null) {
                                        missingId = R.id.guideline3
                                        val guideline3 = ViewBindings.findChildViewById<View>(view, R.id.guideline3)
                                        if (guideline3 != null) {
                                            missingId = R.id.id_message
                                            val idMessage =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.id_message)
                                            if (idMessage != null) {
                                                missingId = R.id.id_message_timeStamp
                                                val idMessageTimeStamp = ViewBindings.findChildViewById<TextView>(
                                                    view,
                                                    R.id.id_message_timeStamp
                                                )
                                                if (idMessageTimeStamp != null) {
                                                    missingId = R.id.layout_chatBubble
                                                    if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                            view,
                                                            R.id.layout_chatBubble
                                                        ) != null
                                                    ) {
                                                        missingId = R.id.messageLayout
                                                        if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                                view,
                                                                R.id.messageLayout
                                                            ) != null
                                                        ) {
                                                            missingId = R.id.messageReceipt
                                                            if (ViewBindings.findChildViewById<ImageView>(
                                                                    view,
                                                                    R.id.messageReceipt
                                                                ) != null
                                                            ) {
                                                                missingId = R.id.optionLayout
                                                                if (ViewBindings.findChildViewById<ConstraintLayout>(
                                                                        view,
                                                                        R.id.optionLayout
                                                                    ) != null
                                                                ) {
                                                                    // The root is cast to ConstraintLayout; a layout
                                                                    // with a different root type throws
                                                                    // ClassCastException here rather than the
                                                                    // missing-view error.
                                                                    return MessageOptionsDialogBinding(
                                                                        view as ConstraintLayout,
                                                                        copyMessage,
                                                                        deleteMessage,
                                                                        download,
                                                                        downloadImage,
                                                                        fileInfo,
                                                                        guideline1,
                                                                        guideline2,
                                                                        guideline3,
                                                                        idMessage,
                                                                        idMessageTimeStamp
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The message menu's copy option (ClickDispatchListener case 1): the text after markdown
     * conversion goes to the clipboard and the menu closes.
     */
    fun onCopyClick(context: Context, message: ChatMessage, dialog: Dialog, view: View?) {
        // The clip content matches the copy option wired in setupButtons, so both paths put the
        // same text on the clipboard.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(
            ClipData.newPlainText(
                "text",
                MarkdownConverter().markdownToSpan(message.messageComponent?.text?.trim() ?: "")
            )
        )
        // The dialog closes only after the clip is set.
        dialog.dismiss()
    }

    // The file info and download options (ChatMessageOptionClickListener selector 0 and the rest).
    @JvmStatic
    fun onViewInfoClick(
        chatOptionSelectionListener: ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener,
        view: View?
    ) {
        // Only the option constant reaches the listener, which decides how VIEW_INFO is handled.
        chatOptionSelectionListener.onOptionSelected(ChatOptions.VIEW_INFO)
    }

    @JvmStatic
    fun onDownloadClick(
        chatOptionSelectionListener: ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener,
        view: View?
    ) {
        // The listener receives DOWNLOAD_FILE and decides which attachment to fetch.
        chatOptionSelectionListener.onOptionSelected(ChatOptions.DOWNLOAD_FILE)
    }
}
