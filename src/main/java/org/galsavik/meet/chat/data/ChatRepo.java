/*
 * Declares the chat data operations: paged message sources and member lists per conversation id,
 * loading-status streams, local save and clear, an offset-based remote fetch, a message count, and
 * a one-to-one conversation title lookup.
 */
package org.galsavik.meet.chat.data;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.chat.model.ChatMemberEntity;
import org.galsavik.meet.chat.model.ChatMessage;

public interface ChatRepo {
    /**
     * Returns a paging factory keyed by Integer, so the paging library builds sources from it
     * instead of receiving a fixed list.
     */
    DataSource.Factory<Integer, ChatMessage> getChatMessages(String conversationId);

    LiveData<List<ChatMemberEntity>> getChatMembers(String conversationId);

    /**
     * Exposed as LiveData, so observers receive each status change rather than polling.
     */
    LiveData<DataLoadingStatus.LoadingStatus> getChatMessageLoadingStatus();

    LiveData<DataLoadingStatus.LoadingStatus> getParticipantListLoadingStatus();

    void clearAllData();

    void saveMessages(ArrayList<ChatMessage> messages);

    /**
     * Returns nothing; the outcome reaches the caller only through the PaginationAPIFeedback
     * callback.
     */
    void getChatMessagesByOffSet(final String type,
                                 final Boolean isFirstTimeCall,
                                 final String userId,
                                 final Boolean isPrivate,
                                 final String meetingNumber,
                                 final int offset,
                                 PaginationAPIFeedback paginationAPIFeedback);

    int getChatCount(@NotNull String conversationId);

    public LiveData<String> getConversationTitleForOneToOneChat(String userId, String pinId);
}
