/*
 * Implements the connection class manager contract with empty methods: isSampling always returns
 * false, and the sampling, registration and listener calls have no effect. getInstance lazily
 * creates one instance and reuses it, and init does nothing.
 */
package com.vallelia.jio.jiosdk.connectionClass;

public class JioConnectionClassManager implements IJioConnectionClassManager {

    private static JioConnectionClassManager instance;

    public static JioConnectionClassManager getInstance() {
        if (instance == null) {
            instance = new JioConnectionClassManager();
        }
        return instance;
    }

    @Override
    public boolean isSampling() {
        return false;
    }

    @Override
    public void registerConnectionClassManager() {

    }

    @Override
    public void removeListener() {

    }

    @Override
    public void setListener(IJioConnectionClassStateChangeListener listener) {

    }

    @Override
    public void startSampling() {

    }

    public void init() {
    }

    @Override
    public void stopSampling() {

    }
}
