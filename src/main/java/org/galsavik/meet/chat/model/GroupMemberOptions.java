package org.galsavik.meet.chat.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Three actions available on a group member: view profile, chat privately and remove. getEntries
 * exposes them as an EnumEntries list built once from values().
 */
public enum GroupMemberOptions {
    VIEW_PROFILE,
    CHAT_PRIVATELY,
    REMOVE_MEMBER;

    @NotNull
    private static final EnumEntries<GroupMemberOptions> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GroupMemberOptions> getEntries() {
        return ENTRIES;
    }
}
