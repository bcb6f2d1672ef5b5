package org.galsavik.meet.conference.view.activity;

import com.galsavik.meet.lite.R;

/**
 * A step of JioConferenceActivity posted through a dispatcher beside it.
 */
public final class JioConferenceActivity$onConnectionSuccess$5$1$1 {
    private JioConferenceActivity$onConnectionSuccess$5$1$1() {
    }

    public static void toastPollDeleted(JioConferenceActivity a) {
        JioConferenceActivity.showToastMessage(a, a.getString(R.string.a_poll_deleted));
    }
}
