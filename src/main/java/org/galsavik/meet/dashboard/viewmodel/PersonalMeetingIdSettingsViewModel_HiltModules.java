/*
 * Groups two holders for PersonalMeetingIdSettingsViewModel: one binds it as a ViewModel, the
 * other supplies its fully qualified class name as a string key.
 */
package org.galsavik.meet.dashboard.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PersonalMeetingIdSettingsViewModel_HiltModules {
    private PersonalMeetingIdSettingsViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        /**
         * Private constructors keep both holders from being instantiated.
         */
        private BindsModule() {
        }

        public abstract ViewModel binds(PersonalMeetingIdSettingsViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "org.galsavik.meet.dashboard.viewmodel.PersonalMeetingIdSettingsViewModel";
        }
    }
}
