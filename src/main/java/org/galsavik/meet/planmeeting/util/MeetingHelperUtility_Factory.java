/*
 * Builds MeetingHelperUtility instances from a shared-preferences manager provider and a context
 * provider. Each call to get fetches one value from each provider and passes them to newInstance,
 * which creates a new utility every time. The constructor and create take the preferences provider
 * first and the context provider second, the order newInstance expects, even though the fields are
 * declared the other way round.
 */
package org.galsavik.meet.planmeeting.util;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingHelperUtility_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public MeetingHelperUtility_Factory(Provider<SharedPreferencesManager> provider, Provider<Context> provider2) {
        this.sharedPreferencesManagerProvider = provider;
        this.contextProvider = provider2;
    }

    public static MeetingHelperUtility newInstance(SharedPreferencesManager sharedPreferencesManager, Context context) {
        return new MeetingHelperUtility(sharedPreferencesManager, context);
    }

    @Override // javax.inject.Provider
    public MeetingHelperUtility get() {
        return newInstance(this.sharedPreferencesManagerProvider.get(), this.contextProvider.get());
    }

    public static MeetingHelperUtility_Factory create(Provider<SharedPreferencesManager> provider, Provider<Context> provider2) {
        return new MeetingHelperUtility_Factory(provider, provider2);
    }
}
