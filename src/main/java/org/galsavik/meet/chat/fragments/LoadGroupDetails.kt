/*
 * Fills the fragment's group model and member list from the helper's group data for the given
 * thread.
 */
package org.galsavik.meet.chat.fragments

import org.galsavik.meet.chat.helper.ConversationHelper
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.LocalSyncContacts

fun ChatMainFragment.loadGroupDetails(model: ChatThreadDetails) {
    val groupData = ConversationHelper.getGroupData(requireContext(), model)
    mGroupModel = groupData
    // The safe cast leaves groupUsersData null when members is not an ArrayList.
    groupUsersData = groupData.members as? ArrayList<LocalSyncContacts>
}
