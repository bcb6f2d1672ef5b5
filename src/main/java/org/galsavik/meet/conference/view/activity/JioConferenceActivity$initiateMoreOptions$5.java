package org.galsavik.meet.conference.view.activity;

import com.galsavik.meet.lite.R;

/**
 * A step of JioConferenceActivity posted through a dispatcher beside it.
 */
public final class JioConferenceActivity$initiateMoreOptions$5 {
    private JioConferenceActivity$initiateMoreOptions$5() {
    }

    public static void invoke$lambda$0(JioConferenceActivity a) {
        a.dismissInfoNotification();
    }
}
