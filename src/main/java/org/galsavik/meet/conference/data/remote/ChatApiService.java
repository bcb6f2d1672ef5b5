package org.galsavik.meet.conference.data.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.chat.model.FileUploadEntity;
import org.galsavik.meet.chat.model.GetChatMessagesResponse;
import org.galsavik.meet.chat.model.GetConservationsResponse;
import org.galsavik.meet.chat.model.GuestDetailsModel;
import org.galsavik.meet.chat.model.PrivateChatParticipantsModel;
import org.galsavik.meet.conference.data.remote.entity.CreateConversationRequestBody;
import org.galsavik.meet.conference.data.remote.entity.GetChatThreadRequestBody;
import org.galsavik.meet.conference.model.ChatDetailsRequest;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.webinar.model.SuccessResponse;

/**
 * Chat thread endpoints. Guest variants hit separate paths with the same parameters, so callers
 * choose the variant by user kind, not by a flag.
 */
public interface ChatApiService {

    /**
     * This no-argument overload fetches the thread list. The overload taking a thread id fetches
     * one Conversation.
     */
    @GET("/api/chat/thread")
    @Nullable
    Object getConversation(@NotNull Continuation<? super GetConservationsResponse> continuation);

    @POST("/api/chat/thread")
    @Nullable
    Object createConversation(
        @Body @NotNull CreateConversationRequestBody createConversation,
        @NotNull Continuation<? super Conversation> continuation);

    @GET("/api/chat/thread/{conversationId}")
    @Nullable
    Object getConversation(
        @Path("conversationId") @NotNull String threadId,
        @NotNull Continuation<? super Conversation> continuation);

    /**
     * offset and limit are primitive ints, so both are always sent and cannot be left out.
     */
    @GET("/api/chat/thread/{conversationId}/messages")
    @Nullable
    Object getChatMessages(
        @Path("conversationId") @NotNull String threadId,
        @Query("offset") int offset,
        @Query("limit") int limit,
        @NotNull Continuation<? super GetChatMessagesResponse> continuation);

    /**
     * POST with no body, though it only reads messages. Its query parameters must stay in step
     * with the non-guest variant.
     */
    @POST("/api/chat/thread/{conversationId}/messages/guest")
    @Nullable
    Object getChatMessagesForGuest(
        @Path("conversationId") @NotNull String threadId,
        @Query("offset") int offset,
        @Query("limit") int limit,
        @NotNull Continuation<? super GetChatMessagesResponse> continuation);


    @POST("/api/chat/thread/{conversationId}/messages")
    @Nullable
    Object sendChatMessage(
        @Path("conversationId") @NotNull String threadId,
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super ChatMessage> continuation);

    /**
     * hasAttachments=true is fixed in the path string, so this always filters to messages with
     * attachments. It takes no paging parameters.
     */
    @GET("/api/chat/thread/{conversationId}/messages?hasAttachments=true")
    @Nullable
    Object getChatFiles(
        @Path("conversationId") @NotNull String threadId,
        @NotNull Continuation<? super GetChatMessagesResponse> continuation);

    /**
     * One part carries the file. Its name and content type come from the Part the caller builds.
     */
    @Multipart
    @POST("/api/fileupload")
    @Nullable
    Object chatFileUpload(
        @Part @NotNull MultipartBody.Part file,
        @NotNull Continuation<? super FileUploadEntity> continuation);

    /**
     * This placeholder is named threadId rather than conversationId. The v1 suffix is part of the
     * path.
     */
    @POST("/api/chat/thread/{threadId}/messages/deletemessages/v1")
    @Nullable
    Object deleteChatMessage(
        @Path("threadId") @NotNull String threadId,
        @Body @NotNull RequestBody requestBody,
        @NotNull Continuation<? super SuccessResponse> continuation);

    @POST("/api/chat/thread/{threadId}/messages/deletemessages/guest/v1")
    @Nullable
    Object deleteChatMessageForGuest(
        @Path("threadId") @NotNull String threadId,
        @Body @NotNull RequestBody requestBody,
        @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * previous=read is fixed in the path string and goes out with every call.
     */
    @POST("/api/chat/thread/{conversationId}/messages/markread?previous=read")
    @Nullable
    Object sendMarkReadStatus(
        @Path("conversationId") @NotNull String threadId,
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super SuccessResponse> continuation);

    /**
     * Unlike the non-guest variant, the body here may be null.
     */
    @POST("/api/chat/thread/{conversationId}/messages/markread/guest?previous=read")
    @Nullable
    Object sendMarkReadStatusForGuest(
        @Path("conversationId") @NotNull String threadId,
        @Body @Nullable RequestBody body,
        @NotNull Continuation<? super SuccessResponse> continuation);

    @POST("/api/chat/getThreadForChat/postmessage")
    @Nullable
    Object sendMessageInCall(
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super ChatMessage> continuation);

    @POST("/api/chat/getThreadForChat/postmessage/guest")
    @Nullable
    Object sendMessageInCallForGuest(
        @Body @NotNull RequestBody body,
        @NotNull Continuation<? super ChatMessage> continuation);


    /**
     * The body and the paging query parameters go out together in one POST.
     */
    @POST("/api/chat/getThreadForChat/messages")
    @Nullable
    Object getThreadForInsideCallChat(
        @Body @NotNull GetChatThreadRequestBody body,
        @Query("offset") int offset,
        @Query("limit") int limit,
        @NotNull Continuation<? super GetChatMessagesResponse> continuation);

    @POST("/api/chat/getThreadForChat/messages/guest")
    @Nullable
    Object getThreadForInsideCallChatGuest(
        @Body @NotNull GetChatThreadRequestBody body,
        @Query("offset") int offset,
        @Query("limit") int limit,
        @NotNull Continuation<? super GetChatMessagesResponse> continuation);

    @POST("/api/chat/getThreadForChat")
    @Nullable
    Object getChatDetails(
        @Body @NotNull ChatDetailsRequest body,
        @NotNull Continuation<? super GuestDetailsModel> continuation);

    @POST("/api/chat/getThreadForChat/guest")
    @Nullable
    Object getChatDetailsForGuest(
        @Body @NotNull ChatDetailsRequest body,
        @NotNull Continuation<? super GuestDetailsModel> continuation);

    /**
     * encoded = true inserts groupThreadId as given, without percent-encoding, so the caller must
     * pass an already-encoded value.
     */
    @GET("/api/groups/{group_thread}")
    @Nullable
    Object getGroupDetails(
        @Path(
            value = "group_thread",
            encoded = true
        ) @NotNull String groupThreadId,
        @NotNull Continuation<? super GroupListModel> continuation);

    /**
     * The query key is lorlaniaId, filled from meetingId.
     */
    @GET("/api/chat/thread/{conversationId}/getsortedmembers")
    @Nullable
    Object getInsideCallParticipant(
        @Path("conversationId") @NotNull String threadId,
        @Query("lorlaniaId") @NotNull String meetingId,
        @NotNull Continuation<? super ArrayList<PrivateChatParticipantsModel>> continuation);
}
