package org.galsavik.meet.conference.view.activity;

import com.galsavik.meet.lite.R;

/**
 * A step of JioConferenceActivity posted through a dispatcher beside it.
 */
public final class JioConferenceActivity$onFailure$4 {
    private JioConferenceActivity$onFailure$4() {
    }

    public static void invoke$lambda$0(JioConferenceActivity a) {
        JioConferenceActivity.runOnFailure(a);
    }
}
