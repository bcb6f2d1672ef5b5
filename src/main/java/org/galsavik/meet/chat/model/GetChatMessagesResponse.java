/*
 * Gson model of one page of chat messages. It holds the messages, whether more pages exist, and
 * the total and unread counts. The message list is stored and returned as given, without copying,
 * and may be null when the key is absent.
 */
package org.galsavik.meet.chat.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class GetChatMessagesResponse {
    public static final int $stable = 8;
    @SerializedName("messages")
    @Nullable
    private List<ChatMessage> chatMessages;
    /**
     * The JSON key moreAvailable fills isMoreAvailable. Because the fields start at Java defaults,
     * a response missing these keys reads as false and 0.
     */
    @SerializedName("moreAvailable")
    private boolean isMoreAvailable;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("unreadCount")
    private int unreadCount;

    @Nullable
    public final List<ChatMessage> getChatMessages() {
        return this.chatMessages;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final boolean isMoreAvailable() {
        return this.isMoreAvailable;
    }

    public final void setChatMessages(@Nullable List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public final void setMoreAvailable(boolean isMoreAvailable) {
        this.isMoreAvailable = isMoreAvailable;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
