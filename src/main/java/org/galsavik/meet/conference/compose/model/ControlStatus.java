package org.galsavik.meet.conference.compose.model;

import if_.a_2;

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
    private static final a_2 entries = d_2.v(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

}
