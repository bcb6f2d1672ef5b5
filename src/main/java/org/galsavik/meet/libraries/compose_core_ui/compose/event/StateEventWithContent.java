/*
 * Marks one-shot events whose triggered state may carry a T value.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.event;

public interface StateEventWithContent<T> {
}
