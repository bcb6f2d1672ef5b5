/*
 * Gson model that pairs a conversation's thread details with the details and ID of one member,
 * under the JSON keys "threadInfo", "memberInfo" and "member".
 */
package org.galsavik.meet.chat.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class PrivateChatParticipantsModel{
    public static final int $stable = 8;
    @Nullable
    @SerializedName("threadInfo")
    private PrivateChatParticipantDetails threadInfo;
    /**
     * The field names differ from their JSON keys: "memberInfo" fills userInfo and "member" fills
     * userId.
     */
    @Nullable
    @SerializedName("memberInfo")
    private ConversationMember userInfo;
    @Nullable
    @SerializedName("member")
    private String userId;

    @Nullable
    public final PrivateChatParticipantDetails getThreadInfo() {
        return threadInfo;
    }

    @Nullable
    public final String getUserId() {
        return userId;
    }

    @Nullable
    public final ConversationMember getUserInfo() {
        return userInfo;
    }

}
