package org.galsavik.meet.conference.compose.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Built once from values() when the enum class loads. HIDE is declared after DISABLED.
 */
public enum ControlStatus {
    ACTIVE,
    IN_ACTIVE,
    DISABLED,

    HIDE;

    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
