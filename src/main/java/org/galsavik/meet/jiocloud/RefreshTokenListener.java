/*
 * A single callback signalling that a token refresh has completed.
 */
package org.galsavik.meet.jiocloud;

public interface RefreshTokenListener {
    void onCompleted();
}
