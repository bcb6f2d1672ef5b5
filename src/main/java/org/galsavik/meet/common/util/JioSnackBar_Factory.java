/*
 * Dagger provider that builds a new JioSnackBar on every get(), passing the Context its
 * activity-context provider currently returns. newInstance builds one directly from a given
 * context, bypassing the provider.
 */
package org.galsavik.meet.common.util;

import android.content.Context;

import javax.inject.Provider;

public final class JioSnackBar_Factory implements Provider<JioSnackBar> {
    private final Provider<Context> activityContextProvider;

    public JioSnackBar_Factory(Provider<Context> provider) {
        this.activityContextProvider = provider;
    }

    public static JioSnackBar_Factory create(Provider<Context> provider) {
        return new JioSnackBar_Factory(provider);
    }

    public static JioSnackBar newInstance(Context context) {
        return new JioSnackBar(context);
    }

    @Override // javax.inject.Provider
    public JioSnackBar get() {
        return newInstance(this.activityContextProvider.get());
    }
}
