/*
 * Empty marker interface; MessageEventFactory returns its implementations as decoded events.
 */
package com.lorlania.core.mediaEngine.conference.message.event;

public interface ConferenceMessageShareEvent {
}
