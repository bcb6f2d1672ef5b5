/*
 * Injects the SharedPreferencesManager of an OtherSettingsDialogFragment into its field pre. Each
 * injectMembers call takes a value from the Provider.
 */
package org.galsavik.meet.settings.ui;

import javax.inject.Provider;

import dagger.MembersInjector;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class OtherSettingsDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<SharedPreferencesManager> preProvider;

    public OtherSettingsDialogFragment_MembersInjector(Provider<SharedPreferencesManager> provider) {
        this.preProvider = provider;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider) {
        return new OtherSettingsDialogFragment_MembersInjector(provider);
    }

    /**
     * Writes the field directly and does not touch the Provider.
     */
    public static void injectPre(OtherSettingsDialogFragment otherSettingsDialogFragment, SharedPreferencesManager sharedPreferencesManager) {
        otherSettingsDialogFragment.pre = sharedPreferencesManager;
    }

    /**
     * Untyped entry point; any argument that is not an OtherSettingsDialogFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((OtherSettingsDialogFragment) instance);
    }

    public void injectMembers(OtherSettingsDialogFragment otherSettingsDialogFragment) {
        injectPre(otherSettingsDialogFragment, this.preProvider.get());
    }
}
