/*
 * Fills a TransparentCallNotificationActivity's injected fields from four providers, calling each
 * provider's get() once per injectMembers call. Two providers feed fields declared by
 * BaseActivity, through BaseActivity_MembersInjector's static setters. The other two feed the
 * activity's own pref and socketApiAdapter fields through the static setters at the bottom. Base
 * fields are always written before the subclass fields.
 */
package org.galsavik.meet.common.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.common.util.BaseActivity_MembersInjector;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class TransparentCallNotificationActivity_MembersInjector implements MembersInjector {
    /**
     * This provider and prefProvider share a type but fill different fields: this one fills the
     * BaseActivity field and prefProvider fills the subclass's pref.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<JioAppSecurity> jioAppSecurityProvider;

    private final Provider<SharedPreferencesManager> prefProvider;

    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    public TransparentCallNotificationActivity_MembersInjector(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioAppSecurity> jioAppSecurityProvider,
            Provider<SharedPreferencesManager> prefProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioAppSecurityProvider = jioAppSecurityProvider;
        this.prefProvider = prefProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
    }

    public static MembersInjector create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioAppSecurity> jioAppSecurityProvider,
            Provider<SharedPreferencesManager> prefProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider) {
        return new TransparentCallNotificationActivity_MembersInjector(
                sharedPreferencesManagerProvider,
                jioAppSecurityProvider,
                prefProvider,
                socketApiAdapterProvider);
    }

    /**
     * Untyped entry from the MembersInjector interface; an argument of any other class fails the
     * cast with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((TransparentCallNotificationActivity) instance);
    }

    public void injectMembers(TransparentCallNotificationActivity instance) {
        // get() is called separately for each field, so whether both SharedPreferencesManager
        // fields end up holding one object depends on how the providers are scoped.
        BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
        injectPref(instance, prefProvider.get());
        injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
    }

    /**
     * Writes the field directly with no null check; being static, it can also be called without an
     * injector instance.
     */
    public static void injectPref(TransparentCallNotificationActivity instance,
                                  SharedPreferencesManager pref) {
        instance.pref = pref;
    }

    public static void injectSocketApiAdapter(TransparentCallNotificationActivity instance,
                                              SocketApiAdapter socketApiAdapter) {
        instance.socketApiAdapter = socketApiAdapter;
    }
}
