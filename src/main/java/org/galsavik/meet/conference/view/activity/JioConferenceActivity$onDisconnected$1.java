package org.galsavik.meet.conference.view.activity;

import com.galsavik.meet.lite.R;

/**
 * A step of JioConferenceActivity posted through a dispatcher beside it.
 */
public final class JioConferenceActivity$onDisconnected$1 {
    private JioConferenceActivity$onDisconnected$1() {
    }

    public static void invoke$lambda$0(JioConferenceActivity a) {
        a.disConnectFromCurrentMeeting();
    }
}
