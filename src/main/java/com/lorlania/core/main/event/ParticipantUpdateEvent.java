/*
 * Empty marker interface with no methods, so any class may implement it.
 */
package com.lorlania.core.main.event;

public interface ParticipantUpdateEvent {
}
