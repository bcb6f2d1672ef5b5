/*
 * Holds the private log tag string used for SpeakerDynamicLayoutAdapter.
 */
package org.galsavik.meet.conference.view.widget.composite.layout.speaker;

import org.jetbrains.annotations.NotNull;

public final class SpeakerDynamicLayoutAdapterKt {
    @NotNull
    private static final String TAG = "SpeakerDynamicLayoutAdapter";
}
