/*
 * Controls bandwidth sampling: start it, stop it and query it, register the manager, and set or
 * remove a state-change listener.
 */
package com.vallelia.jio.jiosdk.connectionClass;

public interface IJioConnectionClassManager {

    boolean isSampling();

    void registerConnectionClassManager();

    void removeListener();

    void setListener(IJioConnectionClassStateChangeListener listener);

    void startSampling();

    void stopSampling();
}
