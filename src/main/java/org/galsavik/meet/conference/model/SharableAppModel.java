/*
 * Pairs an app name with its icon Drawable; both fields are public and non-final, so holders can
 * change them after construction.
 */
package org.galsavik.meet.conference.model;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SharableAppModel {
    public static final int $stable = 8;
    
    @NotNull
    public String app;
    
    @NotNull
    public Drawable icon;

    /**
     * Stores the given string in app and the given drawable reference in icon, with no copy made.
     */
    public SharableAppModel(@NotNull String name, @NotNull Drawable drawable) {
        super();
        app = name;
        icon = drawable;
    }
    
}
