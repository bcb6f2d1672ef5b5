/*
 * Implements ChatRepository by forwarding the network-style chat calls to one injected
 * ChatDataSource with their arguments unchanged. Because those calls are suspend functions seen
 * from Java, the returned Object is the data source's Result or its suspension marker passed
 * straight back, so suspension and resumption happen inside the data source on the caller's
 * Continuation. The repository holds no state of its own beyond the data source reference and does
 * no mapping, retrying or caching.
 */
package org.galsavik.meet.conference.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.chat.model.FileUploadEntity;
import org.galsavik.meet.chat.model.GetChatMessagesResponse;
import org.galsavik.meet.chat.model.GetConservationsResponse;
import org.galsavik.meet.chat.model.GuestDetailsModel;
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel;
import org.galsavik.meet.conference.data.ChatDataSource;
import org.galsavik.meet.conference.model.ChatDetailsRequest;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.webinar.model.SuccessResponse;
import org.json.JSONObject;

@StabilityInferred(parameters = 0)

public final class DefaultChatRepository implements ChatRepository {
    public static final int $stable = 8;

    /**
     * Sole collaborator; final and set once in the constructor, so every forwarded call reaches
     * the same data source.
     */
    @NotNull
    private final ChatDataSource chatDataSource;

    @Inject
    public DefaultChatRepository(@NotNull ChatDataSource chatDataSource) {
        super();
        this.chatDataSource = chatDataSource;
    }

    @Override
    @NotNull
    public List<String> getUnreadPrivateParticipantList() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @Nullable
    public Object createConversation(@NotNull List<String> userIds, @NotNull List<String> groupIds, @Nullable String name, @Nullable String description, @NotNull Continuation<? super Result<Conversation>> continuation) {
        // Both lists go through by reference, so the data source sees the caller's own lists; a
        // null name or description is forwarded as null.
        return chatDataSource.createConversation(userIds, groupIds, name, description, continuation);
    }

    @Override
    public void clearUnreadPrivateParticipantList() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @Nullable
    public Object getInsideCallParticipant(@NotNull String meetingId, @NotNull String participantId, @NotNull Continuation<? super Result<? extends ArrayList<PrivateChatParticipantsModel>>> continuation) {
        // The wildcard Result type lets the data source's ArrayList result pass straight through
        // without conversion.
        return chatDataSource.getInsideCallParticipant(meetingId, participantId, continuation);
    }

    @Override
    @Nullable
    public Object sendMessageInCall(@NotNull JSONObject body, @NotNull Continuation<? super Result<ChatMessage>> continuation) {
        // The guest counterpart is sendMessageInCallForGuest; this method does not choose between
        // them, so the caller must.
        return chatDataSource.sendMessageInCall(body, continuation);
    }

    @Override
    @Nullable
    public Object getChatFiles(@NotNull String threadId, @NotNull Continuation<? super Result<GetChatMessagesResponse>> continuation) {
        // Result type is GetChatMessagesResponse, the same one that message paging returns, scoped
        // to the given thread.
        return chatDataSource.getChatFiles(threadId, continuation);
    }

    @Override
    @Nullable
    public Object chatFileUpload(@NotNull String chat, @NotNull Continuation<? super Result<FileUploadEntity>> continuation) {
        // The chat string is handed over as is; no encoding or checking happens at this layer.
        return chatDataSource.chatFileUpload(chat, continuation);
    }

    @Override
    @Nullable
    public Object getChatDetails(@NotNull ChatDetailsRequest chatDetailsRequest, @NotNull Continuation<? super Result<? extends GuestDetailsModel>> continuation) {
        return chatDataSource.getChatDetails(chatDetailsRequest, continuation);
    }

    @Override
    @Nullable
    public Object getChatDetailsForGuest(@NotNull ChatDetailsRequest chatDetailsRequest, @NotNull Continuation<? super Result<? extends GuestDetailsModel>> continuation) {
        // Guest counterpart of getChatDetails, taking the same request object.
        return chatDataSource.getChatDetailsForGuest(chatDetailsRequest, continuation);
    }

    @Override
    @Nullable
    public Object deleteChatMessageForGuest(@NotNull String messageId, @NotNull JSONObject body, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return chatDataSource.deleteChatMessageForGuest(messageId, body, continuation);
    }

    @Override
    @Nullable
    public Object deleteChatMessage(@NotNull String messageId, @NotNull JSONObject body, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Member counterpart of deleteChatMessageForGuest, with the same argument order of id,
        // body, continuation.
        return chatDataSource.deleteChatMessage(messageId, body, continuation);
    }

    @Override
    @Nullable
    public Object getThreadForInsideCallChat(@NotNull String meetingId, @Nullable String threadId, int offset, int limit, boolean flag, @NotNull Continuation<? super Result<GetChatMessagesResponse>> continuation) {
        // A null threadId is forwarded as null, and with offset 0 and limit 20 the data source
        // receives exactly 0 and 20, since no page arithmetic happens here.
        return chatDataSource.getThreadForInsideCallChat(meetingId, threadId, offset, limit, flag, continuation);
    }

    @Override
    @Nullable
    public Object sendMessageInCallForGuest(@NotNull JSONObject body, @NotNull Continuation<? super Result<ChatMessage>> continuation) {
        return chatDataSource.sendMessageInCallForGuest(body, continuation);
    }

    @Override
    @Nullable
    public Object sendMarkReadStatus(@NotNull String threadId, @NotNull JSONObject body, boolean flag, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // flag is forwarded untouched; whatever it changes happens inside the data source.
        return chatDataSource.sendMarkReadStatus(threadId, body, flag, continuation);
    }

    @Override
    @Nullable
    public Object getChatMessages(@NotNull String threadId, int offset, int limit, boolean flag, @NotNull Continuation<? super Result<GetChatMessagesResponse>> continuation) {
        // Same paging arguments as getThreadForInsideCallChat, but keyed by a required threadId
        // instead of a meetingId.
        return chatDataSource.getChatMessages(threadId, offset, limit, flag, continuation);
    }

    @Override
    @Nullable
    public Object getConversation(@NotNull Continuation<? super Result<? extends GetConservationsResponse>> continuation) {
        // Java overload resolution picks this form when only a continuation is passed, giving the
        // full listing.
        return chatDataSource.getConversation(continuation);
    }

    @Override
    @Nullable
    public Object getConversation(@NotNull String conversationId, @NotNull Continuation<? super Result<Conversation>> continuation) {
        // Single-conversation form, keyed by conversationId.
        return chatDataSource.getConversation(conversationId, continuation);
    }

    @Override
    @Nullable
    public Object sendChatMessage(@NotNull String threadId, @NotNull JSONObject body, @NotNull Continuation<? super Result<ChatMessage>> continuation) {
        return chatDataSource.sendChatMessage(threadId, body, continuation);
    }

    @Override
    public boolean insertToUnreadPrivateParticipantList(@NotNull String userId) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public boolean removeUnreadPrivateParticipant(@NotNull String userId) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @Nullable
    public Object getGroupDetails(@NotNull String groupId, @NotNull Continuation<? super Result<GroupListModel>> continuation) {
        // groupId is forwarded unchanged; the Result carries a GroupListModel from the contacts
        // models.
        return chatDataSource.getGroupDetails(groupId, continuation);
    }
}
