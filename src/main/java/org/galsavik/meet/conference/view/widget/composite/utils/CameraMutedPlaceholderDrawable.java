/*
 * Fixes PlaceholderDrawable to its CameraMuted type, so a caller supplies only a Context; the
 * annotation and $stable field carry Compose stability metadata.
 */
package org.galsavik.meet.conference.view.widget.composite.utils;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CameraMutedPlaceholderDrawable extends PlaceholderDrawable {
    public static final int $stable = 0;

    public CameraMutedPlaceholderDrawable(@NotNull Context context) {
        super(context, PlaceholderDrawable.Type.CameraMuted);
    }
}
