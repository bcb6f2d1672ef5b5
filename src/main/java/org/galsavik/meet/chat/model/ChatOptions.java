/*
 * Five actions for a chat, from viewing info to deleting a file. getEntries returns them as an
 * EnumEntries list created once from values(), in declaration order.
 */
package org.galsavik.meet.chat.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChatOptions {
    VIEW_INFO,
    STAR_CONTACT,
    MEDIA_FILES,
    DOWNLOAD_FILE,
    DELETE_FILE;

    @NotNull
    private static final EnumEntries<ChatOptions> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChatOptions> getEntries() {
        return ENTRIES;
    }
}
