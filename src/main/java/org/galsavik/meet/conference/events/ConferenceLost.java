/*
 * Marker type with no fields or methods, distinguished only by its class.
 */
package org.galsavik.meet.conference.events;

public final class ConferenceLost {
}
