/*
 * Consumed state of a content event: it holds no value, prints as consumed and compares by
 * identity.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.event;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 2)
public final class StateEventWithContentConsumed<T> implements StateEventWithContent<T> {
    public static final int $stable = 0;

    @Override
    @NotNull
    public String toString() {
        return "consumed";
    }
}
