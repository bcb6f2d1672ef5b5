/*
 * Triggered state of a content event, holding the value handed to its constructor.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.event;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class StateEventWithContentTriggered<T> implements StateEventWithContent<T> {
    public static final int $stable = 0;
    private final T content;

    public StateEventWithContentTriggered(T t) {
        this.content = t;
    }

    public final T getContent() {
        return this.content;
    }

    @Override
    @NotNull
    public String toString() {
        // String concatenation prints a null content as triggered(null) rather than failing.
        return "triggered(" + this.content + ")";
    }
}
