package org.galsavik.meet.conference.view.activity;

import com.galsavik.meet.lite.R;

/**
 * A step of JioConferenceActivity posted through a dispatcher beside it.
 */
public final class JioConferenceActivity$hideWithTimer$1 {
    private JioConferenceActivity$hideWithTimer$1() {
    }

    public static void closeMeetingOnTimeout(JioConferenceActivity a) {
        a.closeMeeting(true, false);
    }
}
