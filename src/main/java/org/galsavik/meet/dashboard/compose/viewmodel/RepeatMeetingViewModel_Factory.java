/*
 * Supplies RepeatMeetingViewModel instances as a javax.inject Provider. get() builds a new view
 * model on every call through newInstance(), while create() returns one shared factory held by a
 * nested holder class that loads on first use.
 */
package org.galsavik.meet.dashboard.compose.viewmodel;

import javax.inject.Provider;

public final class RepeatMeetingViewModel_Factory implements Provider<RepeatMeetingViewModel> {
    @Override
    public RepeatMeetingViewModel get() {
        return newInstance();
    }

    public static RepeatMeetingViewModel_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static RepeatMeetingViewModel newInstance() {
        return new RepeatMeetingViewModel();
    }

    public static final class InstanceHolder {
        private static final RepeatMeetingViewModel_Factory INSTANCE = new RepeatMeetingViewModel_Factory();

        public static RepeatMeetingViewModel_Factory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
