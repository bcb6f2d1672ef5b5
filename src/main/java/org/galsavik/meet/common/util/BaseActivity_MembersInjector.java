/*
 * Dagger member injector for BaseActivity that fills its sharedPreferencesManager and
 * jioAppSecurity fields from two providers. injectMembers asks each provider for an instance at
 * call time and assigns the preferences manager first. The static inject methods set one field
 * each, so generated code can inject without an injector instance.
 */
package org.galsavik.meet.common.util;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<JioAppSecurity> jioAppSecurityProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * The argument order, preferences then security, must match create and any generated callers,
     * since both parameters are plain Providers.
     */
    public BaseActivity_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioAppSecurityProvider = jioAppSecurityProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider) {
        return new BaseActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider);
    }

    @Override
    public void injectMembers(BaseActivity baseActivity) {
        // A fresh get() on every injection means the provider's own scoping decides whether
        // activities share one manager or each get their own.
        injectSharedPreferencesManager(baseActivity, this.sharedPreferencesManagerProvider.get());
        injectJioAppSecurity(baseActivity, this.jioAppSecurityProvider.get());
    }

    public static void injectSharedPreferencesManager(BaseActivity baseActivity, SharedPreferencesManager sharedPreferencesManager) {
        baseActivity.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectJioAppSecurity(BaseActivity baseActivity, JioAppSecurity jioAppSecurity) {
        baseActivity.jioAppSecurity = jioAppSecurity;
    }
}
