/*
 * Three states for a cloud file operation: DOWNLOAD, UPLOAD and NONE. getEntries returns them as
 * an EnumEntries list built once from values().
 */
package org.galsavik.meet.chat.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum JioCloudOperation {
    DOWNLOAD,
    UPLOAD,
    NONE;

    @NotNull
    private static final EnumEntries<JioCloudOperation> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<JioCloudOperation> getEntries() {
        return ENTRIES;
    }
}
