/*
 * Formats the current moment as a UTC timestamp string, seconds precision, in the pattern
 * yyyy-MM-dd'T'HH:mm:ss'Z' with a literal T and Z.
 */
package org.galsavik.meet.common.util;

import androidx.compose.runtime.internal.StabilityInferred;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DataTimeUtility {
    public static final int $stable = 0;
    @NotNull
    public static final DataTimeUtility INSTANCE = new DataTimeUtility();

    private DataTimeUtility() {
    }

    @NotNull
    public final String getServerTimestamp() {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Locale.ENGLISH keeps digits ASCII whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Any formatting failure prints the stack trace and returns an empty string, so callers
        // must treat "" as no timestamp.
        try {
            return simpleDateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
