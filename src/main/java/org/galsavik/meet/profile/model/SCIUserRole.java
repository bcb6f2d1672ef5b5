/*
 * Lists nine user roles as a fixed set; getEntries returns one shared EnumEntries list, built once
 * from values() in declaration order.
 */
package org.galsavik.meet.profile.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SCIUserRole {
    Temporary,
    Press,
    Advocate,
    Reporter,
    Judge,
    Operator,
    AOR,
    LAWYER,
    Admin;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
