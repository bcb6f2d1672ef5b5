/*
 * Loads chat thread details on the IO dispatcher and then gives the group model and protection map
 * to groupViewModel, like the ad hoc path but keyed by room id.
 */
package org.galsavik.meet.chat.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupListModel

suspend fun GroupContactInfoDialogFragment.updateChatGroupModel(
    groupListModel: Ref.ObjectRef<GroupListModel?>,
    data: ChatThreadDetails,
    roomId: String,
    dataProtection: Ref.ObjectRef<HashMap<String, Boolean>?>
) {
    // The Context-based helper lookups run off the caller's thread. For ids without the "g-"
    // prefix, dataProtection.element may still be null afterwards.
    withContext(Dispatchers.IO) {
        loadChatDetails(
            groupListModel,
            data,
            roomId,
            dataProtection
        )
    }
    // As on the ad hoc path, a null group model leaves the view model unchanged.
    groupListModel.element?.let { groupViewModel.setGroupModel(it, dataProtection.element) }
}
