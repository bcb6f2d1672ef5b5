package org.galsavik.meet.sharemeeting;

import enums.EnumEntryList;

import enumsupport.EnumEntryLists;

import org.jetbrains.annotations.NotNull;

/**
 * Only EMAIL is compared explicitly; any other type takes the message path unless the user is a
 * guest.
 */
public enum InvitationTemplateType {
    EMAIL,
    SMS;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.entriesOf(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
