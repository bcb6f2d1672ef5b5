/*
 * Holds two parts for PasswordViewModel: an abstract binding of it as a ViewModel, and a key
 * module returning its fully qualified class name. Private constructors keep both uninstantiable.
 */
package org.galsavik.meet.authentication.viewmodels;

import androidx.lifecycle.ViewModel;

public final class PasswordViewModel_HiltModules {
    private PasswordViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PasswordViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "org.galsavik.meet.authentication.viewmodels.PasswordViewModel";
        }
    }
}
