/*
 * Pairs RepeatMeetingViewModel with two nested helpers: BindsModule declares an abstract method
 * that types the view model as an androidx ViewModel, and KeyModule returns its fully qualified
 * class name as a string key.
 */
package org.galsavik.meet.dashboard.compose.viewmodel;

import androidx.lifecycle.ViewModel;

public final class RepeatMeetingViewModel_HiltModules {
    private RepeatMeetingViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(RepeatMeetingViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "org.galsavik.meet.dashboard.compose.viewmodel.RepeatMeetingViewModel";
        }
    }
}
