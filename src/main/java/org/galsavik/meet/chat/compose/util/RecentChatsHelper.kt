/*
 * Builds preview text for a recent-chats list and turns a Conversation into a ChatParams.Params
 * before opening the chat screen. getLastMessageText picks a preview from the last message: a
 * file-sent or file-received string when it has attachments, a recording notice, the message text,
 * or a deleted notice when there is no last message. startChatActivity shows loading, copies
 * conversation and member data into the params on the IO dispatcher, then stops loading and starts
 * the screen through the given activity. Group contexts and other contexts fill different params
 * fields.
 */
package org.galsavik.meet.chat.compose.util

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.galsavik.meet.lite.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.viewmodel.ChatViewModel
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class RecentChatsHelper @Inject constructor(private val context: Context) {

    /**
     * Compares the last message's creator with the stored owner id, and a match means the current
     * user sent the file.
     */
    private fun senderOrReciever(conversation: Conversation,context: Context,pref: SharedPreferencesManager):String{
        return (if(conversation.lastMessageComponent?.createdBy==pref.getOwnerId) context.getString(R.string.user_send_a_file) else context.getString(
            R.string.user_received_a_file))
    }

     /**
      * Only an empty name is replaced, using the stored first and last name joined by a space; for
      * example "" with "Ann" and "Lee" gives "Ann Lee".
      */
     fun getFromPrefIfEmpty(name: String, pref: SharedPreferencesManager): String {
        var tempName = name
        if(tempName.isEmpty())
            tempName = "${pref.getName} ${pref.getLastName}"
        return tempName
    }
    fun getLastMessageText(conversation: Conversation, pref: SharedPreferencesManager):String{
        var toReturn=""
        toReturn =
            if (conversation.lastMessageComponent != null){
                // Attachments are checked before recordings and text, so a message with both an
                // attachment and text shows the file string.
                if(conversation.lastMessageComponent?.messageComponent?.messageAttachments?.isNotEmpty()==true){
                    senderOrReciever(conversation,context,pref)
                }else if(conversation.lastMessageComponent?.systemComponent?.meetingRecordings?.isNotEmpty()==true){
                    context.getString(R.string.recording_available)
                }else{
                    // A null text becomes an empty string here.
                    conversation.lastMessageComponent?.messageComponent?.text?.toString() ?: ""
                }

            }
            else
                context.getString(R.string.last_message_deleted)
        return toReturn

    }

    /**
     * True only for a non-null value that passes isValidAndNotEmpty and starts with "u"; "u-12"
     * gives true and "g-12" gives false.
     */
    fun isUserChat(context: String?): Boolean {
        if (context == null) return false
        return (context.isValidAndNotEmpty() && context.startsWith(
            "u"))
    }

     suspend fun startChatActivity(c: Conversation, pref: SharedPreferencesManager, r: AppCompatActivity?, viewModel: ChatViewModel){
        val p = ChatParams.Params()
        viewModel.showLoading()
        // The contact lookups for every member run off the main thread; p is filled in place, so
        // it is complete once this block returns.
        withContext(Dispatchers.IO) {
            val names: HashMap<String, String> = HashMap()
            val memberDataProtectionStatusList = HashMap<String, Boolean>()
            val cv = ConversationEntity()
            val l = ArrayList<String>()
            val user = LocalSyncContacts()
            val grp = GroupListModel()
            var naya = ArrayList<LocalSyncContacts>()
            cv.conversationId = c.id
            cv.context = c.context
            cv.name = c.name
            cv.createdBy = c.createdBy
            cv.modifiedOn = c.modifiedOn
            cv.createdOn = c.createdOn
            cv.owners = c.owners.toMutableList()
            val ownerMember = c.members.filter { member -> c.owners.contains(member.userId) }
            for (member in ownerMember) {
                // Only members listed as owners are recorded here, and nothing is stored when
                // ownersIsOTTList is null.
                p.ownersIsOTTList?.set(member.userId, member.isOTT)

            }
            for (member in c.members) {
                memberDataProtectionStatusList[member.userId] = member.isDataProtection
                names[member.userId] = HelperUtility.getFullNameOfLocalSyncContact(member.name,
                    member.lname,
                    context)
                l.add(member.userId)
                // user is overwritten on each pass, so it ends up holding the last member in list
                // order whose id differs from the owner id.
                if (member.userId != pref.getOwnerId) {
                    user.emailid = member.email ?: ""
                    user.name = member.name ?: ""
                    user.lname = member.lname ?: ""
                    user.phoneNo = member.phoneNo ?: ""
                    user.userId = member.userId
                    user.imageMeta = member.imageMeta
                }
                // The group owner fields come from the member whose id matches the first entry of
                // owners.
                if (c.owners.isNotEmpty() && member.userId == c.owners[0]) {
                    grp.userId = c.owners[0]
                    val user1 = member
                    grp.ownerName = user1.name
                    grp.ownerLName = user1.lname
                    grp.ownerEmailId = user1.email ?: ""
                    grp.ownerPhoneNo = user1.phoneNo ?: ""
                    grp.imageMeta = user1.imageMeta
                }

                // When the phone number is a saved contact and the member has no email, the saved
                // contact name is used and the last name is left empty.
                if (ContactsUtility.contactExists(context,
                        member.phoneNo) && TextUtils.isEmpty(member.email)
                ) {
                    naya.add(LocalSyncContacts(member.userId,
                        ContactsUtility.getContactName(context, member.phoneNo),
                        "",
                        member.imageMeta,
                        member.email ?: "",
                        member.phoneNo ?: ""))
                } else {
                    naya.add(LocalSyncContacts(member.userId,
                        member.name ?: "",
                        member.lname ?: "",
                        member.imageMeta,
                        member.email ?: "",
                        member.phoneNo ?: ""))
                }
            }
            p.memberDataProtectionStatusList = memberDataProtectionStatusList
            p.isMe = c.name.isEmpty()
            p.conversation = cv
            p.usernameList = names
            p.unreadCount = c.unreadCount
            p.lastMessageId = c.lastMessageId
            // Classroom mode is set only for a restricted chat that the current user does not own
            // as first owner.
            p.isClassroomMode = c.restrictedChat && pref.getOwnerId != c.owners[0]
            // Contexts containing "g-" or "r-" are handled as groups.
            if (c.context.contains("g-") || c.context.contains("r-")) {
                grp.title = c.name
                grp.id = c.context
                grp.meetingDate = c.createdOn
                if (l.toList() is ArrayList<*>) {
                    p.members = l.toList() as ArrayList<String>
                    // asReversed gives a view backed by naya, so reversing naya in place next
                    // makes grp.members show the original order while naya, and groupUsersData,
                    // hold the reversed order.
                    grp.members = naya.asReversed()
                    naya.reverse()
                } else {
                    p.members = l
                    grp.members = naya
                }
                p.ownerId = c.createdBy
                p.context = c.context
                p.name = c.name
                p.chatDescription = ""
                p.groupModel = grp
                p.groupOwnerEmailId = grp.ownerEmailId
                p.groupUsersData = naya
            } else {
                p.context = c.context
                p.members = l
                p.ownerId = pref.getOwnerId ?: ""
                p.name = c.name
                p.chatDescription = "Chat"
                p.recipientName = ""
                if (c.context.isNotEmpty()) {
                    p.userModel = user
                    // An empty name, or one ending in "null", is replaced by the other member's
                    // names, for example "Ann Lee".
                    if (c.name.isEmpty() || c.name.endsWith("null")) {
                        p.name = "${user.name} ${user.lname}"
                    }
                }
            }
            p
        }
        // Loading stops before the screen opens; with a null activity the params are built but no
        // screen starts.
        viewModel.stopLoading()
        r?.let { ChatParams.start(it, p) }
    }
}
