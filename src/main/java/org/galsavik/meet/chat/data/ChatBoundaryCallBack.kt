/*
 * Paging boundary callback that loads chat pages from the repository when the paged list is empty
 * or reaches either end. An empty list fetches offset 0, the end fetches from the stored message
 * count, and the front walks offsets in steps of 20. The shared flags isMoreAvailable,
 * isPreviousMsgPresentInDB and isUnreadLoaded are updated by each successful callback and decide
 * whether later fetches run.
 */
package org.galsavik.meet.chat.data

import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import org.galsavik.meet.chat.model.ChatMessage

class ChatBoundaryCallBack(
    private val chatRepository: ChatRepo,
    private val conversationId:String,
    private val isInCallChat: Boolean,
    private val isGuest: Boolean,
    private val meetingId:String,
    private val groupId: String,
    private val isPrivateChat: Boolean,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<ChatMessage>() {

    /**
     * These flags are read on IO coroutines and written in repository callbacks, and each success
     * overwrites them.
     */
    var isUnreadLoaded = false
    var isPreviousMsgPresentInDB = false
    var isMoreAvailable = true
    var offsetForFront = 0
    private val isFrontFetchRunning = AtomicBoolean(false)
    /**
     * A private chat is never treated as a meeting chat, even inside a call.
     */
    private val isMeetingChat = if (isPrivateChat) false else isInCallChat

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // The first page always starts at offset 0. On failure the flags keep their previous
        // values.
        chatRepository.getChatMessagesByOffSet(conversationId, isMeetingChat, meetingId, isGuest, groupId, 0, object : PaginationAPIFeedback {
            override fun onSuccess(moreAvailable: Boolean, previousMsgPresent: Boolean) {
                isMoreAvailable = moreAvailable
                isPreviousMsgPresentInDB = previousMsgPresent
            }
            override fun onFailure(code: Int) {
            }
        })
    }

    override fun onItemAtEndLoaded(itemAtEnd: ChatMessage) {
        super.onItemAtEndLoaded(itemAtEnd)
        scope.launch(Dispatchers.IO) {
            val chatCount = chatRepository.getChatCount(conversationId)
            // A fetch runs only with no stored messages or at least 20 of them, so 12 stored
            // messages skip the fetch.
            if (chatCount == 0 || chatCount >= 20) {
                if (!isPreviousMsgPresentInDB && isMoreAvailable) {
                    // The offset is the stored count, so with 40 messages stored the next page
                    // starts at 40.
                    chatRepository.getChatMessagesByOffSet(
                        conversationId,
                        isMeetingChat,
                        meetingId,
                        isGuest,
                        groupId,
                        chatCount,
                        object : PaginationAPIFeedback {
                            override fun onSuccess(
                                moreAvailable: Boolean,
                                previousMsgPresent: Boolean
                            ) {
                                isMoreAvailable = moreAvailable
                                isPreviousMsgPresentInDB = previousMsgPresent
                            }

                            override fun onFailure(code: Int) {
                            }
                        })
                }
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: ChatMessage) {
        super.onItemAtFrontLoaded(itemAtFront)
        scope.launch(Dispatchers.IO) {
            // compareAndSet lets only one front fetch run at a time. Triggers that arrive while
            // one is running are dropped, not queued.
            if (!isUnreadLoaded && isMoreAvailable && isFrontFetchRunning.compareAndSet(false, true)) {
                chatRepository.getChatMessagesByOffSet(conversationId, isMeetingChat, meetingId, isGuest, groupId, offsetForFront, object : PaginationAPIFeedback {
                    override fun onSuccess(moreAvailable: Boolean, unreadLoaded: Boolean) {
                        isMoreAvailable = moreAvailable
                        isUnreadLoaded = unreadLoaded
                        // Each success moves the offset one page of 20 forward, for example 0, 20,
                        // 40.
                        offsetForFront += 20
                        // The flag is cleared before the recursive call below, so that call's
                        // compareAndSet can succeed.
                        isFrontFetchRunning.set(false)
                        if (!isUnreadLoaded && moreAvailable) {
                            // Pages keep chaining until unread messages are loaded or no more are
                            // available.
                            onItemAtFrontLoaded(itemAtFront)
                        }
                    }
                    override fun onFailure(code: Int) {
                        // Failure frees the flag but leaves the offset unchanged, so a later front
                        // load retries the same page.
                        isFrontFetchRunning.set(false)
                    }
                })
            }
        }
    }
}
