/*
 * Builds SearchPhoneContactAdapter objects for dependency injection. The factory keeps a provider
 * of SharedPreferencesManager, and every get() asks that provider for a manager and passes it to
 * newInstance, which constructs the adapter.
 */
package org.galsavik.meet.dashboard.ui.adapter;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class SearchPhoneContactAdapter_Factory implements Provider<SearchPhoneContactAdapter> {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public SearchPhoneContactAdapter_Factory(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public SearchPhoneContactAdapter get() {
        // Every call constructs a fresh adapter, so callers that need one shared adapter must keep
        // the first result. The manager may still be shared, depending on the provider's binding.
        return newInstance(sharedPreferencesManagerProvider.get());
    }

    public static SearchPhoneContactAdapter_Factory create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new SearchPhoneContactAdapter_Factory(sharedPreferencesManagerProvider);
    }

    // Lets code that already holds a manager create an adapter without going through a provider.
    public static SearchPhoneContactAdapter newInstance(
            SharedPreferencesManager sharedPreferencesManager) {
        return new SearchPhoneContactAdapter(sharedPreferencesManager);
    }
}
