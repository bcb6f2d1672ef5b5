package org.galsavik.meet.util;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class PropertiesUtility {

    public static final int $stable = 0;

    @NotNull
    public static final PropertiesUtility INSTANCE = new PropertiesUtility();

    private PropertiesUtility() {
    }


    /**
     * It will gets the property
     *
     * @param property - key of the value in the properties file
     * @param filename - name of the properties file in assets, without extension
     * @param context  - context
     * @return the property value
     */
    @NotNull
    public static final String getProperty(@Nullable String property, @NotNull String filename, @NotNull Context context) throws IOException {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call opens and parses the file again; nothing is cached between calls.
        Properties properties = new Properties();
        // ".properties" is appended, so pass the name without extension; a missing asset makes
        // open throw IOException.
        try (InputStream inputStream = context.getAssets().open(filename + ".properties")) {
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            properties.load(inputStream);
        }
        // The key must be non-null here; Properties.getProperty throws NullPointerException on a
        // null key.
        String property2 = properties.getProperty(property);
        Intrinsics.checkNotNullExpressionValue(property2, "getProperty(...)");
        return property2;
    }
}
