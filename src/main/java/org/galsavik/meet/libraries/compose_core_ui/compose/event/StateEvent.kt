package org.galsavik.meet.libraries.compose_core_ui.compose.event

/**
 * Shorthand for the shared singletons, so callers do not have to reach for INSTANCE directly.
 */
val consumed: StateEvent.Consumed = StateEvent.Consumed.INSTANCE

val triggered: StateEvent.Triggered = StateEvent.Triggered.INSTANCE
