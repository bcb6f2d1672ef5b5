package org.galsavik.meet.search.diffutils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import org.galsavik.meet.search.models.Contact

/**
 * Diffs searched contacts: a row is the same contact when the user id matches (as Contact.equals
 * does), and unchanged when name, email, phone and picture match as well.
 */
class ContactsSearchDiffCallBack : DiffUtil.ItemCallback<Contact>() {
    override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean =
        oldItem.userId == newItem.userId

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean =
        oldItem.name == newItem.name &&
                oldItem.lName == newItem.lName &&
                oldItem.email == newItem.email &&
                oldItem.phoneNo == newItem.phoneNo &&
                oldItem.profileImage == newItem.profileImage
}
