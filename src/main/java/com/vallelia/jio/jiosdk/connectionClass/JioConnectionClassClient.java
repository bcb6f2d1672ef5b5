/*
 * Provides a lazily created shared instance that forwards sampling, registration and listener
 * calls to an injected IJioConnectionClassManager. The manager must be injected through
 * injectConnectionClassManagerDependencyRef first. Until then every forwarding method does nothing
 * and isSampling returns false.
 */
package com.vallelia.jio.jiosdk.connectionClass;

public class JioConnectionClassClient implements IJioConnectionClassInjector {
    private static JioConnectionClassClient instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static JioConnectionClassClient getInstance() {
        if (instance == null) {
            instance = new JioConnectionClassClient();
        }
        return instance;
    }

    public boolean isSampling() {
        if (connectionManager != null) {
            return connectionManager.isSampling();
        }
        return false;
    }

    public void register() {
        if (connectionManager != null) {
            connectionManager.registerConnectionClassManager();
        }
    }

    public void removeListener() {
        if (connectionManager != null) {
            connectionManager.removeListener();
        }
    }

    public void setListener(IJioConnectionClassStateChangeListener listener) {
        if (connectionManager != null) {
            connectionManager.setListener(listener);
        }
    }

    public void startSampling() {
        if (connectionManager != null) {
            connectionManager.startSampling();
        }
    }

    public void stopSampling() {
        if (connectionManager != null) {
            connectionManager.stopSampling();
        }
    }

    /**
     * Stays null until injection. A later injection replaces the earlier manager, and injecting
     * null turns every forwarding method back into a no-op.
     */
    private IJioConnectionClassManager connectionManager;

    @Override
    public void injectConnectionClassManagerDependencyRef(IJioConnectionClassManager mIJioConnectionClassManager) {
        this.connectionManager = mIJioConnectionClassManager;
    }
}
