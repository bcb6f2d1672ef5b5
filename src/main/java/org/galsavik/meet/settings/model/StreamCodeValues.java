/*
 * Holds three fixed string codes, fb, yt and custom, on a holder class whose only instance is the
 * shared INSTANCE below.
 */
package org.galsavik.meet.settings.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Destination codes for live streams.*/

@StabilityInferred(parameters = 1)
public final class StreamCodeValues {
    
    public static final int $stable = 0;
    
    @NotNull
    public static final String Facebook = "fb";
    
    @NotNull
    public static final String Youtube = "yt";
    
    @NotNull
    public static final String Custom = "custom";
    
    /**
     * Single shared instance; the private constructor keeps any other from being made.
     */
    @NotNull
    public static final StreamCodeValues INSTANCE = new StreamCodeValues();
    
    private StreamCodeValues() {
        super();
    }
}
