package org.galsavik.meet.chat.fragments

import kotlinx.coroutines.delay
import org.galsavik.meet.common.utilities.DateTimeUtility

/**
 * Update the Message in the adapter and ui and db if present
 */
suspend fun ChatMainFragment.updateDeletedMessage(messageId: String) {

    // update on database
    chatMainViewModel.updateMessageDeleteStatus(
        "toBeDeleted",
        messageId
    )
    // Timestamp for last update
    chatMainViewModel.updateModifiedTime(messageId)

    // update in adapter
    val index: Int? =
        chatMessagesAdapter.currentList?.indexOfFirst { it.messageId == messageId }
    // A null list gives a null index, and no match gives -1. In both cases only the database row
    // and modified time change, and no item is refreshed.
    if (index != null && index != -1) {
        // update status
        chatMessagesAdapter.currentList?.get(index)
            ?.let { it.status = "toBeDeleted" }
        // update time
        chatMessagesAdapter.currentList?.get(index)?.let {
            it.modifiedOn = DateTimeUtility.getCurrentTimeInUTC(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        }
        // Delay before refreshing the item
        delay(100)
        // update in adapter
        chatMessagesAdapter.notifyItemChanged(index)

    }
}
