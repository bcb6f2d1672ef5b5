/*
 * Fills the group model holder for an existing chat thread, and fills the data-protection holder
 * only for some room ids.
 */
package org.galsavik.meet.chat.ui

import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.galsavik.meet.chat.helper.ConversationHelper
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupListModel

fun GroupContactInfoDialogFragment.loadChatDetails(
    groupListModel: Ref.ObjectRef<GroupListModel?>,
    data: ChatThreadDetails,
    roomId: String,
    dataProtection: Ref.ObjectRef<HashMap<String, Boolean>?>
) {
    groupListModel.element = ConversationHelper.getGroupData(requireContext(), data)
    // Only ids starting with "g-" get a protection map. For an id like "abc" the holder keeps
    // whatever value it already had.
    if (roomId.startsWith("g-")) {
        dataProtection.element = ConversationHelper.getDataProtectionList(data)
    }
}
