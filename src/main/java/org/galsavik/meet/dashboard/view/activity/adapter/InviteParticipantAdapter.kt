/*
 * RecyclerView adapter that lists contacts followed by groups in one list, with every row using
 * the same layout, and collects taps into an ordered selection map. Positions below
 * contactArrayList.size read contacts, and later positions read groupModelList at an offset;
 * getItemViewType decides which list onBindViewHolder uses. A tap on a bound row goes to
 * selectContact. That method checks the cohost limit through the listener, rejects ids that are
 * already selected with a toast, stores the item under its id and reports the whole map back
 * through selectedAnyListChange. The two list setters only swap references, while isFavourite,
 * filter and removeFromSelection redraw every row.
 */
package org.galsavik.meet.dashboard.view.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileDataBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.capitalizeExt
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.extensions.currentLocale
import org.galsavik.meet.common.extensions.loadPhoto
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.dashboard.view.activity.presenter.intractor.ContactSelection
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.util.InviteListType
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.search.models.Contact

class InviteParticipantAdapter(
    private val context: Context,
    private val anyListener: ContactSelection,
    private val type: InviteListType,
    private val sharedPreferencesManager: SharedPreferencesManager
) :
    RecyclerView.Adapter<InviteParticipantAdapter.ItemVH>() {

    /**
     * Row kinds returned by getItemViewType; -1 is returned for positions past both lists.
     */
    companion object {
        private const val VIEW_TYPE_CONTACT = 1
        private const val VIEW_TYPE_GROUP = 2
        private const val TAG = "InviteParticipantAdapter"

        /**
         * A row tap dispatched through ClickDispatchListener; item holds the contact or group.
         */
        @JvmStatic
        fun onItemClick(adapter: InviteParticipantAdapter, item: kotlin.jvm.internal.Ref.ObjectRef<*>, holder: ItemVH, view: android.view.View?) {
            // Unwraps the reference and sends its element down the same selectContact path that
            // row listeners use, so the limit check and the duplicate check apply here too.
            adapter.selectContact(item.element, holder)
        }
    }

    /*For Favourite*/
    @SuppressLint("NotifyDataSetChanged")
    var isFavourite = true
        set(value) {
            // The star icon and the group member count both depend on this flag, so every row is
            // rebound after it changes.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only changes which already-added message MeetingHelper returns for a duplicate tap.
     */
    var isAddCohost = false
    private var filterContactList = ArrayList<LocalSyncContacts>()
    private var allContacts = ArrayList<LocalSyncContacts>()
    /**
     * Kept in insertion order. Keys are a contact's userId or a group's or room's id, and values
     * are the model objects themselves. The listener receives this same map instance.
     */
    var selectedList = linkedMapOf<String, Any>()
    private var isUserStatus = true
    private var alreadyParticipantList = HashSet<String>()

    private var contactArrayList: List<Contact> = arrayListOf()
    private var groupModelList: List<GroupListModel> = arrayListOf()
    class ItemVH(val binding: ProfileDataBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * With 3 contacts and 2 groups, positions 0–2 are contacts, 3–4 are groups and 5 gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < contactArrayList.size -> VIEW_TYPE_CONTACT
            position < contactArrayList.size + groupModelList.size -> VIEW_TYPE_GROUP
            else -> -1
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // The empty string means no item has been resolved yet; a click listener is attached only
        // once this is replaced by a model object.
        var localSyncContact: Any? = ""
        if (getItemViewType(position) == VIEW_TYPE_CONTACT) {
            val contact = contactArrayList[position]
            with(holder.binding) {
                if (isFavourite) {
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_icon_star,
                        0
                    )
                } else {
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                val contactTitle = contact.name
                val lastName = contact.lName
                val fullName = HelperUtility.getFullNameOfLocalSyncContact(contactTitle, lastName, context)
                // When a device contact exists for the phone number and there is no email, only
                // the first name is shown. Otherwise the full name built from name and lName is
                // shown.
                if (ContactsUtility.contactExists(
                        context,
                        contact.phoneNo
                    ) && contact.email.isNullOrEmpty()
                ) {
                    subtitleText.text = contact.name
                } else {
                    subtitleText.text = fullName
                }
                titleText.text = getContactInfo(contact)
                // Initials are taken from the subtitle text as set above, so they follow whichever
                // name was chosen.
                peopleText.text =
                    HelperUtility.contactNameInitials(
                        subtitleText.text.toString(),
                        holder.itemView.context
                    )
                HelperUtility.setTextInOval(root.context, peopleText, subtitleText.text.toString())
                peopleText.visible()
                // Initials are the default. A photo is requested only when profileImage is
                // present, using baseurl + path + userId as the URL.
                profileImage.gone()
                contact.profileImage?.let {
                    val photoUrl = contact.profileImage!!.baseurl +
                            contact.profileImage!!.path +
                            contact.userId
                    profileImage.loadPhoto(
                        photoUrl,
                        peopleText,
                        subtitleText.text.toString(),
                        sharedPreferencesManager
                    )
                }

                // Skipped when the holder has no adapter position (-1). The item is re-read at the
                // holder's absolute position rather than at the bound position.
                if (holder.absoluteAdapterPosition != -1) {
                    localSyncContact = contactArrayList[holder.absoluteAdapterPosition]
                }
            }

        } else if (getItemViewType(position) == VIEW_TYPE_GROUP) {
            // Groups are offset by the contact count: with 3 contacts, position 4 reads
            // groupModelList[1].
            val groupModel = groupModelList[position - contactArrayList.size]
            with(holder.binding) {
                if (isFavourite) {
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_icon_star,
                        0
                    )
                } else {
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                val groupTitle = groupModel.title
                subtitleText.text = groupTitle
                // In favourite mode the count is raised by one, so a group with 3 members shows "4
                // members".
                var participantCount = groupModel.members.size
                participantCount =
                    getGroupMemberCount(participantCount, isFavourite)
                // The singular string is used only when the count is exactly 1, and every other
                // count, including 0, uses the plural.
                val countText = if (participantCount == 1) {
                    "$participantCount ${root.context.getString(R.string.member)}"
                } else {
                    "$participantCount ${root.context.getString(R.string.members)}"
                }
                titleText.text = countText
                peopleText.text =
                    HelperUtility.contactNameInitials(
                        subtitleText.text.toString(),
                        root.context
                    )

                HelperUtility.setTextInOval(
                    root.context,
                    peopleText,
                    subtitleText.text.toString()
                )
                peopleText.visible()
                profileImage.gone()
                subtitleText.isSelected = true

                if (holder.absoluteAdapterPosition != -1) {
                    localSyncContact =
                        groupModelList[holder.absoluteAdapterPosition - contactArrayList.size]
                }
            }
        }

        // Only a resolved Contact or GroupListModel makes the row tappable; the listener captures
        // that item and this holder.
        if (localSyncContact != "") {
            holder.itemView.setOnClickListener {
                selectContact(localSyncContact, holder)
            }
        }
        holder.binding.subtitleText.isSelected = true
    }

    /**
     * Adds one when addAdmin is true: 3 members becomes 4, and false leaves 3 unchanged.
     */
    private fun getGroupMemberCount(participantCount: Int, addAdmin: Boolean): Int {
        var pCount = participantCount

        if (addAdmin) pCount += 1
        return pCount
    }

    private fun getContactInfo(contact: Contact): String {
        // An empty email or the literal text "null" (any case) falls back to the phone number, or
        // to "" if that is null. Otherwise the email is capitalized for the current locale.
        return if (contact.email.isEmpty() || contact.email.equals(
                "null",
                ignoreCase = true,
            )
        ) contact.phoneNo ?: "" else contact.email.capitalizeExt(context.currentLocale()) ?: ""
    }

    fun setStatus(status: Boolean) {
        isUserStatus = status
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectContact(
        localSyncContact: Any?,
        holder: ItemVH
    ) {
        // The limit check runs first. Once the limit is exceeded, every tap shows the limit toast,
        // including taps on items that are already selected.
        if (anyListener.isCohostLimitExceed()) {
            anyListener.showCohostLimitToast()
        } else {
            when (localSyncContact) {
                is Contact -> {
                    try {
                        // A contact is a duplicate when its userId is already a key. The user gets
                        // a toast and the method returns, so the listener is not notified.
                        if (selectedList.containsKey(localSyncContact.userId)) {
                            val message: String =
                                MeetingHelper.getAlreadyAddedMessage(
                                    context,
                                    isAddCohost
                                )
                            CustomView.ShowShortToast(context, message)
                            return
                        }
                    } catch (e: Exception) {
                        // If the lookup throws, the error is logged and the tap is dropped without
                        // adding anything or notifying anyone.
                        Log.e(TAG, e.localizedMessage)
                        return
                    }
                    try {
                        // If the insert fails, the error is only logged, and the listener is still
                        // notified below.
                        selectedList[localSyncContact.userId] =
                            localSyncContact
                    } catch (e: Exception) {
                        Log.e(TAG, e.localizedMessage)
                    }
                }

                is GroupListModel -> {
                    try {
                        // Groups are keyed by id in the same map as contact userIds, so a group id
                        // equal to a contact's userId counts as already added.
                        if (selectedList.containsKey(localSyncContact.id)) {
                            val message = MeetingHelper.getAlreadyAddedMessage(
                                context,
                                isAddCohost
                            )
                            CustomView.ShowShortToast(context, message)
                            return
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.localizedMessage)
                        return
                    }
                    try {
                        selectedList[localSyncContact.id] =
                            localSyncContact
                    } catch (e: Exception) {
                        Log.e(TAG, e.localizedMessage)
                    }
                }

                is VideoConferenceRoomModel -> {
                    // Room models are handled exactly like groups and are keyed by id.
                    try {
                        if (selectedList.containsKey(localSyncContact.id)) {
                            val message = MeetingHelper.getAlreadyAddedMessage(
                                context,
                                isAddCohost
                            )
                            CustomView.ShowShortToast(context, message)
                            return
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.localizedMessage)
                        return
                    }
                    try {
                        selectedList[localSyncContact.id] =
                            localSyncContact
                    } catch (e: Exception) {
                        Log.e(TAG, e.localizedMessage)
                    }
                }

                else -> return
            }

            // The listener gets the full map plus this adapter's InviteListType, and then only the
            // tapped row is rebound.
            anyListener.selectedAnyListChange(selectedList, type)
            notifyItemChanged(holder.absoluteAdapterPosition)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(duplicate: String) {
        // An empty query restores allContacts itself. Any other query keeps contacts whose name
        // contains it, ignoring case, and contacts with a null name are dropped.
        filterContactList = if (TextUtils.isEmpty(duplicate)) {
            allContacts
        } else {
            val filteredList = allContacts.filter {
                it.name?.contains(duplicate, ignoreCase = true) ?: false
            }
            ArrayList(filteredList)
        }

        notifyDataSetChanged()
    }


    /**
     * The row count is the sum of both list sizes; an empty list adds 0.
     */
    override fun getItemCount() =
        (if (contactArrayList.isNotEmpty()) contactArrayList.size else 0) +
                (if (groupModelList.isNotEmpty()) groupModelList.size else 0)


    @SuppressLint("NotifyDataSetChanged")
    fun removeFromSelection(id: String) {
        // The id is removed from both the selection and the participant set. The listener is not
        // told, and all rows are redrawn.
        selectedList.remove(id)
        alreadyParticipantList.remove(id)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setContactListData(contactList: List<Contact>) {
        // Only swaps the reference and does not notify the adapter; setGroupListData does the
        // same.
        this.contactArrayList = contactList
    }

    fun setGroupListData(groupList: List<GroupListModel>) {
        this.groupModelList = groupList
    }

    /**
     * Both fields point at the same list instance, so an empty filter query returns exactly this
     * list.
     */
    fun setUpdateData(tenantList: ArrayList<LocalSyncContacts>) {
        filterContactList = tenantList
        allContacts = tenantList
    }

    /**
     * viewType is ignored: contacts and groups inflate the same item_invite_participant layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        val itemView =
            DataBindingUtil.inflate<ProfileDataBinding>(LayoutInflater.from(parent.context), R.layout.item_invite_participant, parent, false)

        return ItemVH(itemView)
    }


}
