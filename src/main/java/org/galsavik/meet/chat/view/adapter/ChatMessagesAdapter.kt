/*
 * Renders a paged chat conversation in a RecyclerView using three row layouts: messages from the
 * owner or guest user, messages from anyone else, and system rows whose action is "recording".
 * Each bind reads the neighbouring items through getItem to choose bubble corner shapes, top
 * margins, whether the sender's name and photo show, and where a date header appears, so how a row
 * looks depends on item order. Row clicks and long-clicks go through static handlers in the
 * companion object to the host's OnItemClickListener. State shared across binds includes the chat
 * mode, group members, username map, the last attachment popup and the today/yesterday strings.
 * Recording rows also own a LiveData observer that is removed on rebind and on recycling.
 */
package org.galsavik.meet.chat.view.adapter

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.galsavik.meet.lite.R
import com.vallelia.jio.jiosdk.util.JioUtils
import databinding.ItemChatMeetingRecordingBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.model.ChatMeetingRecording
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ChatMode
import org.galsavik.meet.chat.model.MessageAttachment
import org.galsavik.meet.chat.util.ChatMessageOptionsUtil
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.util.FileUtil
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.disableOrEnableView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.loadChatImage
import org.galsavik.meet.common.extensions.loadPhoto
import org.galsavik.meet.common.extensions.markDownChatMessage
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.ViewUtility
import org.galsavik.meet.common.util.loadCoilRequest
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.richtexteditor.components.MarkdownConverter
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * An adapter to render messages in a chat conversation
 *
 */
class ChatMessagesAdapter(
    val context: Context,
    val userModel: LocalSyncContacts?,
    private val onItemClickListener: OnItemClickListener,
    val isGuest: Boolean,
    private val isInCallChat: Boolean,
    var usernameList: HashMap<String, String>?,
    internal val sharedPreferencesManager: SharedPreferencesManager,
    var ownersIsOTTList: HashMap<String, Boolean>? = HashMap()
) : PagedListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatComparator) {

    /**
     * Serves as the DiffUtil callback for the paged list and holds the static click handlers. The
     * row lambdas pass the adapter in explicitly, so these handlers read adapter state through
     * with(adapter).
     */
    companion object ChatComparator : DiffUtil.ItemCallback<ChatMessage>() {
        /**
         * An attachment row's options button (ClickDispatchListener case 2): the row's own click
         * handler, set in onBindViewHolder, opens the download/delete/information menu.
         */
        fun showAttachmentOptionsMenu(
            adapter: ChatMessagesAdapter,
            holder: RecyclerView.ViewHolder,
            message: ChatMessage,
            view: View?
        ) {
            (holder as? ViewHolder)?.optionsImage?.callOnClick()
        }

        /**
         * View types returned by getItemViewType and matched in onCreateViewHolder and
         * onViewRecycled. Sent and received rows share the ViewHolder class; only the recording
         * type uses MeetingRecordingViewHolder.
         */
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
        private const val VIEW_TYPE_MEETING_RECORDING = 3

        /**
         * Rows match by messageId, so a message keeps its row when items shift position.
         */
        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.messageId == newItem.messageId
        /**
         * Contents are compared only by modifiedOn. A change that leaves modifiedOn unchanged is
         * not treated as a content change, and the row is not rebound by the diff.
         */
        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.modifiedOn == newItem.modifiedOn

        // The handlers of the row click and long-click lambdas in onBindViewHolder and
        // bindRecordingViewType, which ChatMessageClickListener, ChatMessageLongClickListener and
        // ChatMeetingRecordingClickListener name.
        @JvmStatic
        fun onMessageLongClick(adapter: ChatMessagesAdapter, viewHolder: RecyclerView.ViewHolder, item: ChatMessage?, view: View?): Boolean = with(adapter) {
            // The cast assumes a message ViewHolder. This handler is attached only to
            // messageTextView on ViewHolder rows, never to recording rows.
            val holder = viewHolder as ViewHolder
            // The menu opens only when message deletion is enabled. The handler still returns true
            // in every case, so the long press is consumed even when no menu appears.
            if (sharedPreferencesManager.isMessageDeleteEnabled) {
                ChatMessageOptionsUtil.showMessageMenuOptions(holder, item, onItemClickListener)
            }
            true
        }

        @JvmStatic
        fun onNonGuestLongClick(adapter: ChatMessagesAdapter, viewHolder: RecyclerView.ViewHolder, item: ChatMessage?, view: View?): Boolean = with(adapter) {
            // Used for the long press on an attachment image. Guests get false, so the long press
            // is not consumed and the view's default handling continues.
            val holder = viewHolder as ViewHolder
            if (!isGuest) {
                ChatMessageOptionsUtil.showMessageMenuOptions(holder, item, onItemClickListener)
                true
            } else {
                false
            }
        }

        @JvmStatic
        fun onAttachmentOptionsClick(adapter: ChatMessagesAdapter, item: ChatMessage, view: View?): Unit = with(adapter) {
            // Reached from the moreOption icon of the file-card attachment layout.
            onItemClickListener.onAttachmentOptionClicked(item)
        }

        @JvmStatic
        fun onAttachmentImageClick(adapter: ChatMessagesAdapter, item: ChatMessage, view: View?): Unit = with(adapter) {
            // Passes 0 as the request code. The attachment popup passes R.id.download_file or
            // R.id.file_information instead, so the listener receives different codes for a plain
            // tap and a menu choice.
            onItemClickListener.onConversationImageViewClicked(item, 0)
        }

        @JvmStatic
        fun onMessageImageClick(adapter: ChatMessagesAdapter, item: ChatMessage, view: View?): Unit = with(adapter) {
            // Same call as onAttachmentImageClick, bound to the image-style attachment view
            // downloadedImage.
            onItemClickListener.onConversationImageViewClicked(item, 0)
        }

        @JvmStatic
        fun onPlayRecordingClick(adapter: ChatMessagesAdapter, recordingItem: ChatMeetingRecording, isExpired: Boolean?, userId: String, view: View?): Unit = with(adapter) {
            // isExpired is nullable, and only true counts as expired. A null value, produced when
            // the expiry lookup returns null, is treated like false when deciding on the expired
            // dialog.
            onItemClickListener.onPlayMeetingRecording(
                recordingItem,
                canShowRecordingExpiredDialog(isExpired == true, userId),
                userId
            )
        }

        @JvmStatic
        fun downloadRecordingOnClick(adapter: ChatMessagesAdapter, recordingItem: ChatMeetingRecording, isExpired: Boolean?, userId: String, view: View?): Unit = with(adapter) {
            // Builds the same dialog flag as playback, so play and download react identically to
            // an expired recording.
            onItemClickListener.onDownloadMeetingRecording(
                recordingItem,
                canShowRecordingExpiredDialog(isExpired == true, userId),
                userId
            )
        }
    }

    /**
     * The most recently opened attachment options popup. Each tap on an options icon replaces it,
     * and dismissPopupMenu closes only this one.
     */
    private var popup: PopupMenu? = null
    /**
     * Stays null until setChatMode is called, and always stays null for in-call chats. Because
     * null is not NORMAL_CHAT, received rows in that state show the sender's name and photo.
     */
    private var chatMode: ChatMode? = null
    /**
     * Group members checked first when resolving a received message's sender name. It is null
     * until setGroupUserData is called.
     */
    private var listGroupUsersData: ArrayList<LocalSyncContacts>? = null
    /**
     * Computed once from the context's locale. Date headers, the neighbour date comparison and the
     * today/yesterday strings all use this pattern, so the strings can be compared directly.
     */
    private var requiredDateFormat: String = LocaleManager.getDateFormatForChatMultilingual(context)
    /**
     * Set by getTodayYesterdayDate in init and compared as plain strings against each message's
     * formatted date to pick the "today" label.
     */
    private lateinit var today: String
    /**
     * Formatted the same way as today from the date one day earlier, and used for the "yesterday"
     * label.
     */
    private lateinit var yesterday: String

    /**
     * Property initializers and init blocks run in declaration order, so requiredDateFormat is
     * already set when this runs and formats both strings.
     */
    init {
        getTodayYesterdayDate()
    }

    /**
     * Looks up every view by id once per inflation. Both the sent and the received layouts are
     * wrapped by this class, so each layout must contain every id listed here, or the non-null
     * field declarations fail.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chatBubbleLayout: ConstraintLayout = itemView.findViewById(R.id.layout_chatBubble)
        val messageTextView: TextView = itemView.findViewById(R.id.id_message)
        val deletedTextMessageView: TextView = itemView.findViewById(R.id.deleted_message_text)
        val timeStampTextView: TextView = itemView.findViewById(R.id.id_message_timeStamp)
        val dateHeaderGroup: Group = itemView.findViewById(R.id.group_dateHeader)
        val dateHeader: TextView = itemView.findViewById(R.id.dateHeader)
        val userInitials: TextView = itemView.findViewById(R.id.usernameCircleText)
        val userName: TextView = itemView.findViewById(R.id.username)
        val profilePicture: ShapeableImageView = itemView.findViewById(R.id.userProfileImage)
        val relativeLayoutImage: RelativeLayout = itemView.findViewById(R.id.relativeLayoutImage)
        val downloadedImage: ImageView = itemView.findViewById(R.id.download_image)
        val optionsImage: ImageView = itemView.findViewById(R.id.options_image)
        val playIcon: ImageView = itemView.findViewById(R.id.icon_on_top)
        val systemMessage: TextView = itemView.findViewById(R.id.system_message)
        val newAttachmentLayout: ConstraintLayout = itemView.findViewById(R.id.newAttachmentLayout)
        val newThumbnail: ImageView = itemView.findViewById(R.id.uploadedFileThumbnailImage)
        val newThumbnailTitle: TextView = itemView.findViewById(R.id.fileTitleText)
        val messageLayout: ConstraintLayout = itemView.findViewById(R.id.messageLayout)
        val moreOption: ImageView = itemView.findViewById(R.id.moreOptionImage)
        /**
         * Passed to ChatMessageOptionsUtil.updateMessageReadReceipt, which runs only for the
         * sender's own messages when read receipts are enabled.
         */
        val messageReceipt: ImageView = itemView.findViewById(R.id.messageReceipt)
    }

    /**
     * Holds a manually assembled recording binding plus the single expiry observer that belongs to
     * the row's current bind.
     */
    class MeetingRecordingViewHolder(val binding: ItemChatMeetingRecordingBinding) : RecyclerView.ViewHolder(binding.root) {
        // The plan-expiry observer of the row's current bind, with the LiveData it observes.
        var expiryObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null

        /**
         * Removes the observer from the LiveData it was registered on and clears the pair. A
         * second call finds null and does nothing, so rebinding and recycling can both call it.
         */
        fun stopObservingExpiry() {
            expiryObserver?.let { (liveData, observer) -> liveData.removeObserver(observer) }
            expiryObserver = null
        }
    }

    override fun getItemViewType(position: Int): Int {
        when {
            // Checked before sender identity, so a recording row posted by the owner still gets
            // the recording layout.
            getItem(position)?.chatSystemComponent?.action == "recording" -> return VIEW_TYPE_MEETING_RECORDING
        }
        // A row counts as sent when the sender matches either the owner id or the guest user id.
        // The same rule decides isSender in onBindViewHolder, so layout and styling agree.
        return if (sharedPreferencesManager.getOwnerId == getItem(position)?.senderId || getItem(position)?.senderId == sharedPreferencesManager.getGuestUserId)
            VIEW_TYPE_MESSAGE_SENT else VIEW_TYPE_MESSAGE_RECEIVED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MESSAGE_SENT -> {
                // Sent messages inflate the sender layout into the shared ViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message_send, parent, false)
                ViewHolder(view)
            }
            VIEW_TYPE_MEETING_RECORDING -> {
                // The recording layout is inflated and its binding is built by hand from looked-up
                // children rather than by an inflate call on the binding class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_meeting_recording, parent, false)

                // Fails with the name of the first child view missing from the layout
                fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Each required child is found by id. The first id that is missing throws a
                // NullPointerException naming that resource, so a layout change fails at creation
                // and not later at bind.
                val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
                    ?: throw missingView(R.id.composeView)
                val groupDateHeader = ViewBindings.findChildViewById<Group>(view, R.id.groupDateHeader)
                    ?: throw missingView(R.id.groupDateHeader)
                val groupSystemMessageDateTime = ViewBindings.findChildViewById<Group>(view, R.id.groupSystemMessageDateTime)
                    ?: throw missingView(R.id.groupSystemMessageDateTime)
                val imageRecordingCopy = ViewBindings.findChildViewById<ImageView>(view, R.id.imageRecordingCopy)
                    ?: throw missingView(R.id.imageRecordingCopy)
                val imageRecordingDownload = ViewBindings.findChildViewById<ImageView>(view, R.id.imageRecordingDownload)
                    ?: throw missingView(R.id.imageRecordingDownload)
                val imageRecordingPlay = ViewBindings.findChildViewById<ImageView>(view, R.id.imageRecordingPlay)
                    ?: throw missingView(R.id.imageRecordingPlay)
                val layoutChatBubble = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutChatBubble)
                    ?: throw missingView(R.id.layoutChatBubble)
                val layoutRecordingThumbnail = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutRecordingThumbnail)
                    ?: throw missingView(R.id.layoutRecordingThumbnail)
                // The cast requires the recording layout's root to be a ConstraintLayout.
                val root = view as ConstraintLayout
                val textDateHeader = ViewBindings.findChildViewById<TextView>(view, R.id.textDateHeader)
                    ?: throw missingView(R.id.textDateHeader)
                val textIdTime = ViewBindings.findChildViewById<TextView>(view, R.id.textIdTime)
                    ?: throw missingView(R.id.textIdTime)
                // The file-size label only has to exist. It is not passed to the binding
                // constructor, and its text is never set here.
                ViewBindings.findChildViewById<TextView>(view, R.id.textRecordingFileSizeLabel)
                    ?: throw missingView(R.id.textRecordingFileSizeLabel)
                val textRecordingFileSizeValue = ViewBindings.findChildViewById<TextView>(view, R.id.textRecordingFileSizeValue)
                    ?: throw missingView(R.id.textRecordingFileSizeValue)
                val textRecordingLabel = ViewBindings.findChildViewById<TextView>(view, R.id.textRecordingLabel)
                    ?: throw missingView(R.id.textRecordingLabel)
                val textRecordingLength = ViewBindings.findChildViewById<TextView>(view, R.id.textRecordingLength)
                    ?: throw missingView(R.id.textRecordingLength)
                val textSystemDateHeader = ViewBindings.findChildViewById<TextView>(view, R.id.textSystemDateHeader)
                    ?: throw missingView(R.id.textSystemDateHeader)
                val textSystemMessage = ViewBindings.findChildViewById<TextView>(view, R.id.textSystemMessage)
                    ?: throw missingView(R.id.textSystemMessage)
                val viewDateDivider = ViewBindings.findChildViewById<View>(view, R.id.viewDateDivider)
                    ?: throw missingView(R.id.viewDateDivider)

                // Arguments are positional and must follow the binding constructor's parameter
                // order. Swapping two views of the same type would compile but bind the wrong
                // views.
                val binding = ItemChatMeetingRecordingBinding(
                    root, composeView, groupDateHeader, groupSystemMessageDateTime,
                    imageRecordingCopy, imageRecordingDownload, imageRecordingPlay, layoutChatBubble,
                    layoutRecordingThumbnail, textDateHeader, textIdTime, textRecordingFileSizeValue,
                    textRecordingLabel, textRecordingLength, textSystemDateHeader, textSystemMessage,
                    viewDateDivider
                )
                MeetingRecordingViewHolder(binding)
            }
            else -> {
                // Any view type other than sent or recording, which in practice means received,
                // uses the receiver layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false)
                ViewHolder(view)
            }
        }
    }

    /**
     * Runs when a row leaves the screen, before it is reused for another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The branch depends on itemViewType matching the holder class chosen in
        // onCreateViewHolder. Message rows get an empty spannable so spans and links from the old
        // message do not carry over. Recording rows drop their observer, because observeForever is
        // not tied to any lifecycle that would remove it.
        if (holder.itemViewType != VIEW_TYPE_MEETING_RECORDING) {
            (holder as ViewHolder).messageTextView.setText(SpannableString(""), TextView.BufferType.SPANNABLE)
        } else {
            (holder as MeetingRecordingViewHolder).stopObservingExpiry()
        }
    }

    /**
     * 1. Conditionally show/hide the message layout
     * 2. Load the profile pic with the initials
     * 3. Show the attachment bubble
     * 4. Connect the viewholders accordingly
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Paged placeholders can be null, so userId falls back to an empty string.
        val item = getItem(position)
        val userId = item?.senderId.orEmpty()
        // Sender ids of the items at position - 1 and position + 1, or an empty string at either
        // end of the list. They drive bubble shapes and spacing.
        val lastUserId = getLastChatMessageSenderId(position)
        val nextUserId = getNextChatMessageSenderId(position)
        // When removeMessageFromDb returns true, binding stops here and none of the row's views
        // are updated for this position.
        if (ChatMessageOptionsUtil.removeMessageFromDb(item, onItemClickListener, sharedPreferencesManager)) return

        // The message date in requiredDateFormat, used for the date header and for comparison with
        // the next item's date.
        val requiredTimeStamp = DateTimeUtility.getChatMessageTimeStamp(item?.createdOn, requiredDateFormat)
        if (viewHolder.itemViewType == VIEW_TYPE_MEETING_RECORDING) {
            bindRecordingViewType(viewHolder as MeetingRecordingViewHolder, position)
        } else {
            val holder = viewHolder as ViewHolder
            // Adds a 12dp top gap when the next item has a non-empty sender id that differs from
            // this one. Otherwise the margin is reset to 0, which a recycled row needs.
            setSeparationMargin(holder, nextUserId, userId)

            /*
            Condition to check if the message is sent by Sender or it's a guest user
             */
            val isSender = sharedPreferencesManager.getOwnerId == userId || userId == sharedPreferencesManager.getGuestUserId
            // Shape of the sender bubble within a run. For example, if positions 4, 5 and 6 all
            // come from A and positions 3 and 7 from B: at 5 both neighbours are A, giving
            // corner_square; at 4 only the next is A, giving top_corner_square; at 6 only the
            // previous is A, giving bottom_corner_square. A message with no matching neighbour
            // gets the plain sender shape.
            if (isSender) {
                when {
                    lastUserId == nextUserId && userId == nextUserId -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_right_corner_square)
                    }
                    lastUserId == userId -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_right_bottom_corner_square)
                    }
                    nextUserId == userId -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_right_top_corner_square)
                    }
                    else -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_sender_message)
                    }
                }
            } else {
                // The same run logic as for the sender, using the left-side drawables for received
                // messages.
                when {
                    lastUserId == nextUserId && userId == nextUserId -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_left_corner_sqaure)
                    }
                    lastUserId == userId -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_left_bottom_corner_square)
                    }
                    nextUserId == userId -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_left_top_corner_square)
                    }
                    else -> {
                        setMessageLayoutBackground(holder, R.drawable.bg_chat_reciever_message)
                    }
                }
            }

            // Recycled rows keep the visibility of their last bind, so these lines restore the
            // default state before later branches hide parts of the row.
            holder.messageTextView.setTextIsSelectable(false)
            holder.messageLayout.visible()
            holder.messageTextView.visible()
            holder.chatBubbleLayout.visible()
            holder.systemMessage.gone()
            // Makes the links inside the markdown spans respond to taps.
            holder.messageTextView.movementMethod = LinkMovementMethod.getInstance()
            // Caps the bubble text at 70% of the screen width as computed by HelperUtility.
            holder.messageTextView.maxWidth = HelperUtility.getScreenWidthInDp(context, 0.7f)
            // The trimmed message text is first normalised by markDownChatMessage and then turned
            // into styled spans.
            holder.messageTextView.text = MarkdownConverter().markdownToSpan(
                markDownChatMessage(item?.messageComponent?.text.toString().trim())
            )

            // When the whole trimmed text is a phone number, the displayed text is replaced by an
            // HTML tel: link built from that same text, so tapping it goes through
            // LinkMovementMethod.
            if (ValidationExtensions.isValidPhoneNumber(item?.messageComponent?.text.toString().trim())) {
                val text = holder.messageTextView.text.toString()
                val message =
                    "<a href='tel:$text'>$text</a>"
                holder.messageTextView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // Copies the row's current constraints and clears the bubble's left and right anchors.
            // Each branch below reconnects the left side, and nothing takes effect until applyTo
            // runs after the visibility changes.
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewHolder.itemView as ConstraintLayout)
            constraintSet.clear(holder.chatBubbleLayout.id, ConstraintSet.LEFT)
            constraintSet.clear(holder.chatBubbleLayout.id, ConstraintSet.RIGHT)

            // Set again on every bind so the lambda captures this position's item and not the one
            // from a previous bind.
            holder.messageTextView.setOnLongClickListener { onMessageLongClick(this@ChatMessagesAdapter, holder, item, it) }

            // Both branches anchor the bubble to the parent's left edge. For the sender, the
            // initials come from the owner's first and last names stored in preferences, and the
            // name and photo are hidden.
            if (isSender) {
                holder.timeStampTextView.text = DateTimeUtility.getChatMessageTimeStamp(item?.createdOn, "hh:mm a")
                constraintSet.connect(holder.chatBubbleLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                holder.userInitials.text = HelperUtility.contactNameInitials(sharedPreferencesManager.getName + " " + sharedPreferencesManager.getLastName, context)
                holder.userName.gone()
                holder.relativeLayoutImage.gone()
            } else {
                holder.timeStampTextView.text = DateTimeUtility.getChatMessageTimeStamp(item?.createdOn, "hh:mm a")
                constraintSet.connect(holder.chatBubbleLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                // Only a chat mode of NORMAL_CHAT hides the sender's name and photo. Any other
                // mode, including null, shows them.
                if (chatMode != ChatMode.NORMAL_CHAT) {
                    holder.userName.visible()
                    holder.relativeLayoutImage.visible()
                } else {
                    holder.userName.gone()
                    holder.relativeLayoutImage.gone()
                }
                // The sender's name is resolved in this order: group member data, then
                // usernameList, then the creator names on the message. A usernameList entry holds
                // a single name, so its initials use an empty last name.
                if (item != null) {
                    val senderId = item.senderId
                    val localSyncUser = getGroupUserData(senderId)
                    when {
                        localSyncUser != null -> {
                            showUserInitials(holder.userInitials, localSyncUser.name ?: "", localSyncUser.lname ?: "")
                            holder.userName.text =
                                HelperUtility.getFullNameOfLocalSyncContact(localSyncUser.name, localSyncUser.lname, context)
                        }
                        usernameList != null -> {
                            if (usernameList!!.containsKey(senderId)) {
                                showUserInitials(holder.userInitials, usernameList!![senderId] ?: "", "")
                                holder.userName.text = usernameList!![senderId]
                            } else {
                                showUserInitials(holder.userInitials, item.creatorsName ?: "", item.creatorsLName ?: "")
                                holder.userName.text =
                                    HelperUtility.getFullNameOfLocalSyncContact(item.creatorsName, item.creatorsLName, context)
                            }
                        }
                        else -> {
                            showUserInitials(holder.userInitials, item.creatorsName ?: "", item.creatorsLName ?: "")
                            holder.userName.text =
                                HelperUtility.getFullNameOfLocalSyncContact(item.creatorsName, item.creatorsLName, context)
                        }
                    }
                }
            }

            // loading the user and sender related data
            val isNextSystemMessage = itemCount > position + 1 &&
                    !getItem(position + 1)?.chatSystemComponent?.systemComponentMessage.isNullOrBlank()
            // The photo is always loaded at the last position and when the next item carries a
            // non-blank system message. Otherwise the name, photo and timestamp show only when the
            // next item's sender differs, so a run from one sender shows them on a single row.
            if (position == itemCount - 1 || isNextSystemMessage) {
                if (item != null) {
                    loadProfilePhoto(holder, item)
                }
            } else {
                if (userId != getItem(position + 1)?.senderId) {
                    if (!isSender && chatMode != ChatMode.NORMAL_CHAT) {
                        holder.userName.visible()
                        holder.relativeLayoutImage.visible()
                    }
                    holder.timeStampTextView.visibility = View.VISIBLE
                    if (item != null) {
                        loadProfilePhoto(holder, item)
                    }
                } else {
                    holder.userName.gone()
                    holder.relativeLayoutImage.gone()
                }
            }
            // Applies the reanchored bubble constraints after all visibility changes above.
            constraintSet.applyTo(viewHolder.itemView as ConstraintLayout)

            // The last position always shows a header. Any other position shows one only when the
            // next item's date string differs, so a header appears where the date changes between
            // neighbours. Matching today or yesterday shows the localized word instead of the
            // date.
            if (position == itemCount - 1) {
                holder.dateHeader.text = if (requiredTimeStamp == today) {
                    context.resources.getString(R.string.today)
                } else if (requiredTimeStamp == yesterday) {
                    context.resources.getString(R.string.yesterday)
                } else {
                    requiredTimeStamp
                }
                holder.dateHeaderGroup.visibility = View.VISIBLE
            } else if (position < itemCount - 1) {
                val nextDate = DateTimeUtility.getChatMessageTimeStamp(getItem(position + 1)?.createdOn, requiredDateFormat)
                if (requiredTimeStamp != nextDate) {
                    holder.dateHeader.text = if (requiredTimeStamp == today) {
                        context.resources.getString(R.string.today)
                    } else if (requiredTimeStamp == yesterday) {
                        context.resources.getString(R.string.yesterday)
                    } else {
                        requiredTimeStamp
                    }
                    holder.dateHeaderGroup.visibility = View.VISIBLE
                } else {
                    holder.dateHeaderGroup.visibility = View.GONE
                }
            }

            // A non-blank system message replaces the bubble with centered system text. A blank
            // one keeps the bubble.
            if (item?.chatSystemComponent != null && item.chatSystemComponent.toString().isNotEmpty()) {
                if (item.chatSystemComponent!!.systemComponentMessage.trim().isNotEmpty()) {
                    holder.systemMessage.visibility = View.VISIBLE
                    holder.chatBubbleLayout.visibility = View.GONE
                    holder.systemMessage.text = item.chatSystemComponent!!.systemComponentMessage
                } else {
                    holder.chatBubbleLayout.visibility = View.VISIBLE
                    holder.systemMessage.visibility = View.GONE
                }
            }

            // setup the view and action for the attachments(images, videos, files)
            if (item != null &&
                item.messageComponent?.messageAttachments?.isNotEmpty() == true &&
                item.status != "toBeDeleted" &&
                item.messageComponent?.messageAttachments?.get(0)?.downloadURL?.isNotEmpty() == true
            ) {
                // The loop runs only when attachments exist, the status is not "toBeDeleted" and
                // the first attachment has a download URL. Every pass writes to the same views, so
                // with several attachments the last one's image, title and play icon are what
                // remain.
                for (i in 0 until item.messageComponent?.messageAttachments?.size!!) {
                    // Text starting with "ct-" (in any letter case) is never shown. Other text is
                    // shown only when it is non-empty.
                    if (!item.messageComponent?.text.toString().startsWith("ct-", true)) {
                        if (item.messageComponent?.text.toString().isNotEmpty()) {
                            holder.messageTextView.visibility = View.VISIBLE
                        } else {
                            holder.messageTextView.visibility = View.GONE
                        }
                    } else {
                        holder.messageTextView.visibility = View.GONE
                    }

                    // Guests never see the more-option icon, whichever attachment layout is used.
                    if (isGuest) holder.moreOption.gone()

                    when {
                        // With attachments enabled the text is hidden first, but
                        // manageViewForTextWithAttachment makes messageTextView visible again in
                        // both branches below.
                        sharedPreferencesManager.getChatAttachmentEnable -> {
                            holder.messageTextView.gone()
                            when {
                                // Only attachment 0's URLs choose between the image view and the
                                // file card, while the thumbnail loaded comes from attachment i. A
                                // non-empty streaming, document or download URL selects the image
                                // view.
                                item.messageComponent
                                    ?.messageAttachments?.get(0)?.streamingURL?.isNotEmpty() == true ||
                                        item.messageComponent?.messageAttachments?.get(0)?.documentURL?.isNotEmpty() == true ||
                                        item.messageComponent?.messageAttachments?.get(0)?.downloadURL?.isNotEmpty() == true -> {
                                    // The attachment image is loaded into downloadedImage. The
                                    // long-press menu on it is available only to non-guests.
                                    downloadTranscodeImage(holder.downloadedImage, item.messageComponent
                                        ?.messageAttachments!![i], item.conversationId)
                                    holder.downloadedImage.setOnLongClickListener { onNonGuestLongClick(this@ChatMessagesAdapter, holder, item, it) }

                                    holder.newAttachmentLayout.gone()
                                    holder.downloadedImage.visible()
                                    manageViewForTextWithAttachment(holder, item, false)
                                }
                                else -> {
                                    // The file card shows the attachment's file name and
                                    // thumbnail. The more-option icon opens the attachment options
                                    // through the listener, and tapping the card opens the
                                    // attachment.
                                    holder.newAttachmentLayout.visible()
                                    manageViewForTextWithAttachment(holder, item, true)
                                    holder.downloadedImage.gone()
                                    holder.moreOption.setOnClickListener { onAttachmentOptionsClick(this@ChatMessagesAdapter, item, it) }
                                    holder.newAttachmentLayout.setOnClickListener { onAttachmentImageClick(this@ChatMessagesAdapter, item, it) }
                                    holder.newThumbnailTitle.text =
                                        item.messageComponent?.messageAttachments!![i].fileName
                                    downloadTranscodeImage(
                                        holder.newThumbnail,
                                        item.messageComponent
                                            ?.messageAttachments!![i],
                                        item.conversationId
                                    )
                                }
                            }
                            // Tapping the image opens it with request code 0. The play icon shows
                            // only when attachment i has a streaming URL.
                            holder.downloadedImage.setOnClickListener { onMessageImageClick(this@ChatMessagesAdapter, item, it) }
                            if (item.messageComponent != null) {
                                if (item.messageComponent!!.messageAttachments[i].streamingURL.isNotEmpty()) {
                                    holder.playIcon.visible()
                                } else {
                                    holder.playIcon.gone()
                                }
                            } else {
                                holder.playIcon.gone()
                            }
                        }
                        else -> {
                            // With attachments disabled, the image and options are hidden. The
                            // whole bubble is hidden when the text is empty or starts with "ct-".
                            holder.downloadedImage.visibility = View.GONE
                            holder.optionsImage.gone()
                            if (!item.messageComponent?.text.toString().startsWith("ct-", true)) {
                                if (item.messageComponent?.text.toString().isNotEmpty()) {
                                    holder.messageTextView.visibility = View.VISIBLE
                                } else {
                                    holder.chatBubbleLayout.visibility = View.GONE
                                }
                            } else {
                                holder.chatBubbleLayout.visibility = View.GONE
                            }
                        }
                    }

                    // The icon is hidden for guests, but the click listener below is still
                    // attached.
                    if (isGuest) {
                        holder.optionsImage.gone()
                    }
                    // Each tap builds a new PopupMenu and stores it in popup for dismissPopupMenu.
                    // The delete entry is hidden unless the owner sent the message. Download and
                    // information pass their menu id as the request code, and delete sends a
                    // one-item list for the message's conversation.
                    holder.optionsImage.setOnClickListener {
                        val popupMenu = PopupMenu(context, holder.optionsImage)
                        popup = popupMenu
                        popupMenu.inflate(R.menu.menu_chat_attachment_options)
                        if (sharedPreferencesManager.getOwnerId != item.senderId) {
                            popup?.menu?.findItem(R.id.delete_file)?.isVisible = false
                        }
                        popup?.setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                R.id.download_file -> {
                                    onItemClickListener.onConversationImageViewClicked(item, R.id.download_file)
                                    true
                                }
                                R.id.delete_file -> {
                                    onItemClickListener.onDelete(item.conversationId, arrayListOf(item))
                                    true
                                }
                                R.id.file_information -> {
                                    onItemClickListener.onConversationImageViewClicked(item, R.id.file_information)
                                    true
                                }
                                else -> false
                            }
                        }
                        popup?.show()
                    }
                }
            } else {
                // A message without a usable attachment clears every attachment view a recycled
                // row might still show.
                holder.messageTextView.visible()
                holder.downloadedImage.gone()
                holder.newAttachmentLayout.gone()
                holder.optionsImage.gone()
                holder.playIcon.gone()
            }
            // Read receipts are updated only on the user's own messages and only when the
            // preference enables them. The message status is updated for every message.
            if (isSender && sharedPreferencesManager.isReadReceiptsEnabled) {
                ChatMessageOptionsUtil.updateMessageReadReceipt(item, holder, context)
            }
            ChatMessageOptionsUtil.updateMessageStatus(item, holder, context)

            // Runs last because earlier branches can make the text view visible even when it ends
            // up with only blank text.
            if (holder.messageTextView.text.toString().trim().isEmpty()) {
                holder.messageTextView.gone()
            }
        }
    }

    /**
     * Method to set the message background resource
     *
     * @param holder represents the viewHolder
     */
    private fun setMessageLayoutBackground(holder: ViewHolder, res: Int) {
        // The drawable is fetched again on every bind, so each row gets the background that
        // matches its current run position.
        holder.messageLayout.background = ContextCompat.getDrawable(context, res)
    }

    /**
     * Loads the thumbnail of an attachment into the image view.
     * Zip files get a static icon, other files are loaded through the transcoded or download URL.
     */
    private fun downloadTranscodeImage(view: ImageView, attachment: MessageAttachment?, senderId: String?) {
        // The extension is the text after the last dot, so "report.final.pdf" gives "pdf" and a
        // name with no dot gives null. Both the attachment and its fileName must be non-null, or
        // the !! throws.
        val fileType = if (attachment?.fileName!!.contains(".")) {
            attachment.fileName?.substring(
                attachment.fileName!!.lastIndexOf(".") + 1,
                attachment.fileName!!.length
            )
        } else {
            null
        }
        // Used as the placeholder while loading: an icon chosen by file type when there is an
        // extension, otherwise the generic file icon.
        val localThumnailfile =
            if (!fileType.isNullOrEmpty()) FileUtil.getFileThumbnailByMimeType(attachment.fileName) else R.drawable.ic_file
        // Any extension containing "zip" gets the static zip icon, and the method returns without
        // starting a network load.
        if (fileType?.contains("zip") == true) {
            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_zip_file))
            return
        } else {

            // When fetchUserDetails returns user details, each URL is wrapped with getGlideURL
            // using the value passed as senderId (the conversation id at both call sites) and the
            // user's id. Failed loads call setRefreshTokenExpired(true), and successful ones
            // switch to center crop.
            if (JioUtils.fetchUserDetails(context) != null) {
                val jioUser = JioUtils.fetchUserDetails(context)
                // GIF extensions, matched case-insensitively, load the original download URL
                // instead of the transcoded one.
                if (fileType?.contains("Gif", true) == true) {
                    val glideURL = JioUtils.getGlideURL(attachment.downloadURL, senderId, jioUser.userId, context)
                    view.loadCoilRequest(
                        glideURL,
                        localThumnailfile,
                        FileUtil.getFileThumbnailByMimeType(attachment.fileName),
                        { onItemClickListener.setRefreshTokenExpired(true) },
                        onRequestSuccess = { view.scaleType = ImageView.ScaleType.CENTER_CROP }
                    )
                } else if (attachment.imageTrancodedURL.contains("size=")) {
                    // A transcoded URL that already contains "size=" is used as is.
                    val glideURL = JioUtils.getGlideURL(attachment.imageTrancodedURL, senderId, jioUser.userId, context)

                    view.loadCoilRequest(
                        glideURL,
                        localThumnailfile,
                        FileUtil.getFileThumbnailByMimeType(attachment.fileName),
                        { onItemClickListener.setRefreshTokenExpired(true) },
                        onRequestSuccess = { view.scaleType = ImageView.ScaleType.CENTER_CROP }
                    )
                } else {
                    // Otherwise "?size=m" is appended, so ".../image" becomes ".../image?size=m".
                    val glideURL = JioUtils.getGlideURL(
                        (attachment.imageTrancodedURL + "?size=" + "m"),
                        senderId,
                        jioUser.userId,
                        context
                    )

                    view.loadCoilRequest(
                        glideURL,
                        localThumnailfile, FileUtil.getFileThumbnailByMimeType(attachment.fileName),
                        { onItemClickListener.setRefreshTokenExpired(true) },
                        onRequestSuccess = { view.scaleType = ImageView.ScaleType.CENTER_CROP }
                    )
                }
            } else {
                // Without user details, an isSciVC tenant loads the download URL directly with a
                // type icon as fallback. Any other tenant only shows the static type icon.
                if (TenantConfig.tenantConfig.isSciVC) {
                    view.loadWithCoil(
                        attachment.downloadURL,
                        FileUtil.getFileThumbnailByMimeType(attachment.fileName),
                        ImageView.ScaleType.CENTER_CROP
                    )
                    return
                } else {
                    view.setImageResource(FileUtil.getFileThumbnailByMimeType(attachment.fileName))
                }
            }
        }
    }

    /**
     * The initials come from the joined full name. The oval background is applied only on API 23
     * and above, so older devices show the plain initials text.
     */
    private fun showUserInitials(view: TextView, fName: String, lName: String) {
        val contactName = HelperUtility.getFullNameOfLocalSyncContact(fName, lName, context)
        val initialLetter = HelperUtility.contactNameInitials(contactName, context)
        view.text = initialLetter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            HelperUtility.setTextInOval(context, view, contactName)
        }
    }

    /**
     * Guests never load profile photos. When show_welcome_client_ui is set, the name passed to
     * loadPhoto is the initials text already in the view, with an empty last name.
     */
    private fun loadProfilePhoto(holder: ViewHolder, message: ChatMessage) {
        if (!isGuest) {
            var creatorsName: String? = message.creatorsName
            var creatorsLName: String? = message.creatorsLName
            if (context.resources.getBoolean(R.bool.show_welcome_client_ui)) {
                creatorsName = holder.userInitials.text.toString()
                creatorsLName = ""
            }
            holder.profilePicture.loadPhoto(
                HelperUtility.getProfilePicOfUser(context, message.senderId, sharedPreferencesManager),
                holder.userInitials,
                HelperUtility.getFullNameOfLocalSyncContact(
                    creatorsName,
                    creatorsLName,
                    context
                ),
                sharedPreferencesManager
            )
        }
    }

    /**
     * Method to hide or show the MessageTextView and TimeStampTextView
     * @param holder Represents the viewHolder
     * @param message
     * @param isNewAttachmentLayout
     */
    private fun manageViewForTextWithAttachment(holder: ViewHolder, message: ChatMessage, isNewAttachmentLayout: Boolean) {
        // Non-empty text keeps the message layout visible. With empty text, only the file card
        // hides the layout, while the image view keeps it. Text and timestamp are always made
        // visible.
        if (message.messageComponent?.text?.isNotEmpty() == true) {
            holder.messageLayout.visible()
        } else {
            if (isNewAttachmentLayout) {
                holder.messageLayout.gone()
            } else {
                holder.messageLayout.visible()
            }
        }
        holder.messageTextView.visible()
        holder.timeStampTextView.visible()
    }

    /**
     * Returns an empty string at position 0, which never equals a real sender id in the run
     * comparisons.
     */
    private fun getLastChatMessageSenderId(position: Int): String {
        if (position > 0) {
            return getItem(position - 1)?.senderId.orEmpty()
        }
        return ""
    }

    /**
     * Uses the current paged list's size, and returns an empty string for the last position or
     * when there is no list.
     */
    private fun getNextChatMessageSenderId(position: Int): String {
        val itemCount = currentList?.size ?: 0
        if ((position + 1) < itemCount) {
            return getItem(position + 1)?.senderId.orEmpty()
        }
        return ""
    }

    /**
     * Formats the current date, then steps the same Calendar back one day, so both strings use
     * requiredDateFormat and the current locale.
     */
    private fun getTodayYesterdayDate() {
        val formatter: DateFormat = SimpleDateFormat(requiredDateFormat, LocaleManager.getCurrentLocale())
        val today = Calendar.getInstance()
        this.today = formatter.format(today.time)
        today.add(Calendar.DATE, -1)
        this.yesterday = formatter.format(today.time)
    }

    /**
     * Only direct children that appear in the list are passed to disableOrEnableView with the
     * given flag. Children not in the list, and views nested deeper, are left unchanged.
     */
    internal fun disableChildOfConstraintLayout(rootView: ConstraintLayout, viewExceptToIgnore: List<View>, disable: Boolean = true) {
        for (i in 0 until rootView.childCount) {
            val childView = rootView.getChildAt(i)
            if (viewExceptToIgnore.contains(childView)) {
                childView.disableOrEnableView(disable)
            }
        }
    }

    /**
     * Callers pass the next item's sender as lastUserId. The margin becomes 12dp, converted to
     * pixels, only when that id is valid, non-empty and different from userId, and is 0 otherwise.
     */
    private fun setSeparationMargin(holder: ViewHolder, lastUserId: String, userId: String) {
        val linearLayoutParams = holder.chatBubbleLayout.layoutParams as ConstraintLayout.LayoutParams
        linearLayoutParams.topMargin = 0
        if (lastUserId.isValidAndNotEmpty()) {
            if (lastUserId != userId) {
                linearLayoutParams.topMargin = ViewUtility.INSTANCE.convertDpToPixel(12f, context)
            }
        }
        holder.chatBubbleLayout.layoutParams = linearLayoutParams
    }

    /**
     * The same spacing rule as for message rows, applied to the recording bubble.
     */
    private fun setSeparationMargin(holder: MeetingRecordingViewHolder, lastUserId: String, userId: String) {
        val linearLayoutParams = holder.binding.layoutChatBubble.layoutParams as ConstraintLayout.LayoutParams
        linearLayoutParams.topMargin = 0
        if (lastUserId.isValidAndNotEmpty()) {
            if (lastUserId != userId) {
                linearLayoutParams.topMargin = ViewUtility.INSTANCE.convertDpToPixel(12f, context)
            }
        }
        holder.binding.layoutChatBubble.layoutParams = linearLayoutParams
    }

    /**
     * Closes the stored popup only when it exists and its menu has visible items. Earlier popups
     * that were replaced are not tracked.
     */
    fun dismissPopupMenu() {
        if (popup?.menu != null) {
            if (popup?.menu?.hasVisibleItems() == true) {
                popup?.dismiss()
            }
        }
    }

    /**
     * Ignored for in-call chats, so chatMode stays null there and received rows keep showing
     * sender details.
     */
    fun setChatMode(chatMode: ChatMode) {
        if (!isInCallChat) this.chatMode = chatMode
    }

    /**
     * The list is stored by reference and read on every bind. Rows already bound are not refreshed
     * by this call.
     */
    fun setGroupUserData(listGroupUsersData: ArrayList<LocalSyncContacts>) {
        this.listGroupUsersData = listGroupUsersData
    }

    /**
     * Returns the first member whose userId matches, or null when no list is set or nothing
     * matches.
     */
    private fun getGroupUserData(senderId: String?): LocalSyncContacts? {
        return listGroupUsersData?.firstOrNull { it.userId == senderId }
    }

    /**
     * Replaces the name map used as the second fallback. Rows already bound are not refreshed.
     */
    fun setUserNameMap(usernameList: HashMap<String, String>?) {
        this.usernameList = usernameList
    }

    /**
     * isSender here compares only against the owner id and not the guest id, which affects the
     * plan-upgrade controls and the spacing of recording rows.
     */
    private fun bindRecordingViewType(holder: MeetingRecordingViewHolder, position: Int) {
        val item = getItem(position)
        val userId = item?.senderId.orEmpty()
        val nextUserId = getNextChatMessageSenderId(position)
        val isSender = userId == sharedPreferencesManager.getOwnerId
        val requiredTimeStamp = DateTimeUtility.getChatMessageTimeStamp(item?.createdOn, requiredDateFormat)

        setSeparationMargin(holder, nextUserId, userId)

        holder.binding.apply {
            textIdTime.text = DateTimeUtility.getChatMessageTimeStamp(item?.createdOn, "hh:mm a")
            textSystemDateHeader.text = if (requiredTimeStamp == today) {
                context.resources.getString(R.string.today)
            } else if (requiredTimeStamp == yesterday) {
                context.resources.getString(R.string.yesterday)
            } else {
                requiredTimeStamp
            }
            // The two known English system messages map to localized strings. Any other text is
            // shown unchanged.
            textSystemMessage.text = if (item?.chatSystemComponent?.systemComponentMessage == "Meeting recording has started.") {
                context.resources.getString(R.string.chat_meeting_recording_started)
            } else if (item?.chatSystemComponent?.systemComponentMessage == "Meeting recording ended and saved.") {
                context.resources.getString(R.string.chat_meeting_recording_ended_saved)
            } else {
                item?.chatSystemComponent?.systemComponentMessage
            }

            // The system message and time show only when recording playback is enabled and the
            // message is not blank.
            if (sharedPreferencesManager.isRecordingPlayEnabled && !item?.chatSystemComponent?.systemComponentMessage.isNullOrBlank()) {
                groupSystemMessageDateTime.visibility = View.VISIBLE
            } else {
                groupSystemMessageDateTime.visibility = View.GONE
            }

            val meetingRecordingsList = item?.chatSystemComponent?.meetingRecordings
            // Only the first recording in the list is shown. isExpired is true when the expiry
            // lookup returns an empty string and null when it returns null, and the handlers treat
            // null as not expired.
            if (sharedPreferencesManager.isRecordingPlayEnabled && !meetingRecordingsList.isNullOrEmpty()) {
                if (meetingRecordingsList.isNotEmpty()) {
                    layoutChatBubble.visibility = View.VISIBLE
                    val recordingItem = meetingRecordingsList[0]
                    val isExpired = DateTimeUtility.getRecordingExpTime(recordingItem.recordingExpiryTime)?.isEmpty()
                    showHidePlanUpgrade(holder, isSender, recordingItem)
                    textRecordingLabel.text = recordingItem.recordingFileName
                    // A missing size or duration is shown as zero.
                    textRecordingFileSizeValue.text = HelperUtility.getHumanReadableByteSize(recordingItem.recordingFileSizeBytes ?: 0L)
                    textRecordingLength.text = ChatUtil.getDurationWithUnit(recordingItem.recordingDurationMilliSec ?: 0L)

                    imageRecordingPlay.setOnClickListener { onPlayRecordingClick(this@ChatMessagesAdapter, recordingItem, isExpired, userId, it) }
                    imageRecordingCopy.setOnClickListener {
                        onItemClickListener.onCopyMeetingRecording(recordingItem)
                    }
                    imageRecordingDownload.setOnClickListener { downloadRecordingOnClick(this@ChatMessagesAdapter, recordingItem, isExpired, userId, it) }
                    // The listener's default returns true, so the download button shows unless the
                    // host overrides it.
                    if (onItemClickListener.shouldShowRecordingDownloadButton()) {
                        imageRecordingDownload.visibility = View.VISIBLE
                    } else {
                        imageRecordingDownload.visibility = View.GONE
                    }
                }
            } else {
                layoutChatBubble.visibility = View.GONE
            }

            // The same date-header rule as message rows: always shown at the last position,
            // otherwise only where the next item's date differs.
            val last = itemCount - 1

            if (position == last) {
                textDateHeader.text = if (requiredTimeStamp == today) {
                    context.resources.getString(R.string.today)
                } else if (requiredTimeStamp == yesterday) {
                    context.resources.getString(R.string.yesterday)
                } else {
                    requiredTimeStamp
                }
                groupDateHeader.visibility = View.VISIBLE
            } else if (position < last) {
                val nextDate = DateTimeUtility.getChatMessageTimeStamp(getItem(position + 1)?.createdOn, requiredDateFormat)
                if (requiredTimeStamp != nextDate) {
                    textDateHeader.text = if (requiredTimeStamp == today) {
                        context.resources.getString(R.string.today)
                    } else if (requiredTimeStamp == yesterday) {
                        context.resources.getString(R.string.yesterday)
                    } else {
                        requiredTimeStamp
                    }
                    groupDateHeader.visibility = View.VISIBLE
                } else {
                    groupDateHeader.visibility = View.GONE
                }
            }
        }
    }

    private fun showHidePlanUpgrade(holder: MeetingRecordingViewHolder, isSender: Boolean, chatMeetingRecording: ChatMeetingRecording) {
        // Removes the observer from this row's previous bind before anything else, so a row never
        // keeps more than one.
        holder.stopObservingExpiry()
        // Only non-corporate users with an upgrade available get the observer. For everyone else
        // the method returns after clearing any old observer.
        if (!sharedPreferencesManager.getIsCorporateUser && sharedPreferencesManager.isUpgradePlanAvailable) {
            with(holder.binding) {
                // Called on every bind of a recording row with the plan conditions met. The row's
                // observer of its previous bind is removed first (and at recycling), so one
                // observer follows the row's current recording. The controls an expired recording
                // of the row's previous bind turned off are turned on again before it applies.
                disableChildOfConstraintLayout(layoutChatBubble, listOf(imageRecordingDownload, imageRecordingCopy, layoutRecordingThumbnail), false)
                // The host's LiveData of the plan state, shared by every recording row that meets
                // the plan conditions.
                val expiry = onItemClickListener.shouldShowExpiryBottom()
                // On each emitted value, the plan-upgrade handler for this binding and recording
                // runs first. For received recordings, the play and download views inside the
                // thumbnail are then passed to disableChildOfConstraintLayout with the inverse of
                // the value.
                val observer = Observer<Boolean> {
                    ChatMessagesAdapterShowHidePlanUpgradeRecording(isSender, this, chatMeetingRecording, this@ChatMessagesAdapter)(it)
                    if (!isSender) {
                        disableChildOfConstraintLayout(
                            layoutRecordingThumbnail,
                            listOf(imageRecordingPlay, imageRecordingDownload),
                            !it
                        )
                    }
                }
                // observeForever has no lifecycle owner, so it stays registered until
                // stopObservingExpiry runs. If the LiveData already holds a value, that value is
                // delivered right away.
                expiry.observeForever(observer)
                // Records the pair so the next bind or recycling can remove exactly this
                // registration.
                holder.expiryObserver = expiry to observer
            }
        }
    }

    /**
     * Returns true when the recording has expired, it was sent by another user
     * whose plan is OTT, and a plan upgrade is available.
     * Recordings sent by the user itself never show the dialog.
     */
    private fun canShowRecordingExpiredDialog(fileIsExpired: Boolean, senderId: String): Boolean {

        // Example: with owner "u1", sender "u2", fileIsExpired true, ownersIsOTTList mapping "u2"
        // to true and an upgrade available, the result is true. With no map entry for "u2",
        // senderIsOTT returns null, and the result is false.
        val isDownloadFileOfUser = senderId == sharedPreferencesManager.getOwnerId
        if (isDownloadFileOfUser) return false

        return fileIsExpired && senderIsOTT(senderId) == true && sharedPreferencesManager.isUpgradePlanAvailable
    }

    /**
     * Returns null when the map is null or has no entry for the sender. Callers compare the result
     * with true, so null counts as not OTT.
     */
    private fun senderIsOTT(senderId: String): Boolean? {
        val ownersIsOTTMap = ownersIsOTTList
        return ownersIsOTTMap?.get(senderId)
    }

    /**
     * Implemented by the host screen. The recording callbacks have default bodies, so hosts
     * without recordings can skip them, while the message and attachment callbacks must be
     * implemented.
     */
    interface OnItemClickListener {
        fun onAttachmentOptionClicked(message: ChatMessage)
        fun deleteMessageFromDb(message: ChatMessage)
        fun onConversationImageViewClicked(message: ChatMessage, requestCode: Int)
        fun onDelete(conversationId: String, selectedItems: List<ChatMessage>)
        fun showMessageMenu(message: ChatMessage, view: View)
        fun setRefreshTokenExpired(value: Boolean)
        /**
         * Returns the LiveData that each qualifying recording row observes with observeForever.
         */
        fun shouldShowExpiryBottom(): LiveData<Boolean>
        fun onDownloadMeetingRecording(chatMeetingRecording: ChatMeetingRecording, canShowDialog: Boolean, senderId: String) {}
        fun onPlayMeetingRecording(chatMeetingRecording: ChatMeetingRecording, canShowDialog: Boolean, senderId: String) {}
        /**
         * Read on every recording bind. It defaults to showing the download button.
         */
        fun shouldShowRecordingDownloadButton(): Boolean = true
        fun onCopyMeetingRecording(chatMeetingRecording: ChatMeetingRecording) {}
    }

}
