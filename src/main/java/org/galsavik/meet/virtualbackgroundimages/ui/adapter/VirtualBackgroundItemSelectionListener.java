/*
 * Callbacks the virtual background list adapter fires when a tile is chosen, when the custom tile
 * is tapped, or when delete is tapped.
 */
package org.galsavik.meet.virtualbackgroundimages.ui.adapter;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundModel;

public interface VirtualBackgroundItemSelectionListener {
    void onBackgroundSelected(@NotNull VirtualBackgroundModel virtualBackgroundModel);

    void onCustomSelected();

    void onDelete(@NotNull VirtualBackgroundModel virtualBackgroundModel);
}
