/*
 * Builds the chat thread details, data-protection map and group model for an ad hoc conversation,
 * and writes each one into the caller's Ref holders instead of returning them.
 */
package org.galsavik.meet.chat.ui

import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.galsavik.meet.chat.helper.ConversationHelper
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupListModel

fun GroupContactInfoDialogFragment.loadAdHocDetails(
    data: Conversation,
    conversationDetails: Ref.ObjectRef<ChatThreadDetails?>,
    dataProtection: Ref.ObjectRef<HashMap<String, Boolean>?>,
    groupListModel: Ref.ObjectRef<GroupListModel?>
) {
    // If the name is missing or empty, it becomes groupName, or "" when that is null. This changes
    // the caller's Conversation before it is mapped.
    if (data.name.isNullOrEmpty()) data.name = groupName ?: ""

    conversationDetails.element = ChatUtil.mapConversationToChatThreadDetails(data)
    // Both helper results are set only when mapping gives non-null details; otherwise both holders
    // keep their earlier values.
    conversationDetails.element?.apply {
        dataProtection.element = ConversationHelper.getDataProtectionList(this)
        groupListModel.element = ConversationHelper.getGroupData(requireContext(), this)
    }
}
