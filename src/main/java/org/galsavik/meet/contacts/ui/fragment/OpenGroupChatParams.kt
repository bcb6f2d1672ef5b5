/*
 * Fills the given params in place for a group conversation and returns nothing. First it sets the
 * owner id from preferences, along with the context, the name and an empty description. One pass
 * over the members then builds four things: a list of member ids without duplicates, a map of
 * data-protection flags, the first owner's details in a GroupListModel and a contact entry per
 * member. After the loop, all four are written into params, with the owner's email copied from the
 * model.
 */
package org.galsavik.meet.contacts.ui.fragment

import kotlinx.coroutines.CoroutineScope
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.utils.ContactsUtility

internal suspend fun CoroutineScope.fillOpenGroupChatParams(params: ChatParams.Params,
                                                            recentCallHistoryFragment: RecentCallHistoryFragment,
                                                            conversation: Conversation,
) {
    val groupModel = GroupListModel()
    val members: ArrayList<String> = ArrayList()
    val groupUsersData: ArrayList<LocalSyncContacts> = ArrayList()
    val memberDataProtectionStatusList: HashMap<String, Boolean> = HashMap()
    params.ownerId = recentCallHistoryFragment.sharedPreferencesManager.getOwnerId ?: ""
    params.context = conversation.context
    params.name = conversation.name
    params.chatDescription = ""
    for (conversationMember in conversation.members) {
        // contains is a linear scan, so repeated ids keep their first position. For example, ids
        // a, b, a give [a, b], while groupUsersData still receives three entries.
        if (!members.contains(conversationMember.userId)) {
            members.add(conversationMember.userId)
        }

        memberDataProtectionStatusList[conversationMember.userId] =
            conversationMember.isDataProtection
        // If owners is empty or no member matches owners[0], groupModel keeps its default fields,
        // and groupOwnerEmailId below reflects those.
        if (conversation.owners.isNotEmpty() && conversationMember.userId == conversation.owners[0]) {
            groupModel.userId = conversation
                    .owners[0]
            groupModel.ownerName = conversationMember.name
            groupModel.ownerLName = conversationMember.lname
            groupModel.ownerEmailId =  conversationMember.email ?: ""
            groupModel.ownerPhoneNo =  conversationMember.phoneNo ?: ""
            groupModel.imageMeta = conversationMember.imageMeta
        }
        // The member's own names are used when the phone number is not a saved contact or the
        // email is null or empty. Only a saved contact that also has an email gets the device
        // contact name, with the member's last name kept.
        if (!ContactsUtility.contactExists(recentCallHistoryFragment.requireContext(),
                conversationMember.phoneNo) || conversationMember.email.isNullOrEmpty()) {
            groupUsersData.add(
                LocalSyncContacts(
                    conversationMember.userId,
                    conversationMember.name,
                    conversationMember.lname,
                    conversationMember.imageMeta
                )
            )
        } else {
            groupUsersData.add(
                LocalSyncContacts(
                    conversationMember.userId,
                    ContactsUtility.getContactName(
                        recentCallHistoryFragment.requireContext(),
                        conversationMember.phoneNo
                    ),
                    conversationMember.lname,
                    conversationMember.imageMeta
                )
            )
        }
    }
    params.memberDataProtectionStatusList = memberDataProtectionStatusList
    params.groupModel = groupModel
    params.groupOwnerEmailId = groupModel.ownerEmailId
    params.members = members
    params.groupUsersData = groupUsersData
}
