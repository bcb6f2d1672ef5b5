package org.galsavik.meet.contacts.model;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum ChannelStatus {
    DELETE,
    MODIFY_GROUP_NAME,
    MODIFY_MEMBERS;

    @NotNull
    public static a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Built once at class initialisation from values(), in declaration order.
     */
    private static final a_2 ENTRIES = d_2.v(values());
}
