/*
 * Defines three user tiers, FREE, PRO and CUSTOM, and exposes them through one EnumEntries list
 * built once from values().
 */
package org.galsavik.meet.profile.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserType {
    FREE,
    PRO,
    CUSTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
