package com.lorlania.core.shareevent;

/**
 * Subscribers see only events emitted after they start collecting.
 */
public final class SharedEventFlow<T extends java.lang.Object> {
    @org.jetbrains.annotations.NotNull()
    private final kotlinx.coroutines.flow.MutableSharedFlow<T> _events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    @org.jetbrains.annotations.NotNull()
    private final kotlinx.coroutines.flow.Flow<T> events = new kotlinx.coroutines.flow.ReadonlySharedFlow<T>(_events);

    public SharedEventFlow() {
        super();
    }

    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.flow.Flow<T> getEvents() {
        return events;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeEvent(T event, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        java.lang.Object result = _events.emit(event, $completion);
        // Hand the suspension marker back to the caller; otherwise the emit has already completed.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
