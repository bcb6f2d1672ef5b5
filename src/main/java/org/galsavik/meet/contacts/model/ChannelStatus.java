/*
 * Enumerates three kinds of channel change: deletion, group-name change and member change, with
 * getEntries exposing them in declaration order.
 */
package org.galsavik.meet.contacts.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChannelStatus {
    DELETE,
    MODIFY_GROUP_NAME,
    MODIFY_MEMBERS;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
