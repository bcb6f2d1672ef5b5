/*
 * Copies a group model's owner, id, title and data-protection map into chat params, then builds
 * the member id list with the owner first and each member id added once.
 */
package org.galsavik.meet.chat.ui

import java.util.HashMap
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.utils.ContactsUtility

fun GroupContactInfoDialogFragment.openGroupChatInBackground(
    params: ChatParams.Params,
    model: GroupListModel,
    dlpStatusList: HashMap<String, Boolean>
) {
    params.ownerId = model.userId
    params.context = model.id
    params.name = model.title
    // The description is always reset to empty, replacing any value already in params.
    params.chatDescription = ""
    params.memberDataProtectionStatusList = dlpStatusList

    val categoryList = ArrayList<String>()
    val conversationContacts: MutableList<LocalSyncContacts> = ArrayList()
    categoryList.add(model.userId)
    conversationContacts.add(
        LocalSyncContacts(
            model.userId,
            model.ownerName ?: "",
            model.ownerLName ?: "",
            model.imageMeta
        )
    )

    // A linear contains check skips duplicates. For owner o and members [a, o, b, a], the result
    // is [o, a, b].
    model.members.forEach {
        if (!categoryList.contains(it.userId)) categoryList.add(it.userId)
        // The device contact name is used only when the phone number matches a local contact and
        // the member has a non-empty email. Otherwise the member's own name is kept.
        if (ContactsUtility.contactExists(requireContext(), it.phoneNo) && !it.emailid.isNullOrEmpty())
            conversationContacts.add(
                LocalSyncContacts(
                    it.userId,
                    ContactsUtility.getContactName(requireContext(), it.phoneNo),
                    it.lname,
                    it.imageMeta
                )
            )
        else
            conversationContacts.add(
                LocalSyncContacts(
                    it.userId,
                    it.name,
                    it.lname,
                    it.imageMeta
                )
            )
    }
    // Assigned last, this replaces any member list params already had.
    params.members = categoryList
}
