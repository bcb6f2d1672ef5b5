/*
 * Holds two parts for AuthViewModel: an abstract binding of it as a ViewModel, and a key module
 * returning the class's fully qualified name. Private constructors keep both classes
 * uninstantiable.
 */
package org.galsavik.meet.authentication.viewmodels;

import androidx.lifecycle.ViewModel;

public final class AuthViewModel_HiltModules {
    private AuthViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(AuthViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "org.galsavik.meet.authentication.viewmodels.AuthViewModel";
        }
    }
}
