/*
 * Builders for content events: a fresh consumed state, or a triggered one carrying content.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.event

fun <T> consumed(): StateEventWithContentConsumed<T> = StateEventWithContentConsumed()

fun <T> triggered(content: T): StateEventWithContentTriggered<T> = StateEventWithContentTriggered(content)
