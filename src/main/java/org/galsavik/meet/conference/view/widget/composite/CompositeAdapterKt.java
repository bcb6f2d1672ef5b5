/*
 * Private constants for the composite adapter: a log tag, two delay values of 4000 and 2000, and a
 * minimum volume of zero.
 */
package org.galsavik.meet.conference.view.widget.composite;

import org.jetbrains.annotations.NotNull;

public final class CompositeAdapterKt {

    @NotNull
    private static final String TAG = "CompositeAdapter";

    private static final long DELAY_ACTIVE_SPEAKERS = 4000;

    private static final long DELAY_LOUDEST_SPEAKER = 2000;

    private static final int MIN_VOLUME = 0;

}
