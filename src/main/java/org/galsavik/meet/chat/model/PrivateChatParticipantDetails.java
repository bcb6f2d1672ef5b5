/*
 * Gson model of one chat conversation: its ID, members, name, status, last message, created and
 * modified stamps, unread count, creator, context and admin IDs. Gson fills the fields by
 * reflection from the JSON keys in the @SerializedName annotations. The getters only expose some
 * of the fields.
 */
package org.galsavik.meet.chat.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class PrivateChatParticipantDetails {
    /**
     * Stability marker read by the Compose runtime; no code here uses it.
     */
    public static final int $stable = 8;
    @Nullable
    @SerializedName("_id")
    private String conversationId;
    @Nullable
    @SerializedName("members")
    private List<ConversationMember> memberArray;
    /**
     * The empty-string default only stays when the JSON has no "name" key, because Gson builds the
     * object with the implicit no-arg constructor and then overwrites the fields that are present;
     * an explicit JSON null still yields null.
     */
    @Nullable
    @SerializedName("name")
    private String name = "";

    @Nullable
    @SerializedName("status")
    private String status;

    @Nullable
    @SerializedName("lastMessage")
    private LastMessageComponent lastMessage;

    @Nullable
    @SerializedName("cOn")
    private String createdOn;

    /**
     * Defaults to 0 under the same rule as name, so callers can still see null when the server
     * sends an explicit null.
     */
    @Nullable
    @SerializedName("unreadCount")
    private Integer unReadCount = 0;

    @Nullable
    @SerializedName("mOn")
    private String modifiedOn;

    @Nullable
    @SerializedName("createdBy")
    private String createdBy;

    @Nullable
    @SerializedName("context")
    private String context;

    @Nullable
    @SerializedName("admins")
    private List<String> admin;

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
