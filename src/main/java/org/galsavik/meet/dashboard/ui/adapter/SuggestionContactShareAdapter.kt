/*
 * Lists suggested contacts for a share screen, using a single row type. updateList copies the
 * given contacts and redraws. onCreateViewHolder inflates one layout per row, and onBindViewHolder
 * passes each row to bindItem. bindItem fills in the name, initials oval, photo and subtitle, and
 * wires the tap to onContactClicked. The owner sets onContactClicked; until then a tap does
 * nothing.
 */
package org.galsavik.meet.dashboard.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemContactNewBinding
import javax.inject.Inject
import org.galsavik.meet.common.constants.NetworkConstants
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.loadPhoto
import org.galsavik.meet.common.extensions.preventDoubleClick
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class SuggestionContactShareAdapter @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "SuggestionContactAdapter"
        /**
         * Base of the photo URL. In this adapter the contact's id, not its userId, is appended to
         * it.
         */
        val imageURL: String = "${NetworkConstants.BASE_APP_CONFIG_CORPORATE_URL}/api/profilepic/"
    }

    class ItemVH(val binding: ItemContactNewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Filled only by updateList, which copies the entries out of the caller's list.
     */
    private var itemContacts: MutableList<LocalSyncContacts> = arrayListOf()
    var onContactClicked: (LocalSyncContacts) -> Unit = {}

    override fun getItemCount() = itemContacts.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // ItemVH is the only holder onCreateViewHolder makes, so this branch matches every row.
        when (holder) {
            is ItemVH -> bindItem(holder, itemContacts[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemVH(ItemContactNewBinding.inflate(inflater, parent, false))
    }

    /**
     * The rows are replaced in full; passing an empty list clears them.
     */
    fun updateList(list: List<LocalSyncContacts>) {
        itemContacts.clear()
        itemContacts.addAll(list)
        notifyDataSetChanged()
    }

    private fun bindItem(
        vh: ItemVH, contacts: LocalSyncContacts,
    ) {
        vh.binding.apply {

            // The name is built once from name and lname and reused for the title, the initials
            // and the oval.
            val name = HelperUtility.getFullNameOfLocalSyncContact(
                contacts.name,
                contacts.lname,
                root.context
            )
            titleText.text = name
            peopleText.text = HelperUtility.contactNameInitials(name, root.context)
            HelperUtility.setTextInOval(root.context, peopleText, name)
            // A photo is requested only when the contact has a non-blank image path, and it is
            // keyed by id rather than userId. Without one, the initials replace the photo a
            // recycled row showed.
            if (!contacts.imageMeta?.filePath.isNullOrBlank()) {
                profileImage.loadPhoto(
                    imageURL + contacts.id,
                    peopleText,
                    HelperUtility.getFullNameOfLocalSyncContact(
                        contacts.name,
                        contacts.lname,
                        root.context
                    ),
                    sharedPreferencesManager
                )
            } else {
                // A null URL is passed with the same name and initials view as the photo branch,
                // so rows with and without a photo get the same treatment apart from the image.
                profileImage.loadPhoto(null, peopleText, name, sharedPreferencesManager)
            }
            titleText.isSelected = true
            // Unlike the search adapter, the phone number wins over email here. The description is
            // set in both branches, so a recycled row never keeps the previous contact's spoken
            // digits.
            subtitleText.text = if (contacts.phoneNo.isValidAndNotEmpty()) {
                subtitleText.contentDescription =
                    contacts.phoneNo.toString().convertDigitsToSpokenWords()
                contacts.phoneNo
            } else {
                subtitleText.contentDescription = null
                contacts.emailid
            }
            // preventDoubleClick runs on the row before the callback, which guards against a
            // repeated tap firing twice.
            root.setOnClickListener {
                root.preventDoubleClick()
                onContactClicked(contacts)
            }
        }
    }
}
