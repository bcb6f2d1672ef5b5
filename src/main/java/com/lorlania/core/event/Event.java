/*
 * Empty marker interface that event types implement to share one type.
 */
package com.lorlania.core.event;

public interface Event {
}
