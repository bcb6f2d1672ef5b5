/*
 * Supplies SuggestionContactShareAdapter objects to the injector. It wraps a
 * SharedPreferencesManager provider, and each get() takes one manager from that provider and hands
 * it to newInstance, which calls the adapter's constructor.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class SuggestionContactShareAdapter_Factory implements Provider<SuggestionContactShareAdapter> {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public SuggestionContactShareAdapter_Factory(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public SuggestionContactShareAdapter get() {
        // No instance is kept, so repeated get() calls yield separate adapters. Whether their
        // managers are the same object depends on how the provider is bound.
        return newInstance(sharedPreferencesManagerProvider.get());
    }

    public static SuggestionContactShareAdapter_Factory create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new SuggestionContactShareAdapter_Factory(sharedPreferencesManagerProvider);
    }

    // Constructs an adapter straight from a given manager, without consulting any provider.
    public static SuggestionContactShareAdapter newInstance(
            SharedPreferencesManager sharedPreferencesManager) {
        return new SuggestionContactShareAdapter(sharedPreferencesManager);
    }
}
