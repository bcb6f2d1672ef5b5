/*
 * Supplies AuthenticationViewModel instances. The view model takes no dependencies, so the factory
 * is a single stateless instance kept in a lazily loaded holder class. get and newInstance still
 * construct a new view model on every call.
 */
package org.galsavik.meet.authentication.viewmodels;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Provider<AuthenticationViewModel> {
    @Override
    public AuthenticationViewModel get() {
        return newInstance();
    }

    public static AuthenticationViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AuthenticationViewModel newInstance() {
        return new AuthenticationViewModel();
    }

    private static final class InstanceHolder {
        private static final AuthenticationViewModel_Factory INSTANCE = new AuthenticationViewModel_Factory();
    }
}
