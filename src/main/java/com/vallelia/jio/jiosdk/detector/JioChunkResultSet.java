/*
 * Carries one chunk size result: the size returned, the time it was returned, and a connection
 * quality that stays UNKNOWN until set.
 */
package com.vallelia.jio.jiosdk.detector;

import com.vallelia.jio.jiosdk.contact.ConnectionQuality;

public class JioChunkResultSet {
    public Long chunkSizeBeingReturned;
    public long timeReturned;
    private ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;

    public ConnectionQuality getConnectionQuality() {
        return connectionQuality;
    }

    public void setConnectionQuality(ConnectionQuality connectionQuality) {
        this.connectionQuality = connectionQuality;
    }
}
