/*
 * Tells one-to-one calls from group calls; getEntries returns one shared list of both constants,
 * built once in declaration order.
 */
package org.galsavik.meet.contacts.utils;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum CallType {
    ONE_TO_ONE_CALL,
    GROUP_CALL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
