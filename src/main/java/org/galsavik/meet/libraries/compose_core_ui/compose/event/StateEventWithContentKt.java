package org.galsavik.meet.libraries.compose_core_ui.compose.event;

import org.jetbrains.annotations.NotNull;

public final class StateEventWithContentKt {
    @NotNull
    public static final <T> StateEventWithContentConsumed<T> consumed() {
        return new StateEventWithContentConsumed<>();
    }

    @NotNull
    public static final <T> StateEventWithContentTriggered<T> triggered(T t) {
        return new StateEventWithContentTriggered<>(t);
    }
}
