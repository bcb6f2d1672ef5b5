/*
 * Shows mixed search results (registered contacts, groups, video conference rooms and unregistered
 * contacts) in one RecyclerView, picking a row layout from each item's runtime type. The caller
 * fills the adapter through updateList and assigns the public callback properties. Each row's
 * click handlers route through the static functions in the companion, which either forward the
 * item to a callback or toggle expansion. One shared expandedPosition field records the single row
 * whose options panel is open, and every bind reads it to show or hide that row's options and turn
 * its arrow. Call buttons are hidden on bind and on expand whenever the stored getIsAORLawyerUser
 * flag is set.
 */
package org.galsavik.meet.dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.galsavik.meet.lite.R
import app.databinding2.SearchContactItemBinding
import databinding.SearchUnregisteredItemBinding
import javax.inject.Inject
import org.galsavik.meet.common.constants.NetworkConstants
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.loadThumbNailWithGlide
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.dashboard.ui.utils.ViewUtils
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Injected with the preferences manager, which the binders and companion listeners read for the
 * getIsAORLawyerUser flag each time a row is bound or expanded.
 */
class SearchPhoneContactAdapter @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds items of mixed types. Each must be a LocalSyncContacts, GroupListModel or
     * VideoConferenceRoomModel, because getItemViewType maps anything else to the unregistered
     * type and onBindViewHolder then casts it to LocalSyncContacts.
     */
    private val itemList = mutableListOf<Any>()
    /**
     * Adapter position of the one row whose options panel is open, or -1 when none is. Only one
     * row can be expanded at a time, since a single int is kept.
     */
    private var expandedPosition: Int = -1

    /**
     * Empties the list and redraws everything; unlike updateList, it leaves expandedPosition
     * unchanged.
     */
    fun clearList() {
        itemList.clear()
        notifyDataSetChanged()
    }

    /**
     * Order matters here: a LocalSyncContacts only gets the contact layout when isRegistered is
     * true. Otherwise it falls through to the else branch and is shown as an unregistered row with
     * an invite button.
     */
    override fun getItemViewType(position: Int): Int = when {
        itemList[position] is LocalSyncContacts && (itemList[position] as LocalSyncContacts).isRegistered -> VIEW_TYPE_CONTACT_ITEM
        itemList[position] is GroupListModel -> VIEW_TYPE_GROUP_ITEM
        itemList[position] is VideoConferenceRoomModel -> VIEW_TYPE_VC_ITEM
        else -> VIEW_TYPE_UNREGISTER
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Dispatches on the holder class that onCreateViewHolder made for the same view type, so each
     * cast matches the type check in getItemViewType. The three registered-style binders also take
     * the position so they can compare it with expandedPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactItemVH -> bindItem(holder, itemList[position] as LocalSyncContacts, position)
            is GroupItemVH -> bindGroupItem(
                holder,
                itemList[position] as GroupListModel,
                position
            )

            is VideoConfVH -> bindVideoConf(
                holder,
                itemList[position] as VideoConferenceRoomModel,
                position
            )

            is UnregisterVH -> bindUnRegister(holder, itemList[position] as LocalSyncContacts)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CONTACT_ITEM -> {
                // Registered contacts, groups and rooms all inflate the same
                // SearchContactItemBinding layout; the separate holder classes exist so
                // onBindViewHolder can tell the rows apart.
                val binding = SearchContactItemBinding.inflate(inflater, parent)
                ContactItemVH(binding)
            }

            VIEW_TYPE_GROUP_ITEM -> {
                val binding = SearchContactItemBinding.inflate(inflater, parent)
                GroupItemVH(binding)
            }

            VIEW_TYPE_VC_ITEM -> {
                val binding = SearchContactItemBinding.inflate(inflater, parent)
                VideoConfVH(binding)
            }

            else -> {
                // The unregistered row is inflated by hand with attachToRoot false, and its
                // binding is assembled from child views looked up by id.
                val view = inflater.inflate(R.layout.item_search_unregistered, parent, false)
                // Bind the required child views; the last id checked is reported if one is missing
                var missingId = R.id.imageUserProfile
                // Each lookup nests inside the previous one, so the first missing view ends the
                // chain. For example, if textSubtitle is absent, missingId was set to textSubtitle
                // just before its lookup, and the exception names that id.
                if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageUserProfile) != null) {
                    missingId = R.id.inviteFriend
                    val inviteFriend = ViewBindings.findChildViewById<TextView>(view, R.id.inviteFriend)
                    if (inviteFriend != null) {
                        missingId = R.id.profileBarrier
                        if (ViewBindings.findChildViewById<Barrier>(view, R.id.profileBarrier) != null) {
                            missingId = R.id.textSubtitle
                            val textSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.textSubtitle)
                            if (textSubtitle != null) {
                                missingId = R.id.textTitle
                                val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textTitle)
                                if (textTitle != null) {
                                    missingId = R.id.textUserInitials
                                    val textUserInitials =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.textUserInitials)
                                    if (textUserInitials != null) {
                                        // imageUserProfile and profileBarrier are only checked for
                                        // presence; the binding itself is built from the root
                                        // layout and the four text views.
                                        val binding = SearchUnregisteredItemBinding(
                                            view as ConstraintLayout,
                                            inviteFriend,
                                            textSubtitle,
                                            textTitle,
                                            textUserInitials
                                        )
                                        return UnregisterVH(binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one lookup returned null; getResourceName turns the saved id
                // into its full resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Update list and reset expanded position (since list changed)
     */
    fun updateList(list: List<Any>) {
        // Reset expanded state on new data
        expandedPosition = -1
        itemList.clear()
        itemList.addAll(list)
        // A full dataset change rebinds every row, which also refreshes the position and
        // isExpanded values captured by each row's click lambdas.
        notifyDataSetChanged()
    }

    /**
     * Toggle expansion of a specific position
     */
    private fun handleExpandedOption(position: Int, isExpanded: Boolean, arrowImage: View) {
        // Called from a row click with the isExpanded value captured when that row was bound. If
        // that row was open it closes (expandedPosition becomes -1); otherwise it becomes the open
        // row. Example: row 2 is open and row 5 is tapped, so previous is 2, expandedPosition
        // becomes 5, and rows 5 and 2 rebind, with 5 showing its options and 2 hiding them.
        val previous = expandedPosition
        expandedPosition = if (isExpanded) -1 else position
        // The arrow of the tapped row turns at once; the rebind triggered below sets it again from
        // expandedPosition.
        ViewUtils.INSTANCE.toggleArrow(arrowImage, expandedPosition != -1) // Update arrow
        // Both rows are notified so the row that was open before also collapses. When the same row
        // is tapped twice, both calls name that row.
        notifyItemChanged(position)
        notifyItemChanged(previous)
    }

    // Define click action callbacks
    var onInviteClicked: (LocalSyncContacts) -> Unit = {}
    /**
     * Takes Any because groups, registered contacts and video conference rooms all report video
     * calls here, so the receiver has to check the item's type. Like every callback property, it
     * defaults to an empty lambda, so taps do nothing until the host assigns one.
     */
    var onVideoCallClick: (Any) -> Unit = {}
    /**
     * Receives either a GroupListModel or a LocalSyncContacts; room rows hide their audio button
     * and never reach it.
     */
    var onAudioCallClick: (Any) -> Unit = {}
    var onContactChatCallClick: (LocalSyncContacts) -> Unit = {}
    var onContactInfoClick: (LocalSyncContacts) -> Unit = {}
    var onGroupChatCallClick: (GroupListModel) -> Unit = {}
    var onGroupInfoClick: (GroupListModel) -> Unit = {}
    /**
     * Fired by the info button of a video conference room row.
     */
    var onVCInfoCallClick: (VideoConferenceRoomModel) -> Unit = {}

    /*Sync Contacts Item View Holder*/
    class ContactItemVH(val binding: SearchContactItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    /*Group Item View Holder*/
    class GroupItemVH(val binding: SearchContactItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    /*Video Conference Item View Holder*/
    class VideoConfVH(val binding: SearchContactItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    /*Un Register User Item View Holder*/
    class UnregisterVH(val binding: SearchUnregisteredItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    /*Binding Un Register User Items*/
    private fun bindUnRegister(holder: UnregisterVH, item: LocalSyncContacts) {
        /**
         * The full name built from name and lname feeds the title, the initials and the oval
         * background, so all three stay consistent.
         */
        with(holder.binding) {
            val fullName = HelperUtility.getFullNameOfLocalSyncContact(item.name, item.lname, rootLayout.context)
            textTitle.text = fullName

            // Set initials
            val initials = HelperUtility.contactNameInitials(
                fullName,
                rootLayout.context
            )
            textUserInitials.text = initials

            // Set phone or email (whichever exists)
            val info = item.phoneNo?.takeIf { it.isNotEmpty() } ?: item.emailid?.takeIf {
                it.isNotEmpty()
            } ?: ""
            // info prefers the phone over the email and skips empty strings. For example, phoneNo
            // "" with a non-empty emailid shows the email; when both are null or empty, the
            // subtitle is blank.
            textSubtitle.text = info
            // The content description reads the subtitle as spoken digit words, whether it came
            // from a phone number or an email.
            textSubtitle.contentDescription = info.toString().convertDigitsToSpokenWords()

            // Load initials background
            val context = rootLayout.context
            HelperUtility.setTextInOval(
                context,
                textUserInitials,
                fullName
            )

            // Handle invite button click
            inviteFriend.setOnSingleClickListener { inviteClickListener(this@SearchPhoneContactAdapter, item, it) }
        }
    }

    /*Binding Video Conference Room Items*/
    private fun bindVideoConf(holder: VideoConfVH, item: VideoConferenceRoomModel, position: Int) {
        // Compared once per bind; the click lambdas capture this value and position, and the next
        // rebind refreshes both.
        val isExpanded = position == expandedPosition
        with(holder.binding) { // Title
            titleText.text = item.name
            titleText.isSelected = true

            // Set subtitle
            subtitleText.text = item.ipaddress

            // Set initials
            val userInitials: String = HelperUtility.getFullNameOfLocalSyncContact(item.name, "", rootLayout.context)
            // Room initials come from the room name alone, passed with an empty last name.
            val initials: String = HelperUtility.contactNameInitials(
                userInitials,
                rootLayout.context
            )
            userInitialsText.text = initials
            HelperUtility.setTextInOval(
                rootLayout.context,
                userInitialsText,
                item.name
            )
            // Rooms have no profile picture here, so only the initials view is left showing.
            userInitialsText.visible()
            profileImage.gone() // hide image

            // Set Title as Selected
            titleText.isSelected = true

            // Set visibility
            if (isExpanded) optionsLayout.visible() else optionsLayout.gone()

            // Set arrow icon direction
            ViewUtils.INSTANCE.toggleArrow(arrowImage, isExpanded)

            // Base layout click
            basicLayout.setOnClickListener {
                // Row and arrow taps both go through videoConfOptionsClickListener, so they behave
                // identically.
                videoConfOptionsClickListener(this@SearchPhoneContactAdapter, holder, position, isExpanded, holder.binding, it)
            }

            // Arrow click
            arrowImage.setOnClickListener {
                videoConfArrowClickListener(this@SearchPhoneContactAdapter, holder, position, isExpanded, holder.binding, it)
            }

            //Remove Audio Call Option
            audioCallLayout.gone()
            // Hide Chat Option
            chatLayout.gone()
            // Define Start a Video Call
            videoCallLayout.setOnSingleClickListener { videoConfCallClickListener(this@SearchPhoneContactAdapter, item, it) }
            // Define Get Video Call Info
            userInfoLayout.setOnSingleClickListener { vcInfoClickListener(this@SearchPhoneContactAdapter, item, it) }

            /*Update the Call Button According To AOR Lawyer User*/
            updateCallButtonUI(holder,sharedPreferencesManager)
        }
    }

    /*Binding Item for the Group Items*/
    private fun bindGroupItem(holder: GroupItemVH, group: GroupListModel, position: Int) {
        val isExpanded = position == expandedPosition
        with(holder.binding) {
            titleText.text = group.title

            // No. of members text
            val membersList = group.members
            val context = rootLayout.context
            // The count adds one to the members list size, so three listed members show as "4
            // members"; an empty list uses the singular string and shows "1 member".
            val membersCount: String = if (membersList.isNotEmpty()) {
                "${membersList.size + 1} " + context.getString(R.string.members)
            } else {
                "1 ".plus(context.getString(R.string.member))
            }
            subtitleText.text = membersCount
            // Group initials and the oval colour both come from the group title.
            val userInitials: String = HelperUtility.getFullNameOfLocalSyncContact(group.title, "", rootLayout.context)
            val initials: String = HelperUtility.contactNameInitials(
                userInitials,
                rootLayout.context
            )
            userInitialsText.text = initials
            HelperUtility.setTextInOval(
                rootLayout.context,
                userInitialsText,
                group.title
            )
            userInitialsText.visible()
            profileImage.gone() // hide image

            // Set visibility
            if (isExpanded) optionsLayout.visible() else optionsLayout.gone()

            // Set arrow icon direction
            ViewUtils.INSTANCE.toggleArrow(arrowImage, isExpanded)

            // Base layout click
            basicLayout.setOnClickListener { groupOptionsClickListener(this@SearchPhoneContactAdapter, this, position, isExpanded, it) }

            // Arrow click
            arrowImage.setOnClickListener { groupArrowClickListener(this@SearchPhoneContactAdapter, this, position, isExpanded, it) }

            // Audio call click
            audioCallLayout.setOnSingleClickListener { groupAudioClickListener(this@SearchPhoneContactAdapter, group, it) }

            // Video call click
            videoCallLayout.setOnSingleClickListener { groupVideoCallClickListener(this@SearchPhoneContactAdapter, group, it) }

            // Chat click
            chatLayout.setOnSingleClickListener { groupChatClickListener(this@SearchPhoneContactAdapter, group, it) }

            // Group info click
            userInfoLayout.setOnSingleClickListener { groupInfoClickListener(this@SearchPhoneContactAdapter, group, it) }

            /*Update the Call Button According To AOR Lawyer User*/
            if (sharedPreferencesManager.getIsAORLawyerUser) {
                // Audio and video buttons are hidden at bind time for that flag, and
                // groupOptionsClickListener hides them again when the row is expanded.
                audioCallLayout.gone()
                videoCallLayout.gone()
            }
        }
    }

    /**
     * Binding sync contact
     */
    private fun bindItem(holder: ContactItemVH, item: LocalSyncContacts, position: Int) {
        val isExpanded = position == expandedPosition
        with(holder.binding) {
            // Set ContactName
            if (item.phoneContactName.isNullOrEmpty()) {
                // With no phone-book name, the title and initials come from name plus lname;
                // otherwise phoneContactName is used as given, with an empty last name.
                val fullName = HelperUtility.getFullNameOfLocalSyncContact(item.name, item.lname, rootLayout.context)
                    .also { titleText.text = it }
                // Set The UserName Initials
                HelperUtility.contactNameInitials(fullName,rootLayout.context).also { userInitialsText.text = it }
            } else {
                titleText.text = item.phoneContactName
                // Set The UserName Initials
                val fullName = HelperUtility.getFullNameOfLocalSyncContact(item.phoneContactName, "", rootLayout.context)
                HelperUtility.contactNameInitials(fullName,rootLayout.context).also { userInitialsText.text = it }
            }

            // Set initials background
            HelperUtility.setTextInOval(
                rootLayout.context,
                userInitialsText,
                titleText.text.toString()
            )
            // The picture URL is imageURL followed by userId. The name handed to the loader is
            // built from name and lname even when the title shows phoneContactName, and the
            // initials view is passed along with it.
            profileImage.loadThumbNailWithGlide(
                "$imageURL${item.userId}",
                userInitialsText,
                HelperUtility.getFullNameOfLocalSyncContact(item.name, item.lname, rootLayout.context),
                sharedPreferencesManager
            )

            // Set Title as Selected
            titleText.isSelected = true

            // Set subtitle based on email or phone
            if (item.emailid.isValidAndNotEmpty()) {
                // Email wins over phone here, the opposite of bindUnRegister. Only the phone
                // branch sets a spoken-digits content description; the other branches clear it, so
                // a recycled row keeps no description from an earlier item.
                subtitleText.text = item.emailid
                subtitleText.contentDescription = null
            } else if (item.phoneNo.isValidAndNotEmpty()) {
                subtitleText.text = item.phoneNo
                subtitleText.contentDescription = item.phoneNo.toString().convertDigitsToSpokenWords()
            } else {
                subtitleText.text = ""
                subtitleText.contentDescription = null
            }

            // Expand/Collapse options
            if (isExpanded) optionsLayout.visible() else optionsLayout.gone()

            // Set arrow icon direction
            ViewUtils.INSTANCE.toggleArrow(arrowImage, isExpanded)

            // Base layout click
            basicLayout.setOnClickListener {
                // Row and arrow taps share contactOptionsClickListener, so both toggle expansion
                // the same way.
                contactOptionsClickListener(this@SearchPhoneContactAdapter, holder, position, isExpanded, holder.binding, it)
            }

            // Arrow click
            arrowImage.setOnClickListener {
                contactArrowClickListener(this@SearchPhoneContactAdapter, holder, position, isExpanded, holder.binding, it)
            }

            // Action button clicks
            audioCallLayout.setOnSingleClickListener { contactAudioClickListener(this@SearchPhoneContactAdapter, item, it) }
            videoCallLayout.setOnSingleClickListener { contactVideoCallClickListener(this@SearchPhoneContactAdapter, item, it) }
            chatLayout.setOnSingleClickListener { contactChatClickListener(this@SearchPhoneContactAdapter, item, it) }
            userInfoLayout.setOnSingleClickListener { contactInfoClickListener(this@SearchPhoneContactAdapter, item, it) }

            /*Update the Call Button According To AOR Lawyer User*/
            if (sharedPreferencesManager.getIsAORLawyerUser) {
                // Same rule as for groups: under the flag, contact rows lose their audio and video
                // buttons on every bind.
                audioCallLayout.gone()
                videoCallLayout.gone()
            }
        }
    }

    /**
     * Shared by bindVideoConf and videoConfOptionsClickListener. It takes the manager as a
     * parameter, and both callers pass the adapter's own instance.
     */
    private fun updateCallButtonUI(
        holder: VideoConfVH,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        if (sharedPreferencesManager.getIsAORLawyerUser) {
            holder.binding.audioCallLayout.gone()
            holder.binding.videoCallLayout.gone()
        }
    }

    /**
     * View type ids only need to be distinct from one another; getItemViewType and
     * onCreateViewHolder are their only readers.
     */
    companion object {
        private const val VIEW_TYPE_CONTACT_ITEM = 1
        private const val VIEW_TYPE_UNREGISTER = 2
        private const val VIEW_TYPE_VC_ITEM = 3
        private const val VIEW_TYPE_GROUP_ITEM = 4
        /**
         * Prefix for profile picture requests; bindItem appends the contact's userId.
         */
        val imageURL =
            NetworkConstants.BASE_APP_CONFIG_CORPORATE_URL + "/api/profilepic/"

        @JvmStatic
        fun contactOptionsClickListener(adapter: SearchPhoneContactAdapter, holder: ContactItemVH, position: Int, isExpanded: Boolean, binding: SearchContactItemBinding, view: View) {
            if (adapter.sharedPreferencesManager.getIsAORLawyerUser) {
                holder.binding.audioCallLayout.gone()
                holder.binding.videoCallLayout.gone()
            }
            adapter.handleExpandedOption(position, isExpanded, binding.arrowImage)
        }

        /**
         * Delegates, so an arrow tap and a row tap give the same result.
         */
        @JvmStatic
        fun contactArrowClickListener(adapter: SearchPhoneContactAdapter, holder: ContactItemVH, position: Int, isExpanded: Boolean, binding: SearchContactItemBinding, view: View) =
            contactOptionsClickListener(adapter, holder, position, isExpanded, binding, view)

        /**
         * Hides call buttons through updateCallButtonUI rather than inline, then toggles expansion
         * exactly as contact rows do.
         */
        @JvmStatic
        fun videoConfOptionsClickListener(adapter: SearchPhoneContactAdapter, holder: VideoConfVH, position: Int, isExpanded: Boolean, binding: SearchContactItemBinding, view: View) {
            adapter.updateCallButtonUI(holder, adapter.sharedPreferencesManager)
            adapter.handleExpandedOption(position, isExpanded, binding.arrowImage)
        }

        @JvmStatic
        fun videoConfArrowClickListener(adapter: SearchPhoneContactAdapter, holder: VideoConfVH, position: Int, isExpanded: Boolean, binding: SearchContactItemBinding, view: View) =
            videoConfOptionsClickListener(adapter, holder, position, isExpanded, binding, view)

        // The bodies of the row click lambdas above; the Java listeners (ContactRowClickListener,
        // GroupClickListener, SyncContactsClickListener, VideoRoomClickListener) call them too.
        @JvmStatic
        fun groupOptionsClickListener(adapter: SearchPhoneContactAdapter, binding: SearchContactItemBinding, position: Int, isExpanded: Boolean, view: View?): Unit = with(binding) {
                // Group rows pass the binding instead of a holder, and view is nullable, so
                // callers may pass none.
                if (adapter.sharedPreferencesManager.getIsAORLawyerUser) {
                    audioCallLayout.gone()
                    videoCallLayout.gone()
                }
                adapter.handleExpandedOption(position, isExpanded, arrowImage)
        }

        @JvmStatic
        fun groupArrowClickListener(adapter: SearchPhoneContactAdapter, binding: SearchContactItemBinding, position: Int, isExpanded: Boolean, view: View?) =
            groupOptionsClickListener(adapter, binding, position, isExpanded, view)

        /**
         * Each one-line listener from here on ignores view and hands its item straight to the
         * matching callback property.
         */
        @JvmStatic
        fun groupAudioClickListener(adapter: SearchPhoneContactAdapter, group: GroupListModel, view: View?) = adapter.onAudioCallClick(group)

        @JvmStatic
        fun groupVideoCallClickListener(adapter: SearchPhoneContactAdapter, group: GroupListModel, view: View?) = adapter.onVideoCallClick(group)

        @JvmStatic
        fun groupChatClickListener(adapter: SearchPhoneContactAdapter, group: GroupListModel, view: View?) = adapter.onGroupChatCallClick(group)

        @JvmStatic
        fun groupInfoClickListener(adapter: SearchPhoneContactAdapter, group: GroupListModel, view: View?) = adapter.onGroupInfoClick(group)

        /**
         * Contact audio and video taps reach the same callbacks that groups use; the receiver
         * tells them apart by type.
         */
        @JvmStatic
        fun contactAudioClickListener(adapter: SearchPhoneContactAdapter, item: LocalSyncContacts, view: View?) = adapter.onAudioCallClick(item)

        @JvmStatic
        fun contactVideoCallClickListener(adapter: SearchPhoneContactAdapter, item: LocalSyncContacts, view: View?) = adapter.onVideoCallClick(item)

        @JvmStatic
        fun contactChatClickListener(adapter: SearchPhoneContactAdapter, item: LocalSyncContacts, view: View?) = adapter.onContactChatCallClick(item)

        @JvmStatic
        fun contactInfoClickListener(adapter: SearchPhoneContactAdapter, item: LocalSyncContacts, view: View?) = adapter.onContactInfoClick(item)

        /**
         * Invite taps from unregistered rows, wired in bindUnRegister.
         */
        @JvmStatic
        fun inviteClickListener(adapter: SearchPhoneContactAdapter, item: LocalSyncContacts, view: View?) = adapter.onInviteClicked(item)

        /**
         * Room video calls also go to onVideoCallClick, so that callback sees three item types.
         */
        @JvmStatic
        fun videoConfCallClickListener(adapter: SearchPhoneContactAdapter, item: VideoConferenceRoomModel, view: View?) = adapter.onVideoCallClick(item)

        @JvmStatic
        fun vcInfoClickListener(adapter: SearchPhoneContactAdapter, item: VideoConferenceRoomModel, view: View?) = adapter.onVCInfoCallClick(item)
    }
}
