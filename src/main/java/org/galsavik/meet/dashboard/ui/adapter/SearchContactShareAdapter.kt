/*
 * Shows search results in a share screen as rows of one layout, telling registered contacts and
 * groups apart by view type. updateList filters and copies the results, getItemViewType picks the
 * contact or group type for each position, onCreateViewHolder wraps the inflated binding in the
 * matching holder, and onBindViewHolder routes that holder to bindItem or bindGroupItem. A tap on
 * a row goes to onContactChatCallClick or onGroupChatCallClick. The owner assigns these before
 * rows can be tapped, since by default they do nothing. clearList empties the rows.
 */
package org.galsavik.meet.dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemContactNewBinding
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.common.constants.NetworkConstants
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.loadPhoto
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class SearchContactShareAdapter @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_CONTACT_ITEM = 1
        private const val VIEW_TYPE_GROUP_ITEM = 2
        /**
         * Base of the profile picture URL. bindItem appends the contact's userId, so userId 42
         * gives ".../api/profilepic/42".
         */
        val imageURL: String = "${NetworkConstants.BASE_APP_CONFIG_CORPORATE_URL}/api/profilepic/"
    }

    /**
     * Holds both LocalSyncContacts and GroupListModel entries in the order updateList received
     * them, which is why it is typed Any.
     */
    private var itemList: MutableList<Any> = mutableListOf()
    /**
     * Receives the contact bound to a tapped row. The default lambda ignores taps until the owner
     * replaces it.
     */
    var onContactChatCallClick: (LocalSyncContacts?) -> Unit = {}
    var onGroupChatCallClick: (GroupListModel?) -> Unit = {}

    /**
     * Every row is redrawn, so the list shows empty straight away.
     */
    fun clearList() {
        itemList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size
    override fun getItemViewType(position: Int): Int {
        // Only registered LocalSyncContacts get the contact row. Every other item, a group (the
        // only other kind updateList keeps), takes the group type.
        return if (itemList[position] is LocalSyncContacts && (itemList[position] as LocalSyncContacts).isRegistered) {
            VIEW_TYPE_CONTACT_ITEM
        } else {
            VIEW_TYPE_GROUP_ITEM
        }
    }

    class ContactItemVH(val binding: ItemContactNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GroupItemVH(val binding: ItemContactNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The holder class, not the view type, picks the binder, since both types inflate the same
         * layout. The as? casts pass null rather than throw when an item isn't the expected model.
         */
        when (holder) {
            is ContactItemVH -> {
                bindItem(holder, itemList[position] as? LocalSyncContacts)
            }

            is GroupItemVH -> {
                bindGroupItem(holder, itemList[position] as? GroupListModel)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both branches inflate the same layout. Only the holder class differs, and that class is
        // what onBindViewHolder checks.
        return if (viewType == VIEW_TYPE_CONTACT_ITEM) {
            val binding = ItemContactNewBinding.inflate(inflater, parent, false)
            ContactItemVH(binding)
        } else {
            val binding = ItemContactNewBinding.inflate(inflater, parent, false)
            GroupItemVH(binding)
        }
    }

    private fun bindGroupItem(
        vh: GroupItemVH,
        model: GroupListModel?
    ) {
        vh.binding.apply {
            titleText.text = model?.title
            // The member count shown is the list size plus one. Three members show "4" with the
            // plural string, while an empty list shows "1" with the singular string.
            if(model?.members != null && model.members!!.isNotEmpty()){
                subtitleText.text =
                    "${model.members!!.size + 1} ${root.context.getString(R.string.members)}"
            }else {
                subtitleText.text =
                    "${model?.members?.size?.plus(1)} ${root.context.getString(R.string.member)}"
            }
            // The group title is passed as a first name with an empty last name, so the initials
            // come from the title alone.
            val name = HelperUtility.getFullNameOfLocalSyncContact(model?.title, "", root.context)
            peopleText.text = HelperUtility.contactNameInitials(name, root.context)
            // The oval is only set up when the group has a title.
            model?.title?.let{
                HelperUtility.setTextInOval(root.context, peopleText, it)
            }
            // Group rows never load a photo. The initials view is shown and the image is hidden on
            // every bind.
            peopleText.visible()
            profileImage.gone()
            clItemLayout.setOnSingleClickListener {
                onGroupChatCallClick(model)
            }
        }
    }

    private fun bindItem(
        vh: ContactItemVH, contacts: LocalSyncContacts?,
    ) {
        vh.binding.apply {
            // A phone-book name, when present, wins over the account's first and last name for
            // both the title and the initials.
            if (!contacts?.phoneContactName.isNullOrEmpty()) {
                titleText.text = contacts?.phoneContactName
                peopleText.text = HelperUtility.contactNameInitials(
                    HelperUtility.getFullNameOfLocalSyncContact(
                        contacts?.phoneContactName,
                        "",
                        root.context
                    ),
                    root.context
                )
            } else {
                titleText.text = HelperUtility.getFullNameOfLocalSyncContact(
                    contacts?.name,
                    contacts?.lname,
                    root.context
                )
                peopleText.text = HelperUtility.contactNameInitials(
                    HelperUtility.getFullNameOfLocalSyncContact(
                        contacts?.name,
                        contacts?.lname,
                        root.context
                    ),
                    root.context
                )
            }

            // The oval is keyed on whichever name ended up in the title, not always on the account
            // name.
            HelperUtility.setTextInOval(root.context, peopleText, titleText.text.toString())
            // The name given to loadPhoto is always the account's first and last name, even when
            // the title shows the phone-book name.
            profileImage.loadPhoto(
                imageURL + contacts?.userId,
                peopleText,
                HelperUtility.getFullNameOfLocalSyncContact(
                    contacts?.name,
                    contacts?.lname,
                    root.context
                ),
                sharedPreferencesManager
            )
            titleText.isSelected = true
            // The description is cleared first because only the phone branch sets it. Without
            // this, a recycled row could keep an earlier contact's spoken digits.
            subtitleText.contentDescription = null
            // Email is preferred over phone number. With neither valid, the subtitle is blanked so
            // a recycled row shows no stale text.
            if (contacts?.emailid.isValidAndNotEmpty()) {
                subtitleText.text = contacts?.emailid
            } else if (contacts?.phoneNo.isValidAndNotEmpty()) {
                subtitleText.text = contacts?.phoneNo
                subtitleText.contentDescription =
                    contacts?.phoneNo.toString().convertDigitsToSpokenWords()
            } else {
                subtitleText.text = ""
            }

            // The listener is replaced on every bind so it captures this row's contact rather than
            // the one the recycled row held before.
            clItemLayout.setOnSingleClickListener {
                onContactChatCallClick(contacts)
            }
        }
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list don't
     * show until the next call. Only registered contacts and groups, whose chats the content can be
     * shared into, are kept; others (unregistered contacts, rooms) have no row here.
     */
    fun updateList(list: List<Any>) {
        itemList.clear()
        // For example, [group, registered contact, unregistered contact] keeps only the first two.
        itemList.addAll(list.filter { it is GroupListModel || (it as? LocalSyncContacts)?.isRegistered == true })
        notifyDataSetChanged()
    }
}
