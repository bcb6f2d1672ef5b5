/*
 * Exposes the AuthViewModel key string as a Provider through one shared instance, which the JVM
 * creates when the holder class is first loaded. get and the static provide both return
 * KeyModule.provide() after checkNotNullFromProvides, which throws if that method returns null.
 */
package org.galsavik.meet.authentication.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AuthViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
