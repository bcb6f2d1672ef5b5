/*
 * Provider that builds a new FeatureDiscoverabilityPopupHelper on every get(), fetching a Context,
 * a SharedPreferencesManager and a DiagnosticsUtility from their providers at that time. create
 * and newInstance offer the same construction statically.
 */
package org.galsavik.meet.conference.util;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class FeatureDiscoverabilityPopupHelper_Factory implements Provider<FeatureDiscoverabilityPopupHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<SharedPreferencesManager> preferencesProvider;

    /**
     * Arguments come in the order context, preferences, diagnostics, matching newInstance. The
     * diagnostics provider is kept in the field named diagnosticsRepositoryProvider.
     */
    public FeatureDiscoverabilityPopupHelper_Factory(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<DiagnosticsUtility> provider3) {
        this.contextProvider = provider;
        this.preferencesProvider = provider2;
        this.diagnosticsRepositoryProvider = provider3;
    }

    public static FeatureDiscoverabilityPopupHelper_Factory create(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<DiagnosticsUtility> provider3) {
        return new FeatureDiscoverabilityPopupHelper_Factory(provider, provider2, provider3);
    }

    public static FeatureDiscoverabilityPopupHelper newInstance(Context context, SharedPreferencesManager sharedPreferencesManager, DiagnosticsUtility diagnosticsUtility) {
        return new FeatureDiscoverabilityPopupHelper(context, sharedPreferencesManager, diagnosticsUtility);
    }

    @Override // javax.inject.Provider
    public FeatureDiscoverabilityPopupHelper get() {
        // Each provider is asked in turn on every call, so a provider that returns fresh objects
        // gives every helper its own instances.
        return newInstance(this.contextProvider.get(), this.preferencesProvider.get(), this.diagnosticsRepositoryProvider.get());
    }
}
