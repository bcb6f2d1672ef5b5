package com.lorlania.core.main.event;

import org.jetbrains.annotations.NotNull;

/**
 * The private constructor leaves INSTANCE as the only value, so == comparison is reliable.
 */
public final class OnChatMessageReceived implements JmClientEvent {
    @NotNull
    public static final OnChatMessageReceived INSTANCE = new OnChatMessageReceived();

    private OnChatMessageReceived() {
    }
}
