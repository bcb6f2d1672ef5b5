package com.lorlania.core.network.api.chat;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.lorlania.core.network.api.chat.model.ChatMessage;
import com.lorlania.core.network.api.chat.model.ChatThreadMessagesResponse;
import com.lorlania.core.network.api.chat.model.ChatThreadRequest;
import com.lorlania.core.network.api.chat.model.GetChatThreadRequest;
import com.lorlania.core.network.api.chat.model.GuestDetailsResponse;
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest;
import com.lorlania.core.network.api.chat.model.PrivateChatThreadResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every path starts with a slash, so it resolves from the host root and any path in the base URL
 * is dropped.
 */
public interface ChatMessageService {
    @POST("/api/chat/getThreadForChat/guest")
    @Nullable
    Object getChatThread(@Body @NotNull GetChatThreadRequest getChatThreadRequest, @NotNull Continuation<? super GuestDetailsResponse> continuation);

    @POST("/api/chat/getThreadForChat/messages/guest")
    @Nullable
    Object getChatThreadMessages(@Header("Authorization") @NotNull String str, @Body @NotNull ChatThreadRequest chatThreadRequest, @Query("offset") int i, @Query("limit") int i2, @NotNull Continuation<? super ChatThreadMessagesResponse> continuation);

    @POST("/api/chat/thread")
    @Nullable
    Object getConversation(@Body @NotNull PrivateChatThreadRequest privateChatThreadRequest, @NotNull Continuation<? super PrivateChatThreadResponse> continuation);

    @GET("/api/chat/thread/{conversationId}/messages")
    @Nullable
    Object getPrivateChatMessage(@Path("conversationId") @NotNull String str, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super ChatMessage> continuation);

    @GET("/api/chat/thread/{conversationId}/messages")
    @Nullable
    Object getPrivateChatThreadMessages(@Path("conversationId") @NotNull String str, @Header("Authorization") @NotNull String str2, @Body @NotNull ChatThreadRequest chatThreadRequest, @Query("offset") int i, @Query("limit") int i2, @NotNull Continuation<? super ChatThreadMessagesResponse> continuation);

    @POST("/api/chat/getThreadForChat/postmessage/guest")
    @Nullable
    Object sendChatMessage(@Header("Authorization") @Nullable String str, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super ChatMessage> continuation);

    /**
     * Shares its path with the two GET methods above; only the HTTP method separates posting from
     * reading.
     */
    @POST("/api/chat/thread/{conversationId}/messages")
    @Nullable
    Object sendPrivateChatMessage(@Path("conversationId") @NotNull String str, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super ChatMessage> continuation);
}
