/*
 * Exposes the ProfileViewModel key string as a Dagger Provider. Because the factory keeps no
 * state, create always returns one shared instance.
 */
package org.galsavik.meet.profile.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * This instance is created when InstanceHolder is first touched, following JVM
         * class-initialisation rules.
         */
        private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

        public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // checkNotNullFromProvides rejects a null key. Class.getName does not return null, so the
        // check passes here.
        return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
    }
}
