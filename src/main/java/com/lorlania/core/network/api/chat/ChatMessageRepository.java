package com.lorlania.core.network.api.chat;

import kotlin.Result;

import kotlinx.coroutines.flow.Flow;

import com.lorlania.core.network.api.chat.model.GetChatThreadRequest;
import com.lorlania.core.network.api.chat.model.PrivateChatThreadRequest;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Most calls resume with a Flow. The two message-page calls resume with a Result instead.
 */
public interface ChatMessageRepository {
    @Nullable
    Object getChatThread(@NotNull GetChatThreadRequest getChatThreadRequest, @NotNull Continuation<? super Flow> continuation);

    /**
     * The suffix after the underscore is part of the declared name, so callers must use it
     * exactly.
     */
    @Nullable
    Object getChatThreadMessages_gIAlu_s(int i, @NotNull Continuation<? super Result> continuation);

    @Nullable
    Object getConversation(@NotNull PrivateChatThreadRequest privateChatThreadRequest, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object getPrivateChatThreadMessages_0E7RQCE(int i, @NotNull String str, @NotNull Continuation<? super Result> continuation);

    /**
     * Takes a prebuilt RequestBody, so the caller sets both the encoding and the content type.
     */
    @Nullable
    Object sendChatMessage(@NotNull RequestBody requestBody, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object sendPrivateChatMessage(@NotNull String str, @NotNull RequestBody requestBody, @NotNull Continuation<? super Flow> continuation);
}
