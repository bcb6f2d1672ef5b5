/*
 * Enumerates three kinds, none, legacy and recorder, with no extra data.
 */
package com.lorlania.core.mediaEngine.conference.model;

public enum Type {
    NONE,
    LEGACY,
    RECORDER
}
