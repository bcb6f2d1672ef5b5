/*
 * Builds SuggestionContactAdapter instances for javax.inject: the factory keeps a provider of
 * SharedPreferencesManager and, on each get call, asks it for a manager and passes that to the
 * adapter's constructor.
 */
package org.galsavik.meet.contacts.ui.adapter;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class SuggestionContactAdapter_Factory implements Provider {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public SuggestionContactAdapter_Factory(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public SuggestionContactAdapter get() {
        // Each call produces a new adapter, fetching the manager from the provider at that moment.
        return newInstance(sharedPreferencesManagerProvider.get());
    }

    public static SuggestionContactAdapter_Factory create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new SuggestionContactAdapter_Factory(sharedPreferencesManagerProvider);
    }

    /**
     * Lets a caller that already holds a manager build the adapter directly, without a provider.
     */
    public static SuggestionContactAdapter newInstance(
            SharedPreferencesManager sharedPreferencesManager) {
        return new SuggestionContactAdapter(sharedPreferencesManager);
    }
}
