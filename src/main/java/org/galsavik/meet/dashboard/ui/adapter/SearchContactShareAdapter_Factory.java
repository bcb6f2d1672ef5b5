/*
 * Builds SearchContactShareAdapter objects for dependency injection. The factory holds a provider
 * of SharedPreferencesManager, and each get() pulls a manager from it and constructs a new adapter
 * through newInstance.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class SearchContactShareAdapter_Factory implements Provider<SearchContactShareAdapter> {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public SearchContactShareAdapter_Factory(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public SearchContactShareAdapter get() {
        // Nothing is cached: two get() calls return two distinct adapters, though they may share
        // one manager if the provider is bound that way.
        return newInstance(sharedPreferencesManagerProvider.get());
    }

    public static SearchContactShareAdapter_Factory create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new SearchContactShareAdapter_Factory(sharedPreferencesManagerProvider);
    }

    // Builds an adapter directly from a manager the caller already has, bypassing the provider.
    public static SearchContactShareAdapter newInstance(
            SharedPreferencesManager sharedPreferencesManager) {
        return new SearchContactShareAdapter(sharedPreferencesManager);
    }
}
