/*
 * Lists the actions a contact entry can trigger, from chat and calls to edit and delete.
 * getEntries returns them as a Kotlin EnumEntries list.
 */
package org.galsavik.meet.contacts.persenter.interactor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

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
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), so entry order matches declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
