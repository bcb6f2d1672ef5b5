/*
 * Callback for editing or declining a meeting. Implementors must supply editMeeting, while the
 * cancel-future-occurrences and update-details hooks do nothing unless overridden.
 */
package org.galsavik.meet.planmeeting.util;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption;
import org.galsavik.meet.schedule.model.MeetingDetails;

public interface EditMeetingListener {
    void editMeeting(boolean isDecline, @Nullable MeetingDetails meetingDetails, @Nullable ArrayList<String> arrayList, @Nullable DeclineMeetingOption declineMeetingOption, @Nullable String str);

    default void onCancelFutureOccurrences() {
    }

    default void updateMeetingDetails() {
    }

    /**
     * Static no-op versions of the two default methods, each taking the listener as an explicit
     * argument.
     */
    public static final class DefaultImpls {
        public static void onCancelFutureOccurrences(@NotNull EditMeetingListener editMeetingListener) {
        }

        public static void updateMeetingDetails(@NotNull EditMeetingListener editMeetingListener) {
        }
    }
}
