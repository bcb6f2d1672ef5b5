/*
 * Empty class that holds no data or behaviour apart from its $stable constant.
 */
package org.galsavik.meet.libraries.audio.events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RequestAudioFocus {
    public static final int $stable = 0;
}
