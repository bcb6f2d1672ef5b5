/*
 * Holds a private log tag constant and no other members.
 */
package org.galsavik.meet.conference.view.widget.composite.views;

import org.jetbrains.annotations.NotNull;

public final class GalleryTileViewKt {
    @NotNull
    private static final String TAG = "GalleryTileView";
}
