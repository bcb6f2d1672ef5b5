/*
 * Callbacks that tell a host the selector was closed or that a background type should be applied.
 */
package org.galsavik.meet.virtualbackgroundimages.ui;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.model.VirtualBackgroundType;

public interface VirtualBackgroundOptionListener {
    void onDismiss();

    void onVirtualBackgroundApply(@NotNull VirtualBackgroundType backgroundType);
}
