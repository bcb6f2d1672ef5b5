/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.lorlania.core.main.models;

public interface ScreenShareEventsMessages {
}
