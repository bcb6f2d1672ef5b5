/*
 * Supplies the PersonalMeetingIdSettingsViewModel key string through a Provider. It reuses one
 * shared stateless instance kept in a lazily loaded holder class.
 */
package org.galsavik.meet.dashboard.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalMeetingIdSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static PersonalMeetingIdSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws if KeyModule.provide returns null. Here provide returns a constant, so every call
        // yields the same string.
        return Preconditions.checkNotNullFromProvides(PersonalMeetingIdSettingsViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final PersonalMeetingIdSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalMeetingIdSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
