/*
 * Holds the private log tag string used for GalleryDynamicLayoutAdapter.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.gallery;

import org.jetbrains.annotations.NotNull;

public final class GalleryDynamicLayoutAdapterKt {
    @NotNull
    private static final String TAG = "GalleryDynamicLayoutAdapter";
}
