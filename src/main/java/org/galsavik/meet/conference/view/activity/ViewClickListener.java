/*
 * Passes the clicked View and its activity to JioConferenceActivity: actionId 0 calls
 * showSessionTimeout, and any other value calls onShortLinkClicked.
 */
package org.galsavik.meet.conference.view.activity;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int actionId;
    public final JioConferenceActivity activity;

    public ViewClickListener(JioConferenceActivity jioConferenceActivity, int actionId) {
        this.actionId = actionId;
        this.activity = jioConferenceActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view passes through unchanged, so one instance can serve several views and
        // still reach the same handler for each.
        int id = this.actionId;
        JioConferenceActivity jioConferenceActivity = this.activity;
        switch (id) {
            case 0:
                JioConferenceActivity.showSessionTimeout(jioConferenceActivity, view);
                return;
            default:
                JioConferenceActivity.onShortLinkClicked(jioConferenceActivity, view);
                return;
        }
    }
}
