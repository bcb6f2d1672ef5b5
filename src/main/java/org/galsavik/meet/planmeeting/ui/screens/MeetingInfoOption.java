package org.galsavik.meet.planmeeting.ui.screens;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum MeetingInfoOption {
    JustThisOne,
    EntireSeries;

    /**
     * Built once from values(), which lists the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = d_2.v(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
