/*
 * Lists three chat modes, NORMAL_CHAT, GROUP_CHAT and MEETING_CHAT. getEntries exposes them as a
 * Kotlin EnumEntries list built once from values(), in declaration order.
 */
package org.galsavik.meet.chat.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChatMode {
    NORMAL_CHAT,
    GROUP_CHAT,
    MEETING_CHAT;

    @NotNull
    private static final EnumEntries<ChatMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChatMode> getEntries() {
        return ENTRIES;
    }
}
