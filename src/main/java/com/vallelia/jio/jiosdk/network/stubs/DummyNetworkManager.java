/*
 * No-op INetworkManager that keeps no state and never emits connectivity.
 */
package com.vallelia.jio.jiosdk.network.stubs;

import com.vallelia.jio.jiosdk.network.INetworkManager;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class DummyNetworkManager implements INetworkManager {
    @Nullable
    @Override
    public BehaviorSubject getNetworkStateAsObservable() {
        // A new, empty subject on each call, so subscribers never receive a value.
        return BehaviorSubject.create();
    }

    @Override
    public void setNetworkStatus(boolean isConnected) {
        // do not set network
    }
}
