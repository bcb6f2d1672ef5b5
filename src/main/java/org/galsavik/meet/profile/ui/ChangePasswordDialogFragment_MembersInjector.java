/*
 * Fills the injected fields of a ChangePasswordDialogFragment for Dagger: injectMembers asks the
 * stored provider for a SharedPreferencesManager and writes it into the fragment through the
 * static helper, which can also be called on its own.
 */
package org.galsavik.meet.profile.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ChangePasswordDialogFragment_MembersInjector
        implements MembersInjector<ChangePasswordDialogFragment> {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public ChangePasswordDialogFragment_MembersInjector(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static MembersInjector<ChangePasswordDialogFragment> create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new ChangePasswordDialogFragment_MembersInjector(sharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(ChangePasswordDialogFragment instance) {
        // Calls get() once per injection; whether that gives a shared instance depends on how the
        // provider is bound.
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    }

    /**
     * Assigns the field directly, so sharedPreferencesManager must be visible from this package
     * and not private.
     */
    public static void injectSharedPreferencesManager(ChangePasswordDialogFragment instance,
            SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
}
