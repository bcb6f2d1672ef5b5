/*
 * Four background modes; each constant also carries a mutable image path that getImagePath and
 * setImagePath read and write.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.enums.EnumEntriesKt;

public enum VirtualBackgroundType {
    NONE,
    BLUR,
    CUSTOM,
    IMAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Each enum constant is a single shared instance, so setting the path on IMAGE changes what
     * every holder of IMAGE sees.
     */
    @Nullable
    private String imagePath;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Nullable
    public final String getImagePath() {
        return imagePath;
    }

    public final void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }
    
}
