/*
 * Provider that builds a new ConnectivityManager of this package, not the Android one, on every
 * get(). It uses a Context taken from the injected provider at that moment; create wraps a
 * provider and newInstance skips it.
 */
package org.galsavik.meet.conference.util;

import android.content.Context;

import javax.inject.Provider;

public final class ConnectivityManager_Factory implements Provider<ConnectivityManager> {
    private final Provider<Context> contextProvider;

    public ConnectivityManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ConnectivityManager_Factory create(Provider<Context> provider) {
        return new ConnectivityManager_Factory(provider);
    }

    public static ConnectivityManager newInstance(Context context) {
        return new ConnectivityManager(context);
    }

    @Override // javax.inject.Provider
    public ConnectivityManager get() {
        return newInstance(this.contextProvider.get());
    }
}
