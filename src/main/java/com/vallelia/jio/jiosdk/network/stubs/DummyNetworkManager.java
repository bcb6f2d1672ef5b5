package com.vallelia.jio.jiosdk.network.stubs;

import com.vallelia.jio.jiosdk.network.INetworkManager;

import org.jetbrains.annotations.Nullable;

import pe.b;

public final class DummyNetworkManager implements INetworkManager {
    @Nullable
    @Override
    public b getNetworkStateAsObservable() {
        // A new instance is returned on each call and setNetworkStatus ignores its argument.
        return new b();
    }

    @Override
    public void setNetworkStatus(boolean isConnected) {
        // do not set network
    }
}
