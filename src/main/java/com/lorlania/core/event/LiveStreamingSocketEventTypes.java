/*
 * Outcomes of live streaming socket messages: start, stop, error, and stream create, delete or
 * update.
 */
package com.lorlania.core.event;

public enum LiveStreamingSocketEventTypes {
    STREAMING_STARTED_SUCCESSFULLY,
    STREAMING_STOPPED_SUCCESSFULLY,
    LIVE_STREAMING_ERROR,
    STREAM_CREATED,
    STREAM_DELETED,
    STREAM_UPDATED
}
