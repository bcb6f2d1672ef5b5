package org.galsavik.meet.conference.compose.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

/**
 * Built once from values() when the enum class loads. HIDE is declared after DISABLED.
 */
public enum ControlStatus {
    ACTIVE,
    IN_ACTIVE,
    DISABLED,

    HIDE;

    @NotNull
    private static final EnumEntries entries = d_2.v(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
