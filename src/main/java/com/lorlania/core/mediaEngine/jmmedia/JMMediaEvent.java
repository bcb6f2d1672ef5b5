/*
 * Empty marker interface, so implementing types need no members.
 */
package com.lorlania.core.mediaEngine.jmmedia;

public interface JMMediaEvent {
}
