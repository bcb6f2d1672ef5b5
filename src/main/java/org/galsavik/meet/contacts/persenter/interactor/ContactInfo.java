package org.galsavik.meet.contacts.persenter.interactor;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum ContactInfo {
    CHAT,
    VIDEO,
    AUDIO,
    FILES,
    NONE,
    FAV,
    BACK,
    ADDPARTICIPANT,
    INFO,
    EDIT,
    DELETE;

    @NotNull
    public static a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Built once at class initialisation from values(), so it follows this declaration order.
     */
    private static final a_2 ENTRIES = d_2.v(values());
}
