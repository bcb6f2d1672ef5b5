package org.galsavik.meet.contacts.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum ChannelStatus {
    DELETE,
    MODIFY_GROUP_NAME,
    MODIFY_MEMBERS;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Built once at class initialisation from values(), in declaration order.
     */
    private static final EnumEntries ENTRIES = d_2.v(values());
}
