package com.vallelia.jio.jiosdk.network;

import pe.b;

public interface INetworkManager {
    /**
     * Whether repeated calls return the same instance depends on the implementation.
     */
    public b getNetworkStateAsObservable();
    public void setNetworkStatus(boolean isConnected);
}
