/*
 * Shows LocalSyncContacts in a RecyclerView, where ListAdapter diffs each submitted list with
 * SuggestionContactDiffCallback before rows are rebound. onCreateViewHolder inflates one
 * ItemContactNewBinding per ItemVH, and onBindViewHolder hands the row's contact to bindItem.
 * bindItem fills in the name, the avatar and the subtitle, and routes row clicks to
 * onContactClicked. The avatar is loaded from imageURL plus userId when image metadata exists, and
 * otherwise is replaced by the name's initials drawn in an oval.
 */
package org.galsavik.meet.contacts.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemContactNewBinding
import javax.inject.Inject
import org.galsavik.meet.common.constants.NetworkConstants
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.loadThumbNailWithGlide
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords

/**
 * Adapter suggesting contacts
 */
class SuggestionContactAdapter @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) : ListAdapter<LocalSyncContacts, SuggestionContactAdapter.ItemVH>(
    SuggestionContactDiffCallback()
) {
    /**
     * Row listeners read this property at click time, so assigning a new handler also applies to
     * rows that are already bound; the default ignores clicks.
     */
    var onContactClicked: (item: LocalSyncContacts) -> Unit = { }
    companion object {
        private const val TAG = "SuggestionContactAdapter"
        /**
         * Profile picture base path; bindItem appends the contact's userId to it.
         */
        val imageURL =
            NetworkConstants.BASE_APP_CONFIG_CORPORATE_URL + "/api/profilepic/"
    }
    class ItemVH(
        val binding: ItemContactNewBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = getItem(position)
        bindItem(holder, item)
    }

    /**
     * Adapter on create view holder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ItemVH {
        val binding = ItemContactNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ItemVH(binding)
    }

    /**
     * Adapter on bind view holder
     */
    private fun bindItem(
        vh: ItemVH,
        contacts: LocalSyncContacts
    ) = vh.binding.run {
        val nameString =
            HelperUtility.getFullNameOfLocalSyncContact(
                contacts.name,
                contacts.lname,
                vh.itemView.context
            )
        nameText.text = nameString
        // A non-blank filePath only selects the remote-image branch; the path itself is not used
        // in the URL.
        val imageURI = contacts.imageMeta?.filePath
        if (!imageURI.isNullOrBlank()) {
            val imageUrl = "$imageURL${contacts.userId}"
            profileImage.loadThumbNailWithGlide(
                imageUrl,
                peopleText,
                HelperUtility.getFullNameOfLocalSyncContact(
                    contacts.name, contacts.lname, vh.itemView.context
                ),
                sharedPreferencesManager
            )
        } else {
            // Rows are recycled, so the image view must be hidden here, or a view last bound to a
            // contact with a photo would keep showing it.
            Extensions.gone(profileImage)
            Extensions.visible(peopleText)
            peopleText.text =
                HelperUtility.contactNameInitials(nameString, vh.itemView.context)
            HelperUtility.setTextInOval(vh.itemView.context, peopleText, nameString)
        }
        nameText.isSelected = true

        // A valid phone number takes priority over email. Its digits also become a spoken-word
        // content description, which the email branch clears so that a recycled row never
        // announces a stale number.
        val text = if (contacts.phoneNo.isValidAndNotEmpty()) {
            subtitleText.contentDescription =
                contacts.phoneNo.toString().convertDigitsToSpokenWords()
            contacts.phoneNo
        } else {
            subtitleText.contentDescription = null
            contacts.emailid
        }
        subtitleText.text = text
        root.setOnClickListener {
            Extensions.preventDoubleClick(it)
            onContactClicked(contacts)
        }
    }
    class SuggestionContactDiffCallback : DiffUtil.ItemCallback<LocalSyncContacts>() {
        override fun areItemsTheSame(
            oldItem: LocalSyncContacts,
            newItem: LocalSyncContacts
        ): Boolean {
            // Identity is the id, so an edited contact keeps its row and is rebound in place
            // rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LocalSyncContacts,
            newItem: LocalSyncContacts
        ): Boolean {
            // Uses equals, so any change that LocalSyncContacts equality detects triggers a rebind
            // of the row.
            return oldItem == newItem
        }
    }
}
