/*
 * Runs the ad hoc loader on the IO dispatcher, then passes the group model and data-protection map
 * it filled in to groupViewModel.
 */
package org.galsavik.meet.chat.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupListModel

suspend fun GroupContactInfoDialogFragment.updateAdHocGroupModel(
    data: Conversation,
    conversationDetails: Ref.ObjectRef<ChatThreadDetails?>,
    dataProtection: Ref.ObjectRef<HashMap<String, Boolean>?>,
    groupListModel: Ref.ObjectRef<GroupListModel?>
) {
    // The helper lookups run off the calling thread, and the function resumes on the caller's
    // context only after all three holders have been written.
    withContext(Dispatchers.IO) {
        loadAdHocDetails(
            data,
            conversationDetails,
            dataProtection,
            groupListModel
        )
    }

    // With no group model, setGroupModel is skipped and the view model keeps its state. The
    // protection map passed on may still be null.
    groupListModel.element?.apply {
        groupViewModel.setGroupModel(
            this,
            dataProtection.element
        )
    }
}
