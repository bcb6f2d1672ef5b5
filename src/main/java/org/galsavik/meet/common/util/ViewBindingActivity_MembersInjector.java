/*
 * Generic Dagger member injector for ViewBindingActivity subclasses. It fills the
 * sharedPreferencesManager and jioAppSecurity fields from two providers, one get() each per
 * injection, preferences first. The Binding type parameter only narrows which activity type is
 * accepted. Injection never reads or creates the view binding, so it can run before the binding
 * exists.
 */
package org.galsavik.meet.common.util;

import androidx.viewbinding.ViewBinding;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;

public final class ViewBindingActivity_MembersInjector<Binding extends ViewBinding> implements MembersInjector<ViewBindingActivity<Binding>> {
    private final Provider<JioAppSecurity> jioAppSecurityProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public ViewBindingActivity_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioAppSecurityProvider = jioAppSecurityProvider;
    }

    public static <Binding extends ViewBinding> MembersInjector<ViewBindingActivity<Binding>> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider) {
        // create shares the constructor's parameter order, preferences provider first; swapping
        // them would not compile because the Provider types differ.
        return new ViewBindingActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider);
    }

    @Override
    public void injectMembers(ViewBindingActivity<Binding> viewBindingActivity) {
        injectSharedPreferencesManager(viewBindingActivity, this.sharedPreferencesManagerProvider.get());
        // Each call fetches a new value from the security provider, so repeated injection into the
        // same activity may replace the earlier instance.
        injectJioAppSecurity(viewBindingActivity, this.jioAppSecurityProvider.get());
    }

    public static <Binding extends ViewBinding> void injectSharedPreferencesManager(ViewBindingActivity<Binding> viewBindingActivity, SharedPreferencesManager sharedPreferencesManager) {
        viewBindingActivity.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static <Binding extends ViewBinding> void injectJioAppSecurity(ViewBindingActivity<Binding> viewBindingActivity, JioAppSecurity jioAppSecurity) {
        viewBindingActivity.jioAppSecurity = jioAppSecurity;
    }
}
