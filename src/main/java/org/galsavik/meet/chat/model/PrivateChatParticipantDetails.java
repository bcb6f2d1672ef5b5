package org.galsavik.meet.chat.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import sa.b;

/**
 * Details of one chat thread. Every getter may return null, including name and unReadCount, even
 * though they start as "" and 0.
 */
@StabilityInferred(parameters = 0)
public final class PrivateChatParticipantDetails {
    public static final int $stable = 8;
    @Nullable
    @b("_id")
    private String conversationId;
    @Nullable
    @b("members")
    private List<ConversationMember> memberArray;
    @Nullable
    @b("name")
    private String name = "";

    @Nullable
    @b("status")
    private String status;

    @Nullable
    @b("lastMessage")
    private LastMessageComponent lastMessage;

    @Nullable
    @b("cOn")
    private String createdOn;

    @Nullable
    @b("unreadCount")
    private Integer unReadCount = 0;

    @Nullable
    @b("mOn")
    private String modifiedOn;

    @Nullable
    @b("createdBy")
    private String createdBy;

    @Nullable
    @b("context")
    private String context;

    @Nullable
    @b("admins")
    private List<String> admin;

    /**
     * The lists are returned as stored, with no copy, so a caller's changes to them show up in
     * this object.
     */
    @Nullable
    public final List<String> getAdmin() {
        return admin;
    }

    @Nullable
    public final String getContext() {
        return context;
    }

    @Nullable
    public final String getConversationId() {
        return conversationId;
    }

    @Nullable
    public final List<ConversationMember> getMemberArray() {
        return memberArray;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final Integer getUnReadCount() {
        return unReadCount;
    }

}
