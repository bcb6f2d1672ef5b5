/*
 * Connectivity state holder that pushes each reported status into a BehaviorSubject, so a new
 * subscriber gets the latest value at once and then every change after it.
 */
package com.vallelia.jio.jiosdk.network;

import android.content.Context;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class NetworkManager implements INetworkManager {
    Context context;

    public NetworkManager(Context context) {
        this.context = context;
    }

    /**
     * Emits nothing until setNetworkStatus is first called.
     */
    private BehaviorSubject networkStateSubject = BehaviorSubject.create();

    @Override
    public BehaviorSubject getNetworkStateAsObservable() {
        return networkStateSubject;
    }

    @Override
    public void setNetworkStatus(boolean isConnected) {
        boolean networkState = isConnected;
        networkStateSubject.onNext(networkState);
    }
}
