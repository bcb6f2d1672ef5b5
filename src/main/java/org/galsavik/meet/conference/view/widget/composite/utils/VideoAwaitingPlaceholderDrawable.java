/*
 * Fixes PlaceholderDrawable to its VideoAwaiting type, so a caller supplies only a Context; the
 * annotation and $stable field carry Compose stability metadata.
 */
package org.galsavik.meet.conference.view.widget.composite.utils;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class VideoAwaitingPlaceholderDrawable extends PlaceholderDrawable {
    public static final int $stable = 0;

    public VideoAwaitingPlaceholderDrawable(@NotNull Context context) {
        super(context, PlaceholderDrawable.Type.VideoAwaiting);
    }
}
