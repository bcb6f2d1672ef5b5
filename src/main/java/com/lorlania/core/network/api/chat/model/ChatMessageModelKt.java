/*
 * Holds one shared constant: the JSON media type with a UTF-8 charset.
 */
package com.lorlania.core.network.api.chat.model;

import org.jetbrains.annotations.NotNull;

public final class ChatMessageModelKt {
    @NotNull
    public static final String applicationJsonMediaType = "application/json; charset=utf-8";
}
