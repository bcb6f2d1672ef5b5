/*
 * Static helpers that read a typed value from the cursor's current row by column name, each
 * resolving the name to an index through column before calling the matching Cursor getter.
 */
package com.vallelia.jio.jiosdk.download;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;

public final class CursorExtensionsKt {
    /**
     * Cursor.getColumnIndex returns -1 when no column has this name, and that index is handed
     * unchanged to the getter in each helper below.
     */
    public static final int column(@NotNull Cursor cursor, @NotNull String which) {
        return cursor.getColumnIndex(which);
    }

    public static final double doubleValue(@NotNull Cursor cursor, @NotNull String which) {
        return cursor.getDouble(column(cursor, which));
    }

    public static final float floatValue(@NotNull Cursor cursor, @NotNull String which) {
        return cursor.getFloat(column(cursor, which));
    }

    public static final int intValue(@NotNull Cursor cursor, @NotNull String which) {
        return cursor.getInt(column(cursor, which));
    }

    @NotNull
    public static final String stringValue(@NotNull Cursor cursor, @NotNull String which) {
        String string = cursor.getString(column(cursor, which));
        return string;
    }
}
