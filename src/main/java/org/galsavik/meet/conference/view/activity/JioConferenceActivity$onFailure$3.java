package org.galsavik.meet.conference.view.activity;

import com.galsavik.meet.lite.R;

/**
 * A step of JioConferenceActivity posted through a dispatcher beside it.
 */
public final class JioConferenceActivity$onFailure$3 {
    private JioConferenceActivity$onFailure$3() {
    }

    public static void invoke$lambda$0(JioConferenceActivity a) {
        JioConferenceActivity.forwardFailure(a);
    }
}
