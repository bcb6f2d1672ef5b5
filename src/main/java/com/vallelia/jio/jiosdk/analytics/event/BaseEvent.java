/*
 * Empty marker interface with no methods to implement.
 */
package com.vallelia.jio.jiosdk.analytics.event;

public interface BaseEvent {
}
