/*
 * Exposes the PasswordViewModel key string as a Provider through one shared instance, which the
 * JVM creates when its holder class is first loaded. get and the static provide both return
 * KeyModule.provide() after checkNotNullFromProvides, which throws on a null result.
 */
package org.galsavik.meet.authentication.viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(PasswordViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
