/*
 * Null-safe check that a string holds visible content.
 */
package com.lorlania.core.utils;

import kotlin.text.StringsKt;

public final class StringExtensionKt {

    public static final boolean isValidAndNotEmpty(@org.jetbrains.annotations.Nullable()
    java.lang.String value) {
        // Trimming whitespace first makes "   " return false, while " a " returns true.
        return value != null
                && StringsKt.trim(value).toString().length() != 0
                && StringsKt.trim(value).toString().length() > 0;
    }
}
