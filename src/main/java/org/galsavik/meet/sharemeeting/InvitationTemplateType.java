/*
 * The channel for an invitation. EMAIL selects the email body. SMS selects the message body unless
 * the params mark a guest.
 */
package org.galsavik.meet.sharemeeting;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InvitationTemplateType {
    EMAIL,
    SMS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
