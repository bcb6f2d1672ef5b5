package org.galsavik.meet.libraries.compose_core_ui.compose.event;

import org.jetbrains.annotations.NotNull;

/**
 * Shorthand getters for the shared singletons, so callers do not have to reach for INSTANCE
 * directly.
 */
public final class StateEventKt {

    @NotNull
    private static final StateEvent.Consumed consumed = StateEvent.Consumed.INSTANCE;

    @NotNull
    private static final StateEvent.Triggered triggered = StateEvent.Triggered.INSTANCE;

    @NotNull
    public static final StateEvent.Consumed getConsumed() {
        return consumed;
    }

    @NotNull
    public static final StateEvent.Triggered getTriggered() {
        return triggered;
    }
}
