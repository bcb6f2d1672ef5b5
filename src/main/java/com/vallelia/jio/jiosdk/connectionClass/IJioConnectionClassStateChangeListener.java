/*
 * Receives the new JioConnectionQuality when the bandwidth state changes.
 */
package com.vallelia.jio.jiosdk.connectionClass;

public interface IJioConnectionClassStateChangeListener {
    void onBandwidthStateChange(JioConnectionQuality mJioConnectionQuality);
}
