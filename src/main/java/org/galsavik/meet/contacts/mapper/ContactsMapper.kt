/*
 * Converts synced contacts, external phone-book lookups and video rooms into FavouritesData rows
 * for display. Each mapper fills a fresh ArrayList in source order and then sorts it by lowercase
 * name. External contacts also pass through a private helper that checks the device phone book.
 * When the helper finds a match, it supplies the display name and the stored last name is blanked.
 * The synced-contact mapper can skip sorting, or keep its first entry pinned on top.
 */
package org.galsavik.meet.contacts.mapper

import android.content.Context
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.contacts.model.Contact
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.PhoneBookExternalContactResponse
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.favourites.model.FavouritesData
import org.galsavik.meet.network.models.GetVCRoomsResponse
import org.galsavik.meet.network.models.ProfilePicMetaData

/**
 * Returns (found locally, display name). The phone book is queried only when phoneNo passes
 * isValidAndNotEmpty and the email is empty or the literal "null" (any case). Otherwise the result
 * is (false, "name lname"). For example, with a phone set, email "NULL" and a phone-book hit, the
 * result is (true, the phone-book name).
 */
private fun checkIsContactExistLocally(
    contact: Contact,
    context: Context
): Pair<Boolean, String> {
    var contactExists: Boolean
    var name =
        "${contact.name} ${contact.lname}"
    val email = contact.email ?: ""
    if (contact.phoneNo.isValidAndNotEmpty() && (email.isEmpty() || email.equals(
            "null", true
        ))
    ) {
        if (ContactsUtility.contactExists(context, contact.phoneNo ?: "")) {
            name = ContactsUtility.getContactName(context, contact.phoneNo ?: "")
            contactExists = true
        } else {
            contactExists = false
        }
    } else {
        contactExists = false
    }
    return Pair(contactExists, name)
}

/**
 * With sortResult false the input order is kept. With isRetainMe true, index 0 stays first and
 * only the rest are sorted.
 */
internal fun List<LocalSyncContacts>.mapToContactsData(
    sortResult: Boolean = true, isRetainMe: Boolean = false
): List<FavouritesData> {
    val result: ArrayList<FavouritesData> = arrayListOf()
    forEach { contacts ->
        val imagePath =
            if (contacts.imageMeta?.path != null) "${contacts.imageMeta?.baseurl}${contacts.imageMeta?.path}"
            else null
        result.add(
            FavouritesData(
                id = contacts.userId,
                name = "${contacts.name} ${contacts.lname}",
                profilePicUrl = imagePath,
                subTitle = if (!contacts.emailid.isNullOrEmpty() && contacts.emailid != "null") contacts.emailid
                    ?: "" else contacts.phoneNo ?: "",
                data = contacts,
                phone = contacts.phoneNo
            )
        )
    }
    return result.apply {
        if (isNotEmpty() && sortResult) {
            if (isRetainMe) {
                // Keep the first entry on top and sort the rest by name
                val me = first()
                // sortedWith copies the subList view into a new list before clear() runs, so
                // clearing the backing list does not disturb the sorted remainder. For example,
                // [Me, zoe, Adam] becomes [Me, Adam, zoe].
                val remaining =
                    subList(1, size).sortedWith(compareBy { it.name.lowercase() })
                clear()
                add(me)
                addAll(remaining)
            } else {
                if (size > 1) {
                    sortWith(compareBy { it.name.lowercase() })
                }
            }
        }
    }
}

internal fun PhoneBookExternalContactResponse.mapToExternalContactData(context: Context): List<FavouritesData> {
    val result: ArrayList<FavouritesData> = arrayListOf()
    contacts.forEach { contact ->
        val imagePath =
            if (contact.imageMeta?.path != null) "${contact.imageMeta?.baseurl}${contact.imageMeta?.path}"
            else null
        val email =
            if (!contact.email.isNullOrEmpty() && contact.email != "null")
                contact.email ?: ""
            else contact.phoneNo ?: ""
        // The name comes from the phone book on a local match; otherwise it is "name lname" from
        // the response.
        val contactStatus = checkIsContactExistLocally(contact, context)

        // Skip contacts already added with the same id
        if (result.isEmpty() || result.none { it.id == contact.id }) {
            result.add(
                FavouritesData(
                    id = contact.id,
                    name = contactStatus.second,
                    profilePicUrl = imagePath,
                    subTitle = email,
                    data = LocalSyncContacts(
                        id = contact.id,
                        userId = contact.id,
                        name = contact.name ?: "",
                        lname = if(contactStatus.first) "" else contact.lname ?: "",
                        imageMeta = contact.imageMeta ?: ProfilePicMetaData("", "", "", ""),
                        emailid = contact.email ?: "",
                        phoneNo = contact.phoneNo ?: ""
                    ).apply { this.id = contact.id },
                    phone = contact.phoneNo
                )
            )
        }
    }
    result.apply {
        if (isNotEmpty() && size > 1) {
            sortWith(compareBy { it.name.lowercase() })
        }
    }
    return result
}

/**
 * Rooms use the ip address as the subtitle, and duplicate ids are kept.
 */
internal fun GetVCRoomsResponse.mapToVcRoomsData(): List<FavouritesData> {
    val result: ArrayList<FavouritesData> = arrayListOf()
    vcRooms.forEach { vcRooms ->
        result.add(
            FavouritesData(
                id = vcRooms.id,
                name = vcRooms.name,
                subTitle = vcRooms.ipaddress,
                data = vcRooms
            )
        )
    }
    result.apply {
        if (isNotEmpty() && size > 1) {
            sortWith(compareBy { it.name.lowercase() })
        }
    }
    return result
}
