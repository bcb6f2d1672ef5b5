/*
 * Converts a selected Conversation into ChatParams.Params for opening a chat page, filling in the
 * params object it is given and returning that same object. A single pass over the members builds
 * several things: display names by user id, data-protection flags, member ids in order, one
 * other-member contact, the first owner's details and a contact entry per member. While doing so
 * it reads the fragment's context, activity and shared preferences. After the loop, the context
 * prefix picks a path. Contexts starting with "g-" or "r-" take the group path, which copies the
 * ids, owner and title from the conversation. Any other context takes the one-to-one path, where
 * the owner id comes from preferences and the title comes from a contact's full name.
 */
package org.galsavik.meet.contacts.ui.fragment

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.model.ConversationMember
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.utils.ContactsUtility

internal suspend fun CoroutineScope.buildChatPageParams(selectedConversation: Conversation,
                                                        recentCallHistoryFragment: RecentCallHistoryFragment,
                                                        params: ChatParams.Params
): ChatParams.Params {
    val groupUserNameList: HashMap<String, String> = HashMap()
    val memberDataProtectionStatusList: HashMap<String, Boolean> = HashMap()
    // A fresh ConversationEntity is filled with the conversation's fields, and owners is copied
    // into a new mutable list so later edits do not touch selectedConversation.
    val conversation = ConversationEntity()
    val membersUserIds: ArrayList<String> = ArrayList()
    val jioUserDetails = LocalSyncContacts()
    val groupModel = GroupListModel()
    val groupUsersData: ArrayList<LocalSyncContacts> = java.util.ArrayList()
    conversation.conversationId = selectedConversation.id
    conversation.context = selectedConversation.context
    conversation.name = selectedConversation.name
    conversation.createdBy = selectedConversation.createdBy
    conversation.modifiedOn = selectedConversation.modifiedOn
    conversation.createdOn = selectedConversation.createdOn
    conversation.owners = selectedConversation.owners.toMutableList()
    for (conversationMember in selectedConversation.members) {
        // Only the first name computed for a user id is kept, so a repeated member does not
        // trigger another name lookup.
        if (!groupUserNameList.containsKey(conversationMember.userId)) {
            groupUserNameList[conversationMember.userId] = HelperUtility.getFullNameOfLocalSyncContact(
                    conversationMember.name,
                    conversationMember.lname,
                    recentCallHistoryFragment.context
            )
        }
        // Unlike the name map, this map is overwritten on a repeated user id, so the last member's
        // flag wins.
        memberDataProtectionStatusList[conversationMember.userId] = conversationMember.isDataProtection
        membersUserIds.add(conversationMember.userId)
        // jioUserDetails is a single reused object, so after the loop it holds the last member
        // whose id differs from the local owner id. If every member is the owner, it keeps its
        // default fields. Null fields become "".
        if (conversationMember.userId != recentCallHistoryFragment.sharedPreferencesManager.getOwnerId) {
            jioUserDetails.emailid = conversationMember.email ?: ""
            jioUserDetails.name = conversationMember.name ?: ""
            jioUserDetails.lname = conversationMember.lname ?: ""
            jioUserDetails.phoneNo = conversationMember.phoneNo ?: ""
            jioUserDetails.userId = conversationMember.userId
            jioUserDetails.imageMeta = conversationMember.imgData
        }
        // The isNotEmpty guard avoids indexing into an empty owners list. Owner details come only
        // from the member whose id equals owners[0].
        if (selectedConversation.owners.isNotEmpty() && conversationMember.userId == selectedConversation.owners[0]) {
            groupModel.userId = selectedConversation.owners[0]
            groupModel.ownerName =  conversationMember.name
            groupModel.ownerLName = conversationMember.lname
            groupModel.ownerEmailId = conversationMember.email ?: ""
            groupModel.ownerPhoneNo = conversationMember.phoneNo ?: ""
            groupModel.imageMeta = conversationMember.imageMeta
        }
        // The device contact name, with an empty last name, is used only when the phone number
        // matches a saved contact and the member has no email. For example, a saved number that
        // also has an email falls to the else branch and keeps the member's own names.
        if (ContactsUtility.contactExists(recentCallHistoryFragment.activity,
                conversationMember.phoneNo)
            && TextUtils.isEmpty(conversationMember.email)
        ) {
            groupUsersData.add(
                LocalSyncContacts(
                    conversationMember.userId, ContactsUtility.getContactName(
                        recentCallHistoryFragment.activity,
                        conversationMember.phoneNo
                    ), "", conversationMember.imgData
                )
            )
        } else {
            groupUsersData.add(
                LocalSyncContacts(
                    conversationMember.userId, conversationMember.name ?: "", conversationMember.lname ?: "", conversationMember.imgData
                )
            )
        }
    }

    params.memberDataProtectionStatusList = memberDataProtectionStatusList
    params.conversation = conversation
    params.usernameList = groupUserNameList
    params.unreadCount = selectedConversation.unreadCount
    // For example, a context of "g-abc" or "r-abc" takes the group path, while any other context,
    // including an empty one, takes the one-to-one path.
    if ((selectedConversation.context.startsWith("g-")
                    || selectedConversation.context
                .startsWith("r-"))
        ) {
        groupModel.title = selectedConversation.name
        groupModel.id = selectedConversation.context
        groupModel.meetingDate = selectedConversation.createdOn
        if (membersUserIds.toMutableList() is java.util.ArrayList<*>) {
            params.members = membersUserIds.toMutableList()
            groupModel.members = groupUsersData.asReversed()
            groupUsersData.reverse()
        } else {
            params.members = membersUserIds
            groupModel.members = groupUsersData
        }
        // In the group path the owner is the conversation's creator, whereas the one-to-one path
        // below uses the local owner id from preferences.
        params.ownerId = selectedConversation.createdBy
        params.context = selectedConversation.context
        params.name = selectedConversation.name
    } else {
        params.context = selectedConversation.context
        params.members = membersUserIds
        params.ownerId = recentCallHistoryFragment.sharedPreferencesManager.getOwnerId ?: ""
        // The title prefers the fragment's selected contact. Otherwise it uses the member returned
        // by getConversationMember, whose null name parts are passed on as they are.
        val name: String = if (recentCallHistoryFragment.selectedLocalSyncContact != null) {
            HelperUtility.getFullNameOfLocalSyncContact(
                recentCallHistoryFragment.selectedLocalSyncContact?.name,
                recentCallHistoryFragment.selectedLocalSyncContact?.lname,
                recentCallHistoryFragment.requireContext()
            )
        } else {
            val conversationMember: ConversationMember? =
                recentCallHistoryFragment.getConversationMember(selectedConversation.members)
            HelperUtility.getFullNameOfLocalSyncContact(
                conversationMember?.name,
                conversationMember?.lname,
                recentCallHistoryFragment.requireContext()
            )
        }
        params.name = name
        // The other member's details become userModel only when the context is non-empty, and the
        // fallback title below applies only in that case.
        if (selectedConversation.context.length > 0) {
            params.userModel = jioUserDetails
            // An empty name, or the name "null", is replaced by that member's first and last names
            // joined by a space. For example, "Ann" and "Lee" give "Ann Lee".
            if (selectedConversation.name.length == 0 || selectedConversation.name == "null") {
                params.name = jioUserDetails.name + " " + jioUserDetails.lname
            }
        }
    }

    return params
}
