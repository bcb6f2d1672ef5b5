/*
 * Contract for publishing and observing connectivity state through an Rx subject.
 */
package com.vallelia.jio.jiosdk.network;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface INetworkManager {
    public BehaviorSubject getNetworkStateAsObservable();
    public void setNetworkStatus(boolean isConnected);
}
