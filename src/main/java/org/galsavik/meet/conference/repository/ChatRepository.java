/*
 * Chat data contract for in-call and standalone chat: sending, fetching, deleting and marking
 * messages, uploading files, looking up guest, group and participant details, and creating or
 * fetching conversations. Methods taking a Continuation are Kotlin suspend functions as seen from
 * Java; each returns either its Result or the coroutine suspension marker, so they must be called
 * from a coroutine. Guest variants sit beside the member variants for sending, deleting and
 * details lookups. Four plain methods manage a list of user ids that have unread private messages.
 */
package org.galsavik.meet.conference.repository;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.chat.model.FileUploadEntity;
import org.galsavik.meet.chat.model.GetChatMessagesResponse;
import org.galsavik.meet.chat.model.GetConservationsResponse;
import org.galsavik.meet.chat.model.GuestDetailsModel;
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel;
import org.galsavik.meet.conference.model.ChatDetailsRequest;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.webinar.model.SuccessResponse;
import org.json.JSONObject;

public interface ChatRepository {

    /**
     * The boolean outcome is left to the implementation; this contract sets no rule for a
     * duplicate id.
     */
    boolean insertToUnreadPrivateParticipantList(@NotNull String userId);

    /**
     * The Result carries an ArrayList of private-chat participant models for the given meeting and
     * participant.
     */
    Object getInsideCallParticipant(@NotNull String meetingId, @NotNull String participantId, @NotNull Continuation<? super Result<? extends ArrayList<PrivateChatParticipantsModel>>> continuation);

    @NotNull
    List<String> getUnreadPrivateParticipantList();

    boolean removeUnreadPrivateParticipant(@NotNull String userId);

    void clearUnreadPrivateParticipantList();

    Object sendMessageInCall(@NotNull JSONObject body, @NotNull Continuation<? super Result<ChatMessage>> continuation);

    Object getChatFiles(@NotNull String threadId, @NotNull Continuation<? super Result<GetChatMessagesResponse>> continuation);

    Object chatFileUpload(@NotNull String chat, @NotNull Continuation<? super Result<FileUploadEntity>> continuation);

    /**
     * Shares the ChatDetailsRequest argument type with getChatDetailsForGuest; the two differ only
     * in which path the implementation takes.
     */
    Object getChatDetails(@NotNull ChatDetailsRequest chatDetailsRequest, @NotNull Continuation<? super Result<? extends GuestDetailsModel>> continuation);

    Object getGroupDetails(@NotNull String groupId, @NotNull Continuation<? super Result<GroupListModel>> continuation);

    Object getChatDetailsForGuest(@NotNull ChatDetailsRequest chatDetailsRequest, @NotNull Continuation<? super Result<? extends GuestDetailsModel>> continuation);

    Object deleteChatMessageForGuest(@NotNull String messageId, @NotNull JSONObject body, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object deleteChatMessage(@NotNull String messageId, @NotNull JSONObject body, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * threadId may be null here, unlike in getChatMessages; offset and limit page through the
     * thread, and the meaning of flag is left to the implementation.
     */
    Object getThreadForInsideCallChat(@NotNull String meetingId, @Nullable String threadId, int offset, int limit, boolean flag, @NotNull Continuation<? super Result<GetChatMessagesResponse>> continuation);

    Object sendMessageInCallForGuest(@NotNull JSONObject body, @NotNull Continuation<? super Result<ChatMessage>> continuation);

    /**
     * body is a raw JSONObject built by the caller; this contract defines no fields for it.
     */
    Object sendMarkReadStatus(@NotNull String threadId, @NotNull JSONObject body, boolean flag, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object getChatMessages(@NotNull String threadId, int offset, int limit, boolean flag, @NotNull Continuation<? super Result<GetChatMessagesResponse>> continuation);

    /**
     * Without an id the overload yields the whole conversation listing as a
     * GetConservationsResponse; the String overload below yields a single Conversation.
     */
    Object getConversation(@NotNull Continuation<? super Result<? extends GetConservationsResponse>> continuation);

    Object getConversation(@NotNull String conversationId, @NotNull Continuation<? super Result<Conversation>> continuation);

    /**
     * userIds and groupIds must be non-null but may be empty; name and description are optional.
     */
    Object createConversation(@NotNull List<String> userIds, @NotNull List<String> groupIds, @Nullable String name, @Nullable String description, @NotNull Continuation<? super Result<Conversation>> continuation);

    /**
     * Takes the thread id as its own argument in addition to the body, unlike sendMessageInCall.
     */
    Object sendChatMessage(@NotNull String threadId, @NotNull JSONObject body, @NotNull Continuation<? super Result<ChatMessage>> continuation);
}
