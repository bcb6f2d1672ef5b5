package org.galsavik.meet.conference.view.dialog;

import org.jetbrains.annotations.NotNull;

import enumentries.EnumEntries;
import enumfactory.EnumEntriesFactory;

public enum SelectedOptions {
    RETRY,
    LEAVE;

    /**
     * Built once from values(), so it lists RETRY and then LEAVE in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
