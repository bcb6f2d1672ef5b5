/*
 * Exposes the RepeatMeetingViewModel key string as a javax.inject Provider<String>. Both get() and
 * the static provide() read RepeatMeetingViewModel_HiltModules.KeyModule.provide() and pass the
 * result through a Dagger null check. create() returns one shared instance held by a nested holder
 * class that is initialized on first access.
 */
package org.galsavik.meet.dashboard.compose.viewmodel;

import javax.inject.Provider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.internal.Preconditions;

public final class RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the key method returns null, so callers of get() or
        // provide() never receive a null key.
        return Preconditions.checkNotNullFromProvides(RepeatMeetingViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory();

        public static RepeatMeetingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
