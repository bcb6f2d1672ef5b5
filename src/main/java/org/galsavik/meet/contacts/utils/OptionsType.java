/*
 * Names four option kinds, two call types and two buttons; getEntries returns one shared list of
 * them, built once in declaration order.
 */
package org.galsavik.meet.contacts.utils;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum OptionsType {
    AUDIO_CALL,
    MEET_CALL,
    CHAT_BUTTON,
    INFO_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
