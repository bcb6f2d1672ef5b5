/*
 * Dagger member injector for ComposeBaseActivity, the same pattern as the BaseActivity injector.
 * It writes the injected fields straight into the activity, so those fields must stay non-private.
 * Each injectMembers call takes one instance from each provider, preferences manager before
 * security object. The static setters let one field be assigned alone.
 */
package org.galsavik.meet.common.util;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;

public final class ComposeBaseActivity_MembersInjector implements MembersInjector<ComposeBaseActivity> {
    private final Provider<JioAppSecurity> jioAppSecurityProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public ComposeBaseActivity_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioAppSecurityProvider = jioAppSecurityProvider;
    }

    public static MembersInjector<ComposeBaseActivity> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider) {
        return new ComposeBaseActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider);
    }

    @Override
    public void injectMembers(ComposeBaseActivity composeBaseActivity) {
        // Assignment happens in this order, but neither field is read here, so the order only
        // matters if the providers themselves have side effects.
        injectSharedPreferencesManager(composeBaseActivity, this.sharedPreferencesManagerProvider.get());
        injectJioAppSecurity(composeBaseActivity, this.jioAppSecurityProvider.get());
    }

    public static void injectSharedPreferencesManager(ComposeBaseActivity composeBaseActivity, SharedPreferencesManager sharedPreferencesManager) {
        composeBaseActivity.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectJioAppSecurity(ComposeBaseActivity composeBaseActivity, JioAppSecurity jioAppSecurity) {
        composeBaseActivity.jioAppSecurity = jioAppSecurity;
    }
}
